package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

class StickerClickListener implements android.view.View.OnClickListener {
    final GalleryImageActivity activity;

    StickerClickListener(GalleryImageActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * isShown() is true only when lastSticker and all its ancestors are visible. Otherwise a
     * short toast is shown and the panel stays closed.
     */
    public void onClick(View view) {
        if (GalleryImageActivity.lastSticker.isShown()) {
            this.activity.galleryStickerLayout.setVisibility(View.VISIBLE);
            this.activity.galleryStickerLayout.setAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.slide_in_bottom));
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "Please Select Sticker!!!", Toast.LENGTH_SHORT).show();
    }
}
