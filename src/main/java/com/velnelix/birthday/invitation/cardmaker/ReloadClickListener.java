/*
 * Starts MainActivity from the finished card screen and finishes FinalImage, so Back from home
 * does not return to the card shown here.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.Intent;
import android.view.View;

class ReloadClickListener implements android.view.View.OnClickListener {
    final FinalImage activity;

    ReloadClickListener(FinalImage finalImage) {
        this.activity = finalImage;
    }

    /**
     * Back to the home screen to make a new card.
     */
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
