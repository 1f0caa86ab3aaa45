package com.velnelix.birthday.invitation.cardmaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page. The promoted-app listeners reuse it with an entry of the
 * static_apps array in place of this app's package name.
 */
class RateUsClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;
    /**
     * Negative for this app; otherwise an index into the static_apps string array.
     */
    private final int appIndex;

    RateUsClickListener(MainActivity mainActivity) {
        this(mainActivity, -1);
    }

    RateUsClickListener(MainActivity mainActivity, int appIndex) {
        this.activity = mainActivity;
        this.appIndex = appIndex;
    }

    public void onClick(View view) {
        // The array is read at tap time, so an index past its end throws then, not when the
        // listener is created.
        String id = this.appIndex < 0 ? this.activity.getPackageName()
                : this.activity.getResources().getStringArray(R.array.static_apps)[this.appIndex];
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
    }
}
