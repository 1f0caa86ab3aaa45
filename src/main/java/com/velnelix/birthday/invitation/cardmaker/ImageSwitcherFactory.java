/*
 * Supplies the views that a ViewSwitcher in GalleryImageActivity creates whenever it needs a new
 * child.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

class ImageSwitcherFactory implements ViewSwitcher.ViewFactory {
    final GalleryImageActivity activity;

    ImageSwitcherFactory(GalleryImageActivity galleryImageActivity) {
        this.activity = galleryImageActivity;
    }

    /**
     * Each view the switcher creates fills its parent and stretches the image with FIT_XY,
     * ignoring aspect ratio.
     */
    public View makeView() {
        // Built from the application context rather than the activity, so the view's context is
        // not the activity itself.
        ImageView imageView = new ImageView(this.activity.getApplicationContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }
}
