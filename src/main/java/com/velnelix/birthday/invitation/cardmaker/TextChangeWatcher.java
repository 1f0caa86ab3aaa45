/*
 * Watcher for the editor's input field. Only afterTextChanged acts, copying the whole current text
 * to displayText after every edit, so the card label always mirrors the field.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the typed text onto the card.
 */
class TextChangeWatcher implements TextWatcher {
    final GalleryImageActivity activity;

    TextChangeWatcher(GalleryImageActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        // toString takes a copy, so displayText does not hold on to the live Editable.
        this.activity.displayText.setText(editable.toString());
    }
}
