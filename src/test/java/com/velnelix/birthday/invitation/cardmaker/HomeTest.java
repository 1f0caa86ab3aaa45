/*
 * Drives the home screen under Robolectric by clicking its views and reading, from the activity
 * shadow, the intent each click starts. It then feeds results back with receiveResult, as the
 * other app would. The image flow is followed from end to end: a gallery pick or camera capture is
 * copied to temp_photo.jpg in the files dir, CropImage opens with a 4:5 aspect, and its result
 * opens DreshActivity. Other tests cover the splash hand-off after its delay, the store links, the
 * back-press confirmation dialog and the My Cards button. jpeg makes blank test images whose size
 * is the only thing that matters.
 */
package com.velnelix.birthday.invitation.cardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import eu.janmuller.android.simplecropimage.CropImage;
import eu.janmuller.android.simplecropimage.ViewIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * JUnit creates a new HomeTest for each test, so every test gets a fresh MainActivity. setup()
     * takes it through create, start and resume, so its views can be clicked.
     */
    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Writes a blank bitmap of the given size as a JPEG at quality 90. It returns the same file,
     * so a call can sit where a File is expected.
     */
    static File jpeg(File file, int width, int height) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each click
     * is read once. It gives null if the click started nothing.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Answers the started intent as the other app would; returns what the home screen starts next. */
    private Intent answer(Intent started, int result, Intent data) {
        // Robolectric matches this intent to the one the home screen started for a result and
        // delivers the answer with that request code. The intent passed must therefore be the one
        // click or answer returned.
        shadowOf(home).receiveResult(started, result, data);
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * A started intent is only recorded, not run, so the test builds CropImage itself from the
     * intent the home screen made.
     */
    private CropImage crop(Intent cropIntent) {
        return Robolectric.buildActivity(CropImage.class, cropIntent).setup().get();
    }

    @Test
    public void launcherReachesHomeWithItsButtons() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // Advances the paused main looper's clock by 7 seconds, so the splash screen's delayed
        // work up to that time runs and its start of the next screen is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds the home screen from the splash screen's own intent. isShown needs the view and
        // all its ancestors visible and attached.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int id : new int[]{R.id.img_gallery, R.id.img_camera, R.id.img_folder, R.id.img_rateus, R.id.staticApp9}) {
            assertTrue(main.findViewById(id).isShown());
        }
    }

    @Test
    public void pickedImageIsCopiedAndCropped() throws Exception {
        Intent pick = click(R.id.img_gallery);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        File picked = jpeg(new File(home.getCacheDir(), "picked.jpg"), 80, 60);
        Intent crop = answer(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
        File temp = new File(crop.getStringExtra("image-path"));
        assertEquals(new File(home.getFilesDir(), "temp_photo.jpg"), temp);
        assertEquals(picked.length(), temp.length());
        assertEquals(4, crop.getIntExtra("aspectX", 0));
        assertEquals(5, crop.getIntExtra("aspectY", 0));
    }

    @Test
    public void cameraWritesThroughProviderWithoutStorageAndToFileWithIt() throws Exception {
        Intent camera = click(R.id.img_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Before any storage state is set, the camera is pointed at InternalStorageProvider's URI
        // rather than at a file.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(InternalStorageProvider.CONTENT_URI, output);
        // Writing through the content resolver, as a camera app would, lands in
        // files/temp_photo.jpg, shown by its length of 3.
        try (OutputStream out = home.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{1, 2, 3});
        }
        assertEquals(3, new File(home.getFilesDir(), "temp_photo.jpg").length());
        // The camera answers with no data intent; the crop still opens on the file the home screen
        // chose.
        Intent crop = answer(camera, Activity.RESULT_OK, null);
        assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());

        // Android hands a file:// camera output to the media store's scan; the test plays the media store.
        MediaStoreScan mediaStore = Robolectric.setupContentProvider(MediaStoreScan.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A second home screen is clicked after storage is mounted. Its camera output is then a
        // file on external storage, whose path reaches the media store call as its arg.
        MainActivity mounted = Robolectric.buildActivity(MainActivity.class).setup().get();
        mounted.findViewById(R.id.img_camera).performClick();
        assertEquals(new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg").getAbsolutePath(), mediaStore.scanned);
        assertNotNull(shadowOf(mounted).getNextStartedActivity());
    }

    /** Plays the media store's file scan; the provider methods it does not need stay empty. */
    public static class MediaStoreScan extends InternalStorageProvider {
        /**
         * Holds the arg of the last call: the path the home screen asked to have scanned.
         */
        String scanned;

        /**
         * Ignores method and extras and always answers with the same media URI under EXTRA_STREAM.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            scanned = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }
    }

    @Test
    public void cropSavesLargestCentredCropTurnsAndDiscards() throws Exception {
        Intent pick = click(R.id.img_gallery);
        // At 4:5, 1000*5 is more than 600*4, so the height stays 600 and the width becomes 600*4/5
        // = 480.
        File picked = jpeg(new File(home.getCacheDir(), "wide.jpg"), 1000, 600);
        Intent cropIntent = answer(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String path = cropIntent.getStringExtra("image-path");

        CropImage crop = crop(cropIntent);
        crop.findViewById(ViewIds.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(path, shadowOf(crop).getResultIntent().getStringExtra("image-path"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(480, saved.getWidth());
        assertEquals(600, saved.getHeight());

        // Restores the 1000×600 source, because the first save overwrote the file with the 480×600
        // crop.
        jpeg(new File(path), 1000, 600);
        crop = crop(cropIntent);
        // Turned right, the source is 600×1000. 600*5 = 3000 is not more than 1000*4 = 4000, so
        // the width stays 600 and the height becomes 600*5/4 = 750.
        crop.findViewById(ViewIds.rotateRight).performClick();
        crop.findViewById(ViewIds.save).performClick();
        saved = BitmapFactory.decodeFile(path);
        assertEquals(600, saved.getWidth());
        assertEquals(750, saved.getHeight());

        crop = crop(cropIntent);
        // Two left turns make 180 degrees. Discard then cancels without writing, and the activity
        // finishes.
        crop.findViewById(ViewIds.rotateLeft).performClick();
        crop.findViewById(ViewIds.rotateLeft).performClick();
        crop.findViewById(ViewIds.discard).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void cropResultOpensCardGridOnlyWithAPath() throws Exception {
        Intent pick = click(R.id.img_gallery);
        File picked = jpeg(new File(home.getCacheDir(), "photo.jpg"), 40, 50);
        Intent crop = answer(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // A cancelled crop and an OK result without image-path both start nothing; only a result
        // carrying the path opens DreshActivity.
        assertNull(answer(crop, Activity.RESULT_CANCELED, null));
        assertNull(answer(crop, Activity.RESULT_OK, new Intent()));
        Intent grid = answer(crop, Activity.RESULT_OK, new Intent().putExtra("image-path", crop.getStringExtra("image-path")));
        assertEquals(DreshActivity.class.getName(), grid.getComponent().getClassName());
        // CropImage never ran here, so the file is the uncropped 40×50 copy, and selectedBitmap
        // keeps width 40.
        assertEquals(40, MainActivity.selectedBitmap.getWidth());
    }

    @Test
    public void rateUsAndPromotedAppsOpenTheirStorePages() {
        Intent rate = click(R.id.img_rateus);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());
        String[] apps = home.getResources().getStringArray(R.array.static_apps);
        int[] ids = {R.id.staticApp1, R.id.staticApp2, R.id.staticApp3, R.id.staticApp4, R.id.staticApp5,
                R.id.staticApp6, R.id.staticApp7, R.id.staticApp8, R.id.staticApp9};
        // Buttons map by index onto the static_apps array: staticApp1 to apps[0], up to staticApp9
        // to apps[8].
        for (int i = 0; i < ids.length; i++) {
            assertEquals("market://details?id=" + apps[i], click(ids[i]).getDataString());
        }
    }

    @Test
    public void backAsksBeforeClosing() {
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Closing Activity", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog buttons pass the click to their listener through a main-looper message. The
        // looper must idle before isFinishing can change.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void myCardsOpensMyCreation() {
        Intent intent = click(R.id.img_folder);
        assertNotNull(intent);
        assertEquals(MyCreation.class.getName(), intent.getComponent().getClassName());
    }
}
