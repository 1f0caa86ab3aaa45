/*
 * Size gallery tap handler for the card text.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;
import android.widget.AdapterView;

class FontSizeItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryImageActivity activity;

    FontSizeItemClickListener(GalleryImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Position indexes fontSizes, which pairs with the size icons of sizeImages.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // setTextSize(float) takes scaled pixels, so position 3, which EditorTest expects to hold
        // 35, gives 35 sp. A position past the end of fontSizes throws.
        this.activity.displayText.setTextSize(this.activity.fontSizes[position]);
    }
}
