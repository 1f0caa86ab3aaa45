/*
 * Feeds GalleryImageActivity's sizeImages drawables into a gallery, one image per entry. It
 * inflates the textsize layout for new rows and rebinds recycled ones.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SizeImageAdapter extends BaseAdapter {
    final GalleryImageActivity activity;
    private Context context;
    private LayoutInflater inflater;

    public SizeImageAdapter(GalleryImageActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // Reads the activity's array on every call, so the count follows whatever sizeImages holds
        // at that moment.
        return this.activity.sizeImages.length;
    }

    public Object getItem(int position) {
        return Integer.valueOf(this.activity.sizeImages[position]);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        ImageView imageView;
        if (view == null) {
            view = this.inflater.inflate(R.layout.textsize, null);
            imageView = (ImageView) view.findViewById(R.id.imageViewsize);
            // The size is set in raw pixels, 85 by 85, so the on-screen size changes with screen
            // density.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(85, 85));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView = (ImageView) view;
        }
        // The image is set on both new and recycled views, so a reused view never keeps the
        // previous position's drawable.
        imageView.setImageResource(this.activity.sizeImages[position]);
        return view;
    }
}
