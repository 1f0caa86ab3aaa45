/*
 * Dialog button handler that finishes MainActivity; it ignores both the dialog and which button
 * was pressed.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
