/*
 * Card grid tap handler on DreshActivity. It passes the grid position as the int extra "id", which
 * the editor uses to choose its card: position 4 opens bigcard5 in EditorTest.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SuiteItemClickListener implements AdapterView.OnItemClickListener {
    final DreshActivity activity;

    SuiteItemClickListener(DreshActivity dreshActivity) {
        this.activity = dreshActivity;
    }

    /**
     * Opens the card editor on the tapped card.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, GalleryImageActivity.class);
        // The position, not the row id, is sent; EditorTest clicks position 4 with id 0 and
        // expects 4.
        intent.putExtra("id", position);
        this.activity.startActivity(intent);
        // Slide animation; it must be called right after startActivity to apply to this
        // transition.
        this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
