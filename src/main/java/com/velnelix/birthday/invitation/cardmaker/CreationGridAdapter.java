/*
 * Adapter for the My Cards grid. It takes parallel arrays of file paths and names: the count comes
 * from paths, and each cell decodes its file again on every call.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The saved cards, one grid image per file path.
 */
public class CreationGridAdapter extends BaseAdapter {
    private final Context context;
    private final String[] paths;
    /**
     * Read at the same position as paths, so it must be at least as long as paths.
     */
    private final String[] names;

    public CreationGridAdapter(Context context, String[] paths, String[] names) {
        this.context = context;
        this.paths = paths;
        this.names = names;
    }

    public int getCount() {
        return this.paths.length;
    }

    public Object getItem(int position) {
        return this.paths[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new view on every call; the recycled view argument is not used.
        ImageView imageView = new ImageView(this.context);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of each side, so a 1200 by 1600 card becomes a 300 by 400 bitmap.
        options.inSampleSize = 4;
        // decodeFile returns null for a missing or unreadable file, which leaves the cell blank.
        imageView.setImageBitmap(BitmapFactory.decodeFile(this.paths[position], options));
        imageView.setContentDescription(this.names[position]);
        // Fixed 300 pixel row height; FIT_CENTER scales the bitmap to fit inside it, keeping its
        // proportions.
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 300));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }
}
