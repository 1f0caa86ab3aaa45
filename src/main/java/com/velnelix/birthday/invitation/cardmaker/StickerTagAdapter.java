/*
 * Passes three tag drawables, the stickerLayout panel and the static stickerTagGallery, which must
 * already exist when this constructor runs.
 */
package com.velnelix.birthday.invitation.cardmaker;

/**
 * The tag gallery: the same as the sticker gallery with tag drawables and the tag panel.
 */
public class StickerTagAdapter extends StickerAdapter {

    public StickerTagAdapter(GalleryImageActivity activity) {
        super(activity, new int[]{R.drawable.tag1, R.drawable.tag2, R.drawable.tag3},
                activity.stickerLayout, GalleryImageActivity.stickerTagGallery);
    }
}
