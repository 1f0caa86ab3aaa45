/*
 * Opens the store page for static_apps entry 8, the ninth promoted app.
 */
package com.velnelix.birthday.invitation.cardmaker;

class StaticApp9ClickListener extends RateUsClickListener {
    StaticApp9ClickListener(MainActivity mainActivity) {
        super(mainActivity, 8);
    }
}
