/*
 * Holds the editor. When pause is called, it asks the input method manager to close the soft
 * keyboard for the window that contains inputText.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard when the editor is paused.
 */
public class PauseHelper {
    final GalleryImageActivity activity;

    PauseHelper(GalleryImageActivity activity) {
        this.activity = activity;
    }

    void pause() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from inputText, so the keyboard closes whichever view in that
        // window has focus; flags 0 sets no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(this.activity.inputText.getWindowToken(), 0);
    }
}
