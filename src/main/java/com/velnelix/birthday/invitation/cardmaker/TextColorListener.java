/*
 * Applies a picked colour to both text views of GalleryImageActivity and stores it in textColor.
 */
package com.velnelix.birthday.invitation.cardmaker;

class TextColorListener implements ColorChangeListener {
    final GalleryImageActivity activity;

    TextColorListener(GalleryImageActivity galleryImageActivity) {
        this.activity = galleryImageActivity;
    }

    /**
     * textColor must be set before the font style adapter refreshes, because
     * TextStyleAdapter.getView reads it to tint each preview.
     */
    public void onColorSelected(int color) {
        this.activity.textColor = color;
        this.activity.inputText.setTextColor(color);
        this.activity.displayText.setTextColor(color);

        this.activity.inputText.setTextColor(this.activity.textColor);
        this.activity.displayText.setTextColor(this.activity.textColor);
        ((TextStyleAdapter) this.activity.fontStyleGallery.getAdapter()).notifyDataSetChanged();
    }
}
