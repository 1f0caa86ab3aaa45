package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;

class SecondToggleListener implements android.view.View.OnClickListener {
    final GalleryImageActivity activity;

    SecondToggleListener(GalleryImageActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Same swap as FirstToggleListener with the same layoutShown flag. The card's text is made
     * visible only when closing.
     */
    public void onClick(View view) {
        if (!this.activity.layoutShown) {
            this.activity.toggledLayout.setVisibility(View.VISIBLE);
            this.activity.defaultLayout.setVisibility(View.GONE);
            this.activity.layoutShown = true;
            return;
        }
        this.activity.toggledLayout.setVisibility(View.GONE);
        this.activity.defaultLayout.setVisibility(View.VISIBLE);
        this.activity.displayText.setVisibility(View.VISIBLE);
        this.activity.layoutShown = false;
    }
}
