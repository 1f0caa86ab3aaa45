/*
 * Toggle for the tag panel, stickerLayout. VISIBLE turns to GONE, and any other state, INVISIBLE
 * included, turns to VISIBLE. EditorTest taps it three times to open, close and reopen the panel.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;

class StickerTagClickListener implements android.view.View.OnClickListener {
    final GalleryImageActivity activity;

    StickerTagClickListener(GalleryImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the tag panel, or hides it when it is open.
     */
    public void onClick(View view) {
        if (this.activity.stickerLayout.getVisibility() == View.VISIBLE) {
            this.activity.stickerLayout.setVisibility(View.GONE);
            return;
        }
        this.activity.stickerLayout.setVisibility(View.VISIBLE);
    }
}
