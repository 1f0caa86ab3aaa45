/*
 * Lists one preview per typeface in GalleryImageActivity.typefaces, each reading "HI" in that
 * typeface and the activity's current textColor. Positions match the indexes
 * FontStyleClickListener applies.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TextStyleAdapter extends BaseAdapter {
    final GalleryImageActivity activity;
    private Context context;
    private LayoutInflater inflater;

    public TextStyleAdapter(GalleryImageActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // Reads the activity's array each time, so typefaces must already be assigned when the
        // gallery first asks for its count.
        return this.activity.typefaces.length;
    }

    public Object getItem(int position) {
        return this.activity.typefaces[position];
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        TextView textView;
        if (view == null) {
            view = this.inflater.inflate(R.layout.textstyle, null);
            textView = (TextView) view.findViewById(R.id.textViewtype);
        } else {
            textView = (TextView) view;
        }
        textView.setText("HI");
        // The colour is read at bind time, so TextColorListener's notifyDataSetChanged is what
        // repaints the previews in a new colour.
        textView.setTextColor(this.activity.textColor);
        textView.setTypeface(this.activity.typefaces[position]);
        return view;
    }
}
