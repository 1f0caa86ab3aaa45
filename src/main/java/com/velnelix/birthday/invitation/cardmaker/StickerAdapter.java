/*
 * Serves a list of drawable ids to a Gallery as 100 by 100 thumbnails, and also handles taps on
 * that Gallery. The constructor registers the adapter as the Gallery's item click listener;
 * setting it as the Gallery's adapter is left to the caller. A tap adds a new ImageView of the
 * chosen drawable, centred at its natural size, to the static frameLayout.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The sticker gallery. Tapping a sticker puts it on the card, makes it lastSticker and closes the
 * panel.
 */
public class StickerAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    final GalleryImageActivity activity;
    /**
     * Resource ids in gallery order; a position indexes this array both for thumbnails and for
     * taps.
     */
    private final int[] drawables;
    /**
     * The layout hidden after a pick: the sticker panel here, the tag panel in StickerTagAdapter.
     */
    private final View panel;

    public StickerAdapter(GalleryImageActivity activity) {
        // Reads activity.galleryStickerLayout and the static stickerGallery at construction, so
        // both must already be set.
        this(activity, new int[]{R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4},
                activity.galleryStickerLayout, GalleryImageActivity.stickerGallery);
    }

    StickerAdapter(GalleryImageActivity activity, int[] drawables, View panel, Gallery gallery) {
        this.activity = activity;
        this.drawables = drawables;
        this.panel = panel;
        // Registering here means each new adapter replaces the Gallery's previous click listener.
        gallery.setOnItemClickListener(this);
    }

    public int getCount() {
        return this.drawables.length;
    }

    public Object getItem(int position) {
        return Integer.valueOf(this.drawables[position]);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        ImageView imageView = new ImageView(this.activity);
        imageView.setImageResource(this.drawables[position]);
        // Thumbnails are a fixed 100 pixels square, whatever the size of the drawable.
        imageView.setLayoutParams(new Gallery.LayoutParams(100, 100));
        return imageView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ImageView sticker = new ImageView(this.activity);
        sticker.setImageResource(this.drawables[position]);
        // Each tap adds another view and earlier ones stay, so a tag followed by a sticker leaves
        // two children, as EditorTest counts.
        GalleryImageActivity.frameLayout.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Only the newest view is referenced here; earlier ones remain on the card.
        GalleryImageActivity.lastSticker = sticker;
        this.panel.setVisibility(View.GONE);
    }
}
