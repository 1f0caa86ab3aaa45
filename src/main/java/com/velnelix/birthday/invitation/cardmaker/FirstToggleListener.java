package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;

class FirstToggleListener implements android.view.View.OnClickListener {
    final GalleryImageActivity activity;

    FirstToggleListener(GalleryImageActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * layoutShown decides which of the two layouts is visible. The font size gallery is made visible
     * only when opening and is never hidden here.
     */
    public void onClick(View view) {
        if (!this.activity.layoutShown) {
            this.activity.toggledLayout.setVisibility(View.VISIBLE);
            this.activity.defaultLayout.setVisibility(View.GONE);
            this.activity.fontSizeGallery.setVisibility(View.VISIBLE);
            this.activity.layoutShown = true;
            return;
        }
        this.activity.toggledLayout.setVisibility(View.GONE);
        this.activity.defaultLayout.setVisibility(View.VISIBLE);
        this.activity.layoutShown = false;
    }
}
