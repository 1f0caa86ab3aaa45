/*
 * Toggles the font style gallery of GalleryImageActivity. Opening it hides the sticker layout and
 * the font size gallery. Closing it hides only the style gallery and leaves the other two
 * unchanged.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;

class SecondPanelToggleListener implements android.view.View.OnClickListener {
    final GalleryImageActivity activity;

    SecondPanelToggleListener(GalleryImageActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        if (this.activity.fontStyleGallery.getVisibility() == View.GONE) {
            this.activity.fontStyleGallery.setVisibility(View.VISIBLE);
            this.activity.galleryStickerLayout.setVisibility(View.GONE);
            this.activity.fontSizeGallery.setVisibility(View.GONE);
            return;
        }
        this.activity.fontStyleGallery.setVisibility(View.GONE);
    }
}
