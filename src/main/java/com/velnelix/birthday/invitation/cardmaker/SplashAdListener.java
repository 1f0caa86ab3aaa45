/*
 * Splash ad listener. Together with DelayedLaunchTask it races the splash timer: each acts only
 * while adLoading is true.
 */
package com.velnelix.birthday.invitation.cardmaker;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final Splash_Screen activity;

    SplashAdListener(Splash_Screen activity) {
        this.activity = activity;
    }

    /**
     * An ad that loads while the splash still waits is shown at once.
     */
    public void onAdLoaded() {
        if (this.activity.adLoading) {
            this.activity.interstitialAd.show();
        }
    }

    /**
     * Closing the ad always opens MainActivity, whether or not the timer has already fired.
     */
    public void onAdClosed() {
        this.activity.openMainActivity();
    }
}
