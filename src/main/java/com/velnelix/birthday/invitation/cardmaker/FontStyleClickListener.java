package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class FontStyleClickListener implements AdapterView.OnItemClickListener {
    final GalleryImageActivity activity;

    FontStyleClickListener(GalleryImageActivity galleryImageActivity) {
        this.activity = galleryImageActivity;
    }

    /**
     * With empty input text, only a long toast is shown. Position indexes typefaces in the
     * same order TextStyleAdapter lists them.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.activity.inputText.getText().toString().equals("")) {
            Toast.makeText(this.activity.getApplicationContext(), "Please Enter text to give style", Toast.LENGTH_LONG).show();
            return;
        }
        this.activity.selectedTypeface = this.activity.typefaces[position];
        this.activity.inputText.setTypeface(this.activity.typefaces[position]);
        this.activity.displayText.setTypeface(this.activity.typefaces[position]);
    }
}
