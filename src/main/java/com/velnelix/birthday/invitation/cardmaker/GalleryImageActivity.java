/*
 * Card editor that shows the photo chosen in MainActivity over a switchable card background and
 * lets the user add stickers and styled text, then save the result. onCreate wires buttons and
 * galleries to listener classes, most of them constructed with this activity, so those classes
 * reach the views, arrays and settings held in fields here. Several fields are static, so other
 * classes can read them, and they hold the values of the most recently created instance;
 * FinalImage, for example, displays galleryBitmap. Saved images go to saveFolder, which onCreate
 * picks from the external storage state, and MyCreation computes the same folder to list them.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GalleryImageActivity extends Activity {

	Animation slideInRight, slideInLeft, slideOutRight, slideOutLeft;

	String selectedSuite, savedText;

	ImageView suitesButton;

	/**
	 * Used while Saving images
	 */
	boolean storageMounted;
	/**
	 * Set once in onCreate; saveBitmapFile writes into it, so that method depends on onCreate
	 * having run.
	 */
	File saveFolder;

	/**
	 * In which ImageSwitcher is Switched when the user as Choosed a Background
	 */
	private static ImageSwitcher imageSwitcher;

	/**
	 * Object Reference of the Interstitial Ad
	 */
	InterstitialAd interstitialAd;

	/**
	 * Called when the activity is paused
	 */
	public static PauseHelper pauseHelper;

	/**
	 * RelativeLayouts for Sticker Gallery
	 */
	RelativeLayout galleryStickerLayout, stickerLayout;

	static Gallery stickerGallery;
	static Gallery stickerTagGallery;
	/**
	 * Read by FinalImage.onCreate as the picture it displays.
	 */
	static Bitmap galleryBitmap;

	/**
	 * Slot i holds the asset fonts/font(i+1).ttf, so slot 0 holds font1.ttf; a slot stays null if
	 * loading stopped before reaching it.
	 */
	Typeface[] typefaces = new Typeface[15];

	Gallery fontStyleGallery, fontSizeGallery;
	TextView displayText;
	EditText inputText;
	ImageView galleryImageView, doneButton, fontSizeButton, fontStyleButton,
			stickerButton, textEditButton, stickerTagButton,
			fontSizeClickButton, fontStyleClickButton, fontColorButton,
			fontOkButton, closeButton;

	RelativeLayout toggledLayout;

	Boolean layoutShown = false;

	/**
	 * The font size icons shown in the size gallery
	 */

	Integer[] sizeImages = { R.drawable.f20, R.drawable.f25,
			R.drawable.f30, R.drawable.f35, R.drawable.f40, R.drawable.f45,
			R.drawable.f50, R.drawable.f55, R.drawable.f60, R.drawable.f65 };
	/**
	 * Both this array and sizeImages hold ten entries in the same order. For example, index
	 * 2 pairs f30 with 30.
	 */
	Integer[] fontSizes = { 20, 25, 30, 35, 40, 45, 50, 55, 60, 65 };
	RelativeLayout defaultLayout, cardLayout;

	Typeface selectedTypeface = Typeface.MONOSPACE;

	/**
	 * 21 backgrounds; the switcher starts on index 0 unless an "id" extra picks one from
	 * BigCardAdapter.cards.
	 */
	int[] bigCardDrawables = { R.drawable.bigcard1, R.drawable.bigcard2,
			R.drawable.bigcard3, R.drawable.bigcard4, R.drawable.bigcard5,
			R.drawable.bigcard6, R.drawable.bigcard7, R.drawable.bigcard8,
			R.drawable.bigcard9, R.drawable.bigcard10, R.drawable.bigcard11,
			R.drawable.bigcard12, R.drawable.bigcard13, R.drawable.bigcard14,
			R.drawable.bigcard15, R.drawable.bigcard16, R.drawable.bigcard17,
			R.drawable.bigcard18, R.drawable.bigcard19, R.drawable.bigcard20,
			R.drawable.bigcard21 };
	int defaultFontSize = 20;
	int textColor = Color.BLACK;

	/**
	 * Static and reassigned in every onCreate, so it points at the frame of the latest instance.
	 */
	static FrameLayout frameLayout;
	/**
	 * The sticker last put on the card; until then a view that is not on screen.
	 */
	static View lastSticker;
	static Bitmap bitmap;
	/**
	 * Field initializers run in textual order, so bigCardDrawables already exists here and this
	 * value is 21.
	 */
	int bigCardCount = this.bigCardDrawables.length;

	int selectedIndex = 0;

	int initialIndex = 11;

	/**
	 * Shows a CanvasSizeDialogBuilder dialog whose result goes to a TextColorListener bound to
	 * this activity.
	 */
	final void showDialog() {

		CanvasSizeDialogBuilder builder = new CanvasSizeDialogBuilder(this,
				-1, new TextColorListener(this));
		builder.show();

	}

	/**
	 * Saving Bitmap in Specific Folder wWth Name
	 */
	final void saveBitmapFile(String filename, int w, Bitmap bm) {
		// Writes to saveFolder/filename.png: the bitmap is compressed as JPEG at quality 40 into
		// memory, those bytes are written to the file, and a media scanner broadcast is sent for
		// it. An IOException is printed and swallowed, and in that case no broadcast is sent and
		// the caller gets no signal.
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

			File imageFile = new File(this.saveFolder + "/" + filename + ".png");

			imageFile.createNewFile();

			FileOutputStream fos = new FileOutputStream(imageFile, true);

			bm.compress(Bitmap.CompressFormat.JPEG, 40, out);

			fos.write(out.toByteArray());

			fos.close();

			intent.setData(Uri.fromFile(imageFile));
			this.sendBroadcast(intent);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Runs the default back handling, then starts MainActivity with a custom transition and
	 * finishes.
	 */
	public void onBackPressed() {

		super.onBackPressed();

		startActivity(new Intent(getApplicationContext(), MainActivity.class));
		overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
		finish();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.galleryimageactivity);

		// Static and replaced on every onCreate, so onPause of any instance uses the helper stored
		// by the latest created one.
		pauseHelper = new PauseHelper(this);

		interstitialAd = new InterstitialAd(this);
		// Defined in res->values->string.xml
		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));

		interstitialAd.setAdListener(new GalleryAdListener(this));

		// Begin loading your interstitial.
		interstitialAd.loadAd(new AdRequest.Builder().build());

		// With external storage mounted, saves go to <external>/<account_name>/<folder_name>,
		// created if absent. Otherwise getDir is used with account_name_folder_name.
		this.storageMounted = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		if (this.storageMounted) {
			this.saveFolder = new File(
					Environment.getExternalStorageDirectory() + "/"
							+ GalleryImageActivity.this.getString(R.string.account_name) + "/"
							+ getString(R.string.folder_name));

			if (!saveFolder.exists()) {
				// The result of mkdirs is not checked, so a folder that cannot be created only
				// shows up later as failed writes in saveBitmapFile.
				saveFolder.mkdirs();
			}

		} else {

			this.saveFolder = getDir(
					GalleryImageActivity.this.getString(R.string.account_name)
							+ "_" + getString(R.string.folder_name),
					Context.MODE_PRIVATE);
		}

		try {
			// Loads fonts/font1.ttf to font15.ttf into typefaces[0..14]. The first failure stops the
			// loop, leaving the remaining slots null, and the exception is discarded.
			for (int i = 0; i < this.typefaces.length; i++) {

				String path = "fonts/font" + (i + 1) + ".ttf";
				this.typefaces[i] = Typeface.createFromAsset(getAssets(), path);

			}
		} catch (Exception e) {
			e.toString();
		}
		/*
		 * START OF THE EDITIMAGE ACTIVITY
		 */
		this.toggledLayout = (RelativeLayout) findViewById(R.id.txtRelLay);
		this.defaultLayout = (RelativeLayout) findViewById(R.id.app_toolbar);
		frameLayout = (FrameLayout) findViewById(R.id.frameLay1);
		lastSticker = new View(this);


		this.galleryImageView = (ImageView) findViewById(R.id.app_galleryimage);
		// Shows MainActivity.selectedBitmap, which MainActivity sets from the cropped photo.
		this.galleryImageView.setImageBitmap(MainActivity.selectedBitmap);
		galleryImageView.setOnTouchListener(new ImageTouchListener());

		this.displayText = (TextView) findViewById(R.id.tviewtexttyped);

		this.inputText = (EditText) findViewById(R.id.edittextmain);

		this.fontSizeButton = (ImageView) findViewById(R.id.btn_fontSize);
		this.fontStyleButton = (ImageView) findViewById(R.id.btn_fontStyle);

		this.doneButton = (ImageView) findViewById(R.id.app_done);

		// Read here but used only after the text panel is wired, to pick the starting background.
		Bundle extras = getIntent().getExtras();

		doneButton.setOnClickListener(new SaveCardClickListener(this));

		// Two slide animations come from the platform and two from app resources; they are stored
		// in fields rather than applied here.
		slideInLeft = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_in_left);
		slideOutRight = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_out_right);
		slideInRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
		slideOutLeft = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);

		imageSwitcher = (ImageSwitcher) findViewById(R.id.app_switcher1);

		// The factory must be set before setImageResource, which loads the drawable into a view
		// that the factory creates.
		imageSwitcher.setFactory(new ImageSwitcherFactory(this));

		imageSwitcher.setImageResource(bigCardDrawables[0]);

		suitesButton = (ImageView) findViewById(R.id.app_suites);

		suitesButton.setOnClickListener(new DressClickListener(this));

		// Raises the frame layout above its siblings in drawing and touch order.
		frameLayout.bringToFront();

		// sticker
		galleryStickerLayout = (RelativeLayout) findViewById(R.id.galley_sticker_layout);
		stickerLayout = (RelativeLayout) findViewById(R.id.sticker_layout_tag);

		stickerButton = (ImageView) findViewById(R.id.sticker);
		stickerButton.setOnClickListener(new StickerClickListener(this));

		// stickerGallery and stickerTagGallery are static, so they refer to the views of the most
		// recently created instance.
		stickerGallery = (Gallery) findViewById(R.id.gallery_sticker);

		stickerGallery.setSpacing(5);

		stickerGallery.setAdapter(new StickerAdapter(this));

		stickerTagButton = (ImageView) this.findViewById(R.id.sticker_tag);

		stickerTagButton.setOnClickListener(new StickerTagClickListener(this));

		stickerTagGallery = (Gallery) this.findViewById(R.id.sticker_Tag);
		stickerTagGallery.setSpacing(10);

		stickerTagGallery.setAdapter(new StickerTagAdapter(this));

		this.fontStyleGallery = (Gallery) findViewById(R.id.fontStyle_gallery);
		this.fontSizeGallery = (Gallery) findViewById(R.id.fontSize_gallery);

		this.fontSizeGallery.setAdapter(new SizeImageAdapter(this, getApplicationContext()));


		this.fontStyleGallery.setAdapter(new TextStyleAdapter(this, getApplicationContext()));



		/* START OF TEXT EDITPAGE */
		displayText = (TextView) this.findViewById(R.id.tviewtexttyped);
		inputText = (EditText) findViewById(R.id.edittextmain);

		fontSizeButton = (ImageView) findViewById(R.id.btn_fontSize);
		fontStyleButton = (ImageView) findViewById(R.id.btn_fontStyle);

		textEditButton = (ImageView) findViewById(R.id.textEdit);

		// The text-edit button and the close button below share FirstToggleListener, so both run
		// the same toggle.
		textEditButton.setOnClickListener(new FirstToggleListener(this));

		// a suite chosen elsewhere replaces the default background
		if (extras != null) {

			// This null check matters because getInt returns 0 for a missing key, which would
			// still select the first card.
			if (extras.get("id") != null) {

				Log.i("getsuite", "asfnas");
				// The index goes straight into cards. A value outside its range throws.
				int position = extras.getInt("id");
				BigCardAdapter bigCardAdapter = new BigCardAdapter(this);
				imageSwitcher.setImageResource(bigCardAdapter.cards[position]);
			}

		}

		// This is the same view as fontSizeButton, since both look up R.id.btn_fontSize; this line
		// sets its click handler.
		fontSizeClickButton = (ImageView) findViewById(R.id.btn_fontSize);
		fontSizeClickButton.setOnClickListener(new FirstPanelToggleListener(this));


		// Likewise the same view as fontStyleButton.
		this.fontStyleClickButton = (ImageView) findViewById(R.id.btn_fontStyle);
		fontStyleClickButton.setOnClickListener(new SecondPanelToggleListener(this));

		this.fontColorButton = (ImageView) findViewById(R.id.btn_fontColor);

		fontColorButton.setOnClickListener(new FontColorClickListener(this));

		this.fontOkButton = (ImageView) findViewById(R.id.btn_fontOk);
		fontOkButton.setOnClickListener(new SecondToggleListener(this));

		this.closeButton = (ImageView) findViewById(R.id.img_close);
		closeButton.setOnClickListener(new FirstToggleListener(this));

		inputText.addTextChangedListener(new TextChangeWatcher(this));

		fontSizeGallery.setOnItemClickListener(new FontSizeItemClickListener(this));

		fontStyleGallery.setOnItemClickListener(new FontStyleClickListener(this));

		SplashAdLoader adLoader = new SplashAdLoader(this);
		adLoader.setCallback(new GalleryLoaderCallback(this));
		adLoader.load();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseHelper.pause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
