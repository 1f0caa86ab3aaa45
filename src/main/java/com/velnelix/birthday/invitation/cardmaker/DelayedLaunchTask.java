/*
 * Splash timeout task. It reads the same adLoading flag that SplashAdListener and SplashCallback
 * check, and acts only while that flag is true.
 */
package com.velnelix.birthday.invitation.cardmaker;

class DelayedLaunchTask implements Runnable {
    final Splash_Screen activity;

    DelayedLaunchTask(Splash_Screen activity) {
        this.activity = activity;
    }

    /**
     * Opens MainActivity when the splash time is up, unless the ad has opened it already.
     */
    public void run() {
        if (this.activity.adLoading) {
            this.activity.openMainActivity();
        }
    }
}
