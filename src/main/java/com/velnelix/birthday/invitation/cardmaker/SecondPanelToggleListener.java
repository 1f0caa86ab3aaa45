package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;

class SecondPanelToggleListener implements android.view.View.OnClickListener {
    final GalleryImageActivity activity;

    SecondPanelToggleListener(GalleryImageActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Opening this panel hides the sticker and first panels. Tapping while it is visible only
     * hides it, leaving the others unchanged.
     */
    public void onClick(View view) {
        if (this.activity.secondPanel.getVisibility() == View.GONE) {
            this.activity.secondPanel.setVisibility(View.VISIBLE);
            this.activity.stickerPanel.setVisibility(View.GONE);
            this.activity.firstPanel.setVisibility(View.GONE);
            return;
        }
        this.activity.secondPanel.setVisibility(View.GONE);
    }
}
