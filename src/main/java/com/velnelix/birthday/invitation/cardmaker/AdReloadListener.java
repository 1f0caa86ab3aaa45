/*
 * Subclasses pass in one screen's interstitialAd, and every close of that ad calls loadAd on the
 * same object with a default request, so the next show finds an ad loading or ready.
 */
package com.velnelix.birthday.invitation.cardmaker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the next interstitial ad when the shown one is closed.
 */
class AdReloadListener extends AdListener {
    final InterstitialAd interstitialAd;

    AdReloadListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public void onAdClosed() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
