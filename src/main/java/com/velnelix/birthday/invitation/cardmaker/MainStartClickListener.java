/*
 * Forwards a click to MainActivity.openCamera, passing no data from the clicked view.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.view.View;

class MainStartClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainStartClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        this.activity.openCamera();
    }
}
