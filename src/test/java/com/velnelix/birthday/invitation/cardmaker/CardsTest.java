/*
 * Robolectric tests for the screens after editing: FinalImage showing, sharing and leaving a card,
 * and MyCreation listing, zooming, deleting and going home. Activities are built with setup, which
 * takes them through resume. finalImage first puts a fresh 24 by 30 bitmap in the static
 * galleryBitmap, because FinalImage reads it while starting. saveFolder returns the folder
 * MyCreation is expected to scan: the app-private directory when external storage is unmounted,
 * otherwise the external folder. grid drains the main looper so that posted work has filled the
 * grid before it is read.
 */
package com.velnelix.birthday.invitation.cardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsTest {

    private FinalImage finalImage() {
        GalleryImageActivity.galleryBitmap = Bitmap.createBitmap(24, 30, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(FinalImage.class).setup().get();
    }

    private static File saveFolder(boolean mounted) {
        Context context = RuntimeEnvironment.getApplication();
        if (!mounted) {
            // Unmounted case: getDir returns the private directory and creates it if it is
            // missing.
            return context.getDir("Birthday Invitation_My Cards", Context.MODE_PRIVATE);
        }
        // Marking storage as mounted makes the app use the external folder; mkdirs ensures that
        // folder exists before MyCreation lists it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), "Birthday Invitation/My Cards");
        folder.mkdirs();
        return folder;
    }

    private static GridView grid(MyCreation creation) {
        // Runs queued main-thread tasks so the grid has its adapter and items before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return creation.findViewById(R.id.img_gridview);
    }

    @Test
    public void finalImageShowsTheSavedCard() {
        ImageView card = finalImage().findViewById(R.id.galleryimage);
        // assertSame checks that the image view shows the very same bitmap object.
        assertSame(GalleryImageActivity.galleryBitmap, ((BitmapDrawable) card.getDrawable()).getBitmap());
    }

    @Test
    public void shareSendsTheCardFromTheMediaStore() {
        FinalImage activity = finalImage();
        activity.findViewById(R.id.btn_share).performClick();
        // The started intent is the chooser; the ACTION_SEND intent is inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri card = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(card);
        // The stream is a content URI, not a file path.
        assertEquals("content", card.getScheme());
    }

    @Test
    public void reloadGoesHomeForANewCard() {
        FinalImage activity = finalImage();
        activity.findViewById(R.id.btn_reload).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // isFinishing confirms the screen closed as well as starting home.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myCardsListsZoomsAndDeletesWithoutStorage() throws Exception {
        listZoomAndDelete(saveFolder(false));
    }

    @Test
    public void myCardsListsZoomsAndDeletesWithStorage() throws Exception {
        listZoomAndDelete(saveFolder(true));
    }

    private void listZoomAndDelete(File folder) throws Exception {
        // first is kept so the test can locate its cell and later check that the file is gone;
        // both images are 40 by 50.
        File first = HomeTest.jpeg(new File(folder, "a.png"), 40, 50);
        HomeTest.jpeg(new File(folder, "b.png"), 40, 50);
        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        GridView cards = grid(creation);
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals(View.GONE, creation.findViewById(R.id.ll_nofav).getVisibility());

        // The listing order is not fixed, so the position of a.png is looked up in paths rather
        // than assumed.
        int position = creation.paths[0].equals(first.getAbsolutePath()) ? 0 : 1;
        // A null view is accepted; performItemClick still reaches the grid's item click listener.
        cards.performItemClick(null, position, position);
        Dialog zoom = ShadowDialog.getLatestDialog();
        ImageView image = zoom.findViewById(R.id.imageView1);
        // Width 40 shows that the zoom dialog decodes at full size, whereas the grid's sample size
        // of 4 would give 10.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        zoom.findViewById(R.id.img_delete).performClick();
        assertFalse(first.exists());
        // Deleting restarts MyCreation; building an activity from that intent shows one card left.
        Intent again = shadowOf(creation).getNextStartedActivity();
        assertEquals(MyCreation.class.getName(), again.getComponent().getClassName());
        assertEquals(1, grid(Robolectric.buildActivity(MyCreation.class, again).setup().get()).getAdapter().getCount());
    }

    @Test
    public void emptyFolderShowsNoCardsView() {
        // Creates the external folder empty, so this tests an empty folder rather than a missing
        // one.
        saveFolder(true);
        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        assertEquals(View.VISIBLE, creation.findViewById(R.id.ll_nofav).getVisibility());
        assertEquals(0, grid(creation).getAdapter().getCount());
    }

    @Test
    public void unlistableFolderShowsNoCardsView() throws Exception {
        File folder = saveFolder(true);
        // Replacing the folder with a plain file makes listFiles return null; the screen must
        // still show the empty view and a zero-count grid.
        folder.delete();
        folder.createNewFile();
        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        assertEquals(View.VISIBLE, creation.findViewById(R.id.ll_nofav).getVisibility());
        assertEquals(0, grid(creation).getAdapter().getCount());
    }

    @Test
    public void backFromMyCardsOpensHome() {
        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        // Back from My Cards starts MainActivity and finishes this screen instead of only leaving
        // it.
        creation.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(creation).getNextStartedActivity().getComponent().getClassName());
        assertTrue(creation.isFinishing());
    }
}
