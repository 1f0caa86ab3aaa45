/*
 * Opens DreshActivity from GalleryImageActivity on click, with the right_in and left_out
 * transition. overridePendingTransition follows startActivity so that it applies to this launch.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.Intent;
import android.view.View;

class DressClickListener implements android.view.View.OnClickListener {
    final GalleryImageActivity activity;

    DressClickListener(GalleryImageActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, DreshActivity.class);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
