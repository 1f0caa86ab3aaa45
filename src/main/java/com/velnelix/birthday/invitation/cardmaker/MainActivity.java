/*
 * Home screen that lets the user take or pick a photo, crops it, and hands the result to the card
 * screens. A gallery pick (request 1) is copied into tempPhotoFile. A camera shot (request 2) is
 * written there too, or to InternalStorageProvider.CONTENT_URI when there is no external storage.
 * Either way the flow then goes to the crop screen (request 3) at a 4:5 aspect. A successful crop
 * decodes tempPhotoFile into the static selectedBitmap and opens DreshActivity. tempPhotoFile is
 * set in onCreate, so each step relies on onCreate having run.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {

	/**
	 * Static so other activities can read it; GalleryImageActivity shows it.
	 */
	static Bitmap selectedBitmap;
	/**
	 * Set from the crop result's "image-path" extra; if that is null, crop handling ends without
	 * opening DreshActivity.
	 */
	static String imagePath;
	ImageView galleryButton, cameraButton, rateButton, folderButton,
			staticApp1Button, staticApp2Button, staticApp3Button,
			staticApp4Button, staticApp5Button, staticApp6Button,
			staticApp7Button, staticApp8Button, staticApp9Button;

	/**
	 * Asks a camera app to save its picture at imageCaptureUri; if no app handles the intent, the
	 * failure is only logged.
	 */
	final void openCamera() {

		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		try {
			Uri imageCaptureUri = null;
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				imageCaptureUri = Uri.fromFile(tempPhotoFile);
			} else {
				// without external storage the camera writes into internal storage
				imageCaptureUri = InternalStorageProvider.CONTENT_URI;
			}
			i.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri);
			i.putExtra("return-data", true);

			startActivityForResult(i, 2);

		} catch (ActivityNotFoundException e) {
			Log.d("MainActivity", "cannot take picture", e);
		}
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1 and closes neither stream, leaving that to
	 * the caller. If every read fills the buffer, a 2500-byte input is written as 1024, 1024 and
	 * 452 bytes.
	 */
	public static void copyStream(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	/**
	 * Gallery copies and camera output go here, and the crop screen is given its path.
	 */
	private File tempPhotoFile;

	final void pickImage() {

		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");

		startActivityForResult(intent, 1);

	}

	/**
	 * Sends tempPhotoFile to CropImage with scaling and a 4:5 aspect; the result comes back as
	 * request 3.
	 */
	private void startCrop() {

		Intent intent = new Intent(this, CropImage.class);
		intent.putExtra("image-path", tempPhotoFile.getPath());
		intent.putExtra("scale", true);
		intent.putExtra("aspectX", 4);
		intent.putExtra("aspectY", 5);
		startActivityForResult(intent, 3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK, such as a cancelled pick, are ignored, and
		// super.onActivityResult is reached only on this path.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 1:

					try {

						// try-with-resources closes both streams even if copying fails; any
						// exception is logged and no crop starts.
						try (InputStream iStream = getContentResolver().openInputStream(
								data.getData());
								FileOutputStream output = new FileOutputStream(tempPhotoFile)) {
							copyStream(iStream, output);
						}

						startCrop();
					} catch (Exception e) {
						Log.e("MainActivity", "Error while creating temp file", e);
					}
					break;
				case 3:

					MainActivity.imagePath = data.getStringExtra("image-path");

					if (MainActivity.imagePath == null) {

						return;
					}

					// The bitmap is decoded from tempPhotoFile, the same path handed to the crop
					// screen.
					MainActivity.selectedBitmap = BitmapFactory.decodeFile(tempPhotoFile.getPath());
					Intent intent = new Intent(getApplicationContext(), DreshActivity.class);

					startActivity(intent);

					overridePendingTransition(R.anim.right_in, R.anim.left_out);

					break;

				case 2:

					// The camera wrote its output to the URI set in openCamera, so cropping can
					// start directly.
					startCrop();

					break;
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Back asks for confirmation instead of closing; only Yes acts, through ExitConfirmListener,
	 * and No just dismisses the dialog.
	 */
	public void onBackPressed() {

		AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);

		alert.setIcon(android.R.drawable.ic_dialog_alert);
		alert.setTitle("Closing Activity");
		alert.setMessage("Are you sure you want to close this Application?");
		alert.setPositiveButton("Yes", new ExitConfirmListener(this));
		alert.setNegativeButton("No", null);
		alert.show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		AdView adView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

		new com.a.a.g(this);
		com.a.a.g.e();

		galleryButton = (ImageView) findViewById(R.id.img_gallery);
		galleryButton.setOnClickListener(new MainButtonClickListener(this));

		cameraButton = (ImageView) findViewById(R.id.img_camera);
		cameraButton.setOnClickListener(new MainStartClickListener(this));

		folderButton = (ImageView) findViewById(R.id.img_folder);
		folderButton.setOnClickListener(new MyCreationClickListener(this));

		rateButton = (ImageView) findViewById(R.id.img_rateus);
		rateButton.setOnClickListener(new RateUsClickListener(this));

		staticApp1Button = (ImageView) findViewById(R.id.staticApp1);
		staticApp1Button.setOnClickListener(new StaticApp1ClickListener(this));

		staticApp2Button = (ImageView) findViewById(R.id.staticApp2);
		staticApp2Button.setOnClickListener(new StaticApp2ClickListener(this));

		staticApp3Button = (ImageView) findViewById(R.id.staticApp3);
		staticApp3Button.setOnClickListener(new StaticApp3ClickListener(this));

		staticApp4Button = (ImageView) findViewById(R.id.staticApp4);
		staticApp4Button.setOnClickListener(new StaticApp4ClickListener(this));

		staticApp5Button = (ImageView) findViewById(R.id.staticApp5);
		staticApp5Button.setOnClickListener(new StaticApp5ClickListener(this));

		staticApp6Button = (ImageView) findViewById(R.id.staticApp6);
		staticApp6Button.setOnClickListener(new StaticApp6ClickListener(this));

		staticApp7Button = (ImageView) findViewById(R.id.staticApp7);
		staticApp7Button.setOnClickListener(new StaticApp7ClickListener(this));

		staticApp8Button = (ImageView) findViewById(R.id.staticApp8);
		staticApp8Button.setOnClickListener(new StaticApp8ClickListener(this));

		staticApp9Button = (ImageView) findViewById(R.id.staticApp9);
		staticApp9Button.setOnClickListener(new StaticApp9ClickListener(this));

		// The temp photo goes on external storage when it is mounted, and otherwise in the app's
		// private files directory.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			tempPhotoFile = new File(Environment.getExternalStorageDirectory(),
					"temp_photo.jpg");
		} else {
			tempPhotoFile = new File(this.getFilesDir(), "temp_photo.jpg");
		}

	}

}
