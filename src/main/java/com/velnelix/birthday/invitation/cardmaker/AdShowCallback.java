/*
 * Posted as a Runnable; if the ad is still loading when it runs, nothing is shown and there is no
 * retry.
 */
package com.velnelix.birthday.invitation.cardmaker;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows a screen's interstitial ad if it has loaded.
 */
class AdShowCallback implements Runnable {
    final InterstitialAd interstitialAd;

    AdShowCallback(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public void run() {
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }
}
