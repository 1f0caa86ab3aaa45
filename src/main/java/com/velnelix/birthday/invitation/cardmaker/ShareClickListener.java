/*
 * Share button of the finished card screen. It passes the static galleryBitmap, which the editor
 * sets on Done, to FinalImage.saveBitmap, then sends the returned URI in an ACTION_SEND image
 * intent.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ShareClickListener implements android.view.View.OnClickListener {
    final FinalImage activity;

    ShareClickListener(FinalImage finalImage) {
        this.activity = finalImage;
    }

    /**
     * Puts the finished card into the media store and offers it to the apps that can send an image.
     */
    public void onClick(View view) {
        Uri uri = this.activity.saveBitmap(this.activity, GalleryImageActivity.galleryBitmap);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // createChooser makes the system show its app picker each time instead of using a default
        // app.
        this.activity.startActivity(Intent.createChooser(intent, "Share Card"));
    }
}
