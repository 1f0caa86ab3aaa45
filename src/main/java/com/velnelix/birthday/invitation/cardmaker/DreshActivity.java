/*
 * Shows a grid of card backgrounds to choose from, along with a banner ad and an interstitial.
 * BigCardAdapter fills the grid and SuiteItemClickListener handles taps on it. A SplashAdLoader is
 * then started with a DreshLoaderCallback bound to this activity.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class DreshActivity extends Activity {

	public void onBackPressed() {
		super.onBackPressed();

	}

	static Boolean adsDisabled = false;

	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.suiteviewactivity);

		AdView adView = (AdView) findViewById(R.id.adView1);
		// One AdRequest is built here and reused for both the banner and the interstitial below.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		// Defined in res->values->string.xml
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

		interstitialAd.setAdListener(new DreshAdListener(this));

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);

		GridView gridView = (GridView) this.findViewById(R.id.suit_gridview);
		gridView.setAdapter(new BigCardAdapter(this));

		gridView.setOnItemClickListener(new SuiteItemClickListener(this));

		SplashAdLoader adLoader = new SplashAdLoader(this);
		adLoader.setCallback(new DreshLoaderCallback(this));
		adLoader.load();
	}

}
