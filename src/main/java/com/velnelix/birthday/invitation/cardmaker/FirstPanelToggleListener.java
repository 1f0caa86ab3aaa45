package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;

class FirstPanelToggleListener implements android.view.View.OnClickListener {
    final GalleryImageActivity activity;

    FirstPanelToggleListener(GalleryImageActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Opening this panel hides the sticker and second panels. Tapping while it is visible only
     * hides it.
     */
    public void onClick(View view) {
        if (this.activity.firstPanel.getVisibility() == View.GONE) {
            this.activity.firstPanel.setVisibility(View.VISIBLE);
            this.activity.stickerPanel.setVisibility(View.GONE);
            this.activity.secondPanel.setVisibility(View.GONE);
            return;
        }
        this.activity.firstPanel.setVisibility(View.GONE);
    }
}
