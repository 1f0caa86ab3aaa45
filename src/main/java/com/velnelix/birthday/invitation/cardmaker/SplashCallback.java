/*
 * Splash version of the ad show callback. It also keeps the splash activity so it can check
 * adLoading before showing the ad.
 */
package com.velnelix.birthday.invitation.cardmaker;

class SplashCallback extends AdShowCallback {
    final Splash_Screen activity;

    SplashCallback(Splash_Screen activity) {
        super(activity.interstitialAd);
        this.activity = activity;
    }

    /**
     * Only while the splash still waits for MainActivity.
     */
    public void run() {
        if (this.activity.adLoading) {
            super.run();
        }
    }
}
