/*
 * Opens the store page for static_apps entry 6, the seventh promoted app.
 */
package com.velnelix.birthday.invitation.cardmaker;

class StaticApp7ClickListener extends RateUsClickListener {
    StaticApp7ClickListener(MainActivity mainActivity) {
        super(mainActivity, 6);
    }
}
