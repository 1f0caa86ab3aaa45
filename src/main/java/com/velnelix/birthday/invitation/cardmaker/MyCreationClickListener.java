/*
 * On click, starts the MyCreation activity from MainActivity, using the application context for
 * the Intent, then plays the right_in and left_out slide transition.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.Intent;
import android.view.View;

class MyCreationClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MyCreationClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity.getApplicationContext(), MyCreation.class);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
