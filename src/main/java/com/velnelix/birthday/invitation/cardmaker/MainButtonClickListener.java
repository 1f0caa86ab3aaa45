/*
 * Passes a click on to MainActivity.pickImage. Everything after that is left to that method.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;

class MainButtonClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainButtonClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        this.activity.pickImage();
    }
}
