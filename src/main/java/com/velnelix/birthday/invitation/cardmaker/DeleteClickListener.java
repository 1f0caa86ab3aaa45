/*
 * Delete button of the zoom dialog. The position is fixed when the listener is created and indexes
 * MyCreation.paths.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.Intent;
import android.view.View;

class DeleteClickListener implements android.view.View.OnClickListener {
    final MyCreation activity;
    final int position;

    DeleteClickListener(MyCreation myCreation, int position) {
        this.activity = myCreation;
        this.position = position;
    }

    /**
     * Deletes the card's file, then opens My Cards afresh so the grid lists what is left.
     */
    public void onClick(View view) {
        // The boolean returned by delete is not checked; the screen reopens either way.
        new java.io.File(this.activity.paths[this.position]).delete();
        this.activity.startActivity(new Intent(this.activity, MyCreation.class));
        // finish removes this instance, so Back does not return to the old list.
        this.activity.finish();
    }
}
