/*
 * Opens the store page for static_apps entry 4, the fifth promoted app.
 */
package com.velnelix.birthday.invitation.cardmaker;

class StaticApp5ClickListener extends RateUsClickListener {
    StaticApp5ClickListener(MainActivity mainActivity) {
        super(mainActivity, 4);
    }
}
