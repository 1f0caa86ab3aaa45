/*
 * Font colour button handler. It calls the editor's no-argument showDialog, which EditorTest
 * expects to open the colour wheel.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;

class FontColorClickListener implements android.view.View.OnClickListener {
    final GalleryImageActivity activity;

    FontColorClickListener(GalleryImageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.showDialog();
    }
}
