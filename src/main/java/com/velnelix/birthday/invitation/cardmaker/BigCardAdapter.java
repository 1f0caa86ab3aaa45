/*
 * Supplies a fixed list of card drawables to an adapter-backed view, one ImageView per position
 * showing the drawable at that index.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class BigCardAdapter extends BaseAdapter {
    /**
     * Array order defines positions: position 0 is bigcard1 and position 20 is bigcard21. getCount
     * and getItem both read this array.
     */
    int[] cards = new int[]{R.drawable.bigcard1, R.drawable.bigcard2, R.drawable.bigcard3, R.drawable.bigcard4, R.drawable.bigcard5, R.drawable.bigcard6, R.drawable.bigcard7, R.drawable.bigcard8, R.drawable.bigcard9, R.drawable.bigcard10, R.drawable.bigcard11, R.drawable.bigcard12, R.drawable.bigcard13, R.drawable.bigcard14, R.drawable.bigcard15, R.drawable.bigcard16, R.drawable.bigcard17, R.drawable.bigcard18, R.drawable.bigcard19, R.drawable.bigcard20, R.drawable.bigcard21};
    private Context context;

    public BigCardAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
        return this.cards.length;
    }

    public Object getItem(int position) {
        // Returns the drawable resource id boxed as an Integer. A position outside 0 to 20 throws
        // ArrayIndexOutOfBoundsException.
        return Integer.valueOf(this.cards[position]);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh ImageView is made on every call and the recycled view is never reused.
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(this.cards[position]);
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // FIT_XY stretches the drawable to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
