/*
 * Lists the images in the save folder as a grid, opens a full-screen dialog with a delete button
 * for one image, and shows an empty-state layout when there are none. The folder is computed the
 * same way as GalleryImageActivity's saveFolder, so this screen lists what that activity saves.
 * paths and names are parallel arrays handed to CreationGridAdapter, and showZoomDialog takes a
 * position into paths. onCreate also makes a ".Set Wallpaper" folder and throws if it cannot.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class MyCreation extends Activity {

	GridView gridView;
	CreationGridAdapter adapter;

	File wallpaperFolder;
	/**
	 * These start empty so the adapter and the empty check still work when the folder cannot be
	 * listed.
	 */
	private File[] files = new File[0];
	String[] paths = new String[0];
	private String[] names = new String[0];

	boolean storageMounted;
	File saveFolder;

	InterstitialAd interstitialAd;

	static LinearLayout noFavoritesLayout;

	/**
	 * Static, and relies on noFavoritesLayout being set by onCreate; called before that, it throws
	 * a NullPointerException.
	 */
	public static void showEmptyView() {
		noFavoritesLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * position must be a valid index into paths. The file is decoded at full size on each call,
	 * and one that BitmapFactory cannot decode yields null, leaving the view empty. The same
	 * position is passed to DeleteClickListener.
	 */
	final void showZoomDialog(final int position) {

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.setContentView(R.layout.zoompage);
		ImageView deleteButton, imageView;
		imageView = (ImageView) dialog.findViewById(R.id.imageView1);

		Bitmap bitmap = BitmapFactory.decodeFile(paths[position]);

		imageView.setImageBitmap(bitmap);

		dialog.show();
		deleteButton = (ImageView) dialog.findViewById(R.id.img_delete);
		deleteButton.setOnClickListener(new DeleteClickListener(this, position));
		dialog.getWindow().setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
	}

	/**
	 * Starts MainActivity and finishes before calling the default handling.
	 */
	public void onBackPressed() {
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
		finish();
		super.onBackPressed();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.fol_activity);

		AdView adView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		// Defined in res->values->string.xml
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

		interstitialAd.setAdListener(new CreationAdListener(this));

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);

		wallpaperFolder = new File(Environment.getExternalStorageDirectory(), ".Set Wallpaper");

		if (wallpaperFolder.exists()) {
			Log.d("", "FOLDER AVAILABLE");
		} else {
			// mkdir creates only the last level of the path; if it fails, onCreate throws and the
			// screen never shows.
			if (!wallpaperFolder.mkdir())
				throw new RuntimeException("File Error in writing new folder");
		}

		noFavoritesLayout = (LinearLayout) findViewById(R.id.ll_nofav);

		storageMounted = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		if (storageMounted) {
			saveFolder = new File(
					Environment.getExternalStorageDirectory() + "/"
							+ getString(R.string.account_name) + "/"
							+ getString(R.string.folder_name));

			if (!saveFolder.exists()) {
				saveFolder.mkdirs();
			}

		} else {

			saveFolder = getDir(getString(R.string.account_name) + "_"
					+ getString(R.string.folder_name), Context.MODE_PRIVATE);
		}

		// files, paths and names are filled only when saveFolder is a directory that can be
		// listed; otherwise they stay empty.
		if (saveFolder.isDirectory()) {
			Log.i("in if of isdirectory", "if");

			files = saveFolder.listFiles();
			// listFiles returns null on an I/O error, which is turned into an empty list here.
			if (files == null) {
				files = new File[0];
			}
			paths = new String[files.length];
			names = new String[files.length];

			for (int i = 0; i < files.length; i++) {
				paths[i] = files[i].getAbsolutePath();
				names[i] = files[i].getName();
			}
		}

		// This also covers a save folder that is not a directory, since files is then still empty.
		if (files.length == 0) {
			Log.i("empty", "asdfasdf");
			showEmptyView();
		}

		gridView = (GridView) findViewById(R.id.img_gridview);

		adapter = new CreationGridAdapter(this, paths, names);

		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new CreationItemClickListener(this));

		SplashAdLoader adLoader = new SplashAdLoader(this);
		adLoader.setCallback(new CreationLoaderCallback(this));
		adLoader.load();
	}
}
