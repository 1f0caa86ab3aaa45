/*
 * Shows a splash layout, posts DelayedLaunchTask to run 7000 ms later, begins loading an
 * interstitial ad and starts SplashAdLoader. openMainActivity clears adLoading, opens MainActivity
 * and finishes the splash.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash_Screen extends Activity {
    boolean adLoading = false;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(bundle);
            setContentView(R.layout.splash_screen);
            new Handler().postDelayed(new DelayedLaunchTask(this), 7000);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            this.adLoading = true;
            interstitialAd.setAdListener(new SplashAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SplashAdLoader splashAdLoader = new SplashAdLoader(this);
        splashAdLoader.setCallback(new SplashCallback(this));
        splashAdLoader.start();
    }

    final void openMainActivity() {
        this.adLoading = false;
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash, so Back from MainActivity does not return to it.
        finish();
    }
}
