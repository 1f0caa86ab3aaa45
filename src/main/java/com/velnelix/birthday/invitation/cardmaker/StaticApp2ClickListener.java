/*
 * Opens the store page for static_apps entry 1, the second promoted app.
 */
package com.velnelix.birthday.invitation.cardmaker;

class StaticApp2ClickListener extends RateUsClickListener {
    StaticApp2ClickListener(MainActivity mainActivity) {
        super(mainActivity, 1);
    }
}
