/*
 * Opens the store page for static_apps entry 5, the sixth promoted app.
 */
package com.velnelix.birthday.invitation.cardmaker;

class StaticApp6ClickListener extends RateUsClickListener {
    StaticApp6ClickListener(MainActivity mainActivity) {
        super(mainActivity, 5);
    }
}
