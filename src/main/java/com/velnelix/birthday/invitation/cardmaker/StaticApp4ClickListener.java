/*
 * Opens the store page for static_apps entry 3, the fourth promoted app.
 */
package com.velnelix.birthday.invitation.cardmaker;

class StaticApp4ClickListener extends RateUsClickListener {
    StaticApp4ClickListener(MainActivity mainActivity) {
        super(mainActivity, 3);
    }
}
