/*
 * Opens the store page for static_apps entry 0, the first promoted app.
 */
package com.velnelix.birthday.invitation.cardmaker;

class StaticApp1ClickListener extends RateUsClickListener {
    StaticApp1ClickListener(MainActivity mainActivity) {
        super(mainActivity, 0);
    }
}
