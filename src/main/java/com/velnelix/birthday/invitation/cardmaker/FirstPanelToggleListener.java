/*
 * Toggles the font size panel of GalleryImageActivity. Opening it hides the sticker layout and the
 * font style gallery. Closing it hides only itself and leaves the other two as they are.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;

class FirstPanelToggleListener implements android.view.View.OnClickListener {
    final GalleryImageActivity activity;

    FirstPanelToggleListener(GalleryImageActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        if (this.activity.fontSizeGallery.getVisibility() == View.GONE) {
            this.activity.fontSizeGallery.setVisibility(View.VISIBLE);
            this.activity.galleryStickerLayout.setVisibility(View.GONE);
            this.activity.fontStyleGallery.setVisibility(View.GONE);
            return;
        }
        this.activity.fontSizeGallery.setVisibility(View.GONE);
    }
}
