/*
 * Defers a Runnable by posting it to the activity's decor view. start and load do the same thing,
 * and setCallback must come first because load posts whatever callback is held.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.app.Activity;

/**
 * Runs its callback on the main thread once the activity's screen is up.
 */
class SplashAdLoader {
    final Activity activity;
    private Runnable callback;

    SplashAdLoader(Activity activity) {
        this.activity = activity;
    }

    void setCallback(Runnable callback) {
        this.callback = callback;
    }

    void load() {
        this.activity.getWindow().getDecorView().post(this.callback);
    }

    void start() {
        load();
    }
}
