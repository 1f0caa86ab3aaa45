/*
 * Captures the card layout as a bitmap, saves it under a random name and then opens FinalImage.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.UUID;

class SaveCardClickListener implements android.view.View.OnClickListener {
    final GalleryImageActivity activity;

    SaveCardClickListener(GalleryImageActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.cardLayout = (RelativeLayout) this.activity.findViewById(R.id.app_rl_last);
        // The cache must be enabled and built before getDrawingCache returns the layout's pixels.
        this.activity.cardLayout.setDrawingCacheEnabled(true);
        this.activity.cardLayout.buildDrawingCache();
        // The bitmaps go into static fields of GalleryImageActivity, so they stay reachable after
        // this activity is left.
        GalleryImageActivity.bitmap = this.activity.cardLayout.getDrawingCache();
        GalleryImageActivity.galleryBitmap = Bitmap.createScaledBitmap(GalleryImageActivity.bitmap, GalleryImageActivity.bitmap.getWidth(), GalleryImageActivity.bitmap.getHeight(), true);
        // A random UUID string gives each save a fresh name, so repeated saves do not share one.
        // The save runs before FinalImage starts.
        this.activity.saveBitmapFile(UUID.randomUUID().toString(), 50, GalleryImageActivity.galleryBitmap);
        Intent intent = new Intent(this.activity, FinalImage.class);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
