/*
 * Robolectric tests for the card editor, GalleryImageActivity, and the screens around it. Each
 * test gets a fresh editor built through resume, with a 100 by 100 photo in the static
 * MainActivity.selectedBitmap. The main looper is drained after setup and after each click, so
 * work the editor posted has run before assertions. cardPixel and drawablePixel compare the
 * top-left pixel of the shown card with that of a card drawable, and touch builds multi-pointer
 * MotionEvents from x,y pairs. The tests cover card choice, photo gestures, text, size, style and
 * colour, tags and stickers, pause, saving on Done, and Back.
 */
package com.velnelix.birthday.invitation.cardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with its own editor; the
     * controller is kept for lifecycle calls such as pause.
     */
    private final ActivityController<GalleryImageActivity> controller = editor(new Intent());
    private final GalleryImageActivity editor = controller.get();

    private static ActivityController<GalleryImageActivity> editor(Intent intent) {
        // Set before the build because the editor reads the static photo while starting;
        // photoDragsAndPinchZooms checks that it is the same object.
        MainActivity.selectedBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ActivityController<GalleryImageActivity> controller = Robolectric.buildActivity(GalleryImageActivity.class, intent).setup();
        // Drains tasks posted during start so views are ready before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private View view(int id) {
        return editor.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int cardPixel(GalleryImageActivity activity) {
        // The card background is the current child of app_switcher1; its pixel at 0,0 tells which
        // card drawable is shown.
        ImageView card = (ImageView) ((ImageSwitcher) activity.findViewById(R.id.app_switcher1)).getCurrentView();
        return ((BitmapDrawable) card.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private int drawablePixel(int drawable) {
        // Only pixel 0,0 is compared, so the check does not depend on how the drawable was scaled.
        return BitmapFactory.decodeResource(editor.getResources(), drawable).getPixel(0, 0);
    }

    private static MotionEvent touch(int action, float... xy) {
        // xy holds x,y pairs, so four floats give two pointers; an odd trailing value is dropped
        // by the integer division.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids match the array index, 0 then 1.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times, meta and button state, device, edge flags, source and flags are
        // all 0; the precision is 1 in x and y.
        return MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void cardGridOpensTheEditorOnTheTappedCard() {
        DreshActivity grid = Robolectric.buildActivity(DreshActivity.class).setup().get();
        GridView cards = grid.findViewById(R.id.suit_gridview);
        // The card grid offers 21 cards.
        assertEquals(21, cards.getAdapter().getCount());
        // Position 4 with id 0, so the test can tell that the extra follows the position.
        cards.performItemClick(null, 4, 0);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(4, intent.getIntExtra("id", -1));
        // The editor built from that intent shows bigcard5, while the default editor, whose intent
        // has no id extra, shows bigcard1.
        assertEquals(drawablePixel(R.drawable.bigcard5), cardPixel(editor(intent).get()));
        assertEquals(drawablePixel(R.drawable.bigcard1), cardPixel(editor));
    }

    @Test
    public void photoDragsAndPinchZooms() {
        ImageView photo = (ImageView) view(R.id.app_galleryimage);
        assertSame(MainActivity.selectedBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        float[] values = new float[9];
        // A one-finger drag from 10,10 to 30,50 must leave a translation of 20,40.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 50));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 50));
        photo.getImageMatrix().getValues(values);
        assertEquals(20f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(40f, values[Matrix.MTRANS_Y], 0.01f);

        // The pinch starts from the dragged matrix: fingers 20 apart pass the 10 pixel threshold,
        // and moving them 40 apart doubles the scale about their midpoint.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 40, 40));
        // POINTER_DOWN with pointer index 1 shifted into the action, the way Android encodes which
        // pointer went down.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 40, 60, 40));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 40, 70, 40));
        photo.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.01f);
        assertEquals(2f, values[Matrix.MSCALE_Y], 0.01f);
    }

    @Test
    public void textEditorTypesOntoTheCardOnOkAndLeavesItOnClose() {
        // Opening the text editor hides the toolbar and shows the size gallery by default.
        click(R.id.textEdit);
        assertEquals(View.VISIBLE, view(R.id.txtRelLay).getVisibility());
        assertEquals(View.GONE, view(R.id.app_toolbar).getVisibility());
        assertTrue(view(R.id.fontSize_gallery).isShown());
        editor.inputText.setText("Happy Birthday");
        // Closing hides the editor and leaves the card label hidden, even though text was typed.
        click(R.id.img_close);
        assertEquals(View.GONE, view(R.id.txtRelLay).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.app_toolbar).getVisibility());
        assertFalse(view(R.id.tviewtexttyped).isShown());

        // Reopening and pressing OK shows the label with the text typed before the close, and
        // closes the editor.
        click(R.id.textEdit);
        click(R.id.btn_fontOk);
        TextView cardText = (TextView) view(R.id.tviewtexttyped);
        assertTrue(cardText.isShown());
        assertEquals("Happy Birthday", cardText.getText().toString());
        assertEquals(View.GONE, view(R.id.txtRelLay).getVisibility());
    }

    @Test
    public void sizeGalleryTogglesAndSetsTheTextSize() {
        click(R.id.textEdit);
        // Pressing size while the size gallery is already open hides it, so the button toggles.
        click(R.id.btn_fontSize);
        assertEquals(View.GONE, editor.fontSizeGallery.getVisibility());
        // Going to style and back to size shows size and hides style, so only one gallery is open
        // at a time.
        click(R.id.btn_fontStyle);
        click(R.id.btn_fontSize);
        assertEquals(View.VISIBLE, editor.fontSizeGallery.getVisibility());
        assertEquals(View.GONE, editor.fontStyleGallery.getVisibility());
        assertEquals(10, editor.fontSizeGallery.getAdapter().getCount());
        // Entry 3 should mean 35 sp; getTextSize returns pixels, so the expected value is
        // converted with the display metrics.
        editor.fontSizeGallery.performItemClick(null, 3, 3);
        float sp35 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 35, editor.getResources().getDisplayMetrics());
        assertEquals(sp35, editor.displayText.getTextSize(), 0.01f);
    }

    @Test
    public void styleGalleryNeedsTextThenSetsTheTypeface() {
        click(R.id.textEdit);
        click(R.id.btn_fontStyle);
        assertTrue(editor.fontStyleGallery.isShown());
        assertEquals(View.GONE, editor.fontSizeGallery.getVisibility());
        assertEquals(15, editor.fontStyleGallery.getAdapter().getCount());
        // With the input empty, choosing a style only shows a toast and the label's typeface does
        // not change.
        editor.fontStyleGallery.performItemClick(null, 2, 0);
        assertEquals("Please Enter text to give style", ShadowToast.getTextOfLatestToast());
        assertNotSame(editor.typefaces[2], editor.displayText.getTypeface());

        editor.inputText.setText("Hi");
        // Once there is text, the chosen typeface object goes on both the card label and the input
        // field.
        editor.fontStyleGallery.performItemClick(null, 2, 0);
        assertNotNull(editor.typefaces[2]);
        assertSame(editor.typefaces[2], editor.displayText.getTypeface());
        assertSame(editor.typefaces[2], editor.inputText.getTypeface());
    }

    @Test
    public void colourWheelSetsTheColourOnTextsAndStylePreviews() {
        click(R.id.textEdit);
        click(R.id.btn_fontStyle);
        click(R.id.btn_fontColor);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view is the ColorWheelView that CanvasSizeDialogBuilder placed
        // there.
        ColorWheelView wheel = (ColorWheelView) shadowOf(dialog).getView();
        int half = wheel.getWidth() / 2;
        // Touches a quarter radius to the right of the wheel's centre, so the picked colour must
        // differ from -1.
        wheel.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, half + half / 4, half));
        int colour = wheel.getColor();
        assertNotEquals(-1, colour);
        // OK sends the wheel's colour through the listener to the label, the input field and the
        // style previews.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(colour, editor.displayText.getCurrentTextColor());
        assertEquals(colour, editor.inputText.getCurrentTextColor());
        // The first style preview's textViewtype must take the colour too.
        TextView preview = editor.fontStyleGallery.getChildAt(0).findViewById(R.id.textViewtype);
        assertEquals(colour, preview.getCurrentTextColor());
    }

    @Test
    public void colourWheelDrawsOnlyItsNewRingsAfterAResize() {
        ColorWheelView wheel = new ColorWheelView(editor);
        // Laying out at 400 and then at 200 pixels exercises a resize before drawing.
        wheel.layout(0, 0, 400, 400);
        wheel.layout(0, 0, 200, 200);
        // The canvas is larger than the view, so rings left over from the 400 pixel size would
        // still show.
        Bitmap drawn = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        wheel.draw(new Canvas(drawn));
        // The left half-ring of the 400 pixel wheel ran through here; the 200 pixel one ends above.
        assertEquals(0, drawn.getPixel(40, 200));
        // 20,100 lies on the left side of the 200 pixel wheel at its vertical centre, so something
        // must be drawn there.
        assertNotEquals(0, drawn.getPixel(20, 100));
    }

    @Test
    public void tagsAndStickersGoOnTheCard() {
        FrameLayout stickers = (FrameLayout) view(R.id.frameLay1);
        // With nothing on the card yet, the sticker button only shows a toast and its panel stays
        // hidden; after a tag is placed, the same button opens the panel.
        click(R.id.sticker);
        assertEquals("Please Select Sticker!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.galley_sticker_layout).getVisibility());

        click(R.id.sticker_tag);
        assertEquals(View.VISIBLE, view(R.id.sticker_layout_tag).getVisibility());
        click(R.id.sticker_tag);
        assertEquals(View.GONE, view(R.id.sticker_layout_tag).getVisibility());
        click(R.id.sticker_tag);
        // Tag 1 becomes the frame's only child and lastSticker, and the tag panel closes.
        GalleryImageActivity.stickerTagGallery.performItemClick(null, 1, 1);
        assertEquals(1, stickers.getChildCount());
        assertSame(stickers.getChildAt(0), GalleryImageActivity.lastSticker);
        assertEquals(View.GONE, view(R.id.sticker_layout_tag).getVisibility());

        click(R.id.sticker);
        assertEquals(View.VISIBLE, view(R.id.galley_sticker_layout).getVisibility());
        // A sticker adds a second child while the tag stays, and the sticker panel closes.
        GalleryImageActivity.stickerGallery.performItemClick(null, 0, 0);
        assertEquals(2, stickers.getChildCount());
        assertEquals(View.GONE, view(R.id.galley_sticker_layout).getVisibility());
    }

    @Test
    public void suitesOpensTheCardGrid() {
        // The suites button opens the card grid.
        click(R.id.app_suites);
        assertEquals(DreshActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pausingHidesTheKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard first so the pause check has something to hide.
        keyboard.showSoftInput(editor.inputText, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // Pausing through the controller runs the editor's pause path, which must hide the
        // keyboard.
        controller.pause();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void doneSavesTheRenderedCardAndOpensIt() {
        // Before any mount is set, Done saves one file in the private My Cards directory.
        click(R.id.app_done);
        File[] saved = editor.saveFolder.listFiles();
        assertEquals(1, saved.length);
        assertEquals(new File(editor.getDir("Birthday Invitation_My Cards", Context.MODE_PRIVATE), saved[0].getName()), saved[0]);
        View card = view(R.id.app_rl_last);
        // The bitmap is as wide as app_rl_last, and its corner matches the default card, so the
        // whole card layout was rendered.
        assertEquals(card.getWidth(), GalleryImageActivity.galleryBitmap.getWidth());
        assertEquals(drawablePixel(R.drawable.bigcard1), GalleryImageActivity.galleryBitmap.getPixel(0, 0));
        // The saved file decodes to the layout's height.
        assertEquals(card.getHeight(), BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
        // After saving, Done opens FinalImage.
        assertEquals(FinalImage.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // After mounting, a newly built editor saves into the external My Cards folder instead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GalleryImageActivity mounted = editor(new Intent()).get();
        mounted.findViewById(R.id.app_done).performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "Birthday Invitation/My Cards");
        assertEquals(1, folder.listFiles().length);
    }

    @Test
    public void backOpensHome() {
        // Back from the editor opens home and finishes the editor.
        editor.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
