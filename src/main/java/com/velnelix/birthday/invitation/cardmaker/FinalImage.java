/*
 * Shows the finished card with reload and share buttons, and loads an interstitial in the
 * background. The picture comes from the static GalleryImageActivity.galleryBitmap, so that field
 * must be set before this activity starts; otherwise the view shows nothing. ReloadClickListener
 * and ShareClickListener handle the buttons, and a SplashAdLoader runs with a
 * FinalImageLoaderCallback.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;

public class FinalImage extends Activity {

	ImageView galleryImage, shareButton, reloadButton;

	InterstitialAd interstitialAd;

	/**
	 * Stores the bitmap through MediaStore.Images.Media.insertImage with the title "Title" and no
	 * description, then parses the returned string into a Uri.
	 */
	public Uri saveBitmap(Context context, Bitmap bitmap) {

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

		String path = MediaStore.Images.Media.insertImage(
				context.getContentResolver(), bitmap, "Title", null);
		return Uri.parse(path);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because window features have to be requested before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.finalmage);

		interstitialAd = new InterstitialAd(this);
		// Defined in res->values->string.xml
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

		interstitialAd.setAdListener(new FinalImageAdListener(this));

		// Begin loading your interstitial.
		interstitialAd.loadAd(new AdRequest.Builder().build());

		galleryImage = (ImageView) this.findViewById(R.id.galleryimage);
		galleryImage.setImageBitmap(GalleryImageActivity.galleryBitmap);

		reloadButton = (ImageView) this.findViewById(R.id.btn_reload);
		reloadButton.setOnClickListener(new ReloadClickListener(this));

		shareButton = (ImageView) this.findViewById(R.id.btn_share);
		shareButton.setOnClickListener(new ShareClickListener(this));

		SplashAdLoader adLoader = new SplashAdLoader(this);
		adLoader.setCallback(new FinalImageLoaderCallback(this));
		adLoader.load();
	}

}
