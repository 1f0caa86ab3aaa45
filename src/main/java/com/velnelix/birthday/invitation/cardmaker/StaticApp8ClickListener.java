/*
 * Opens the store page for static_apps entry 7, the eighth promoted app.
 */
package com.velnelix.birthday.invitation.cardmaker;

class StaticApp8ClickListener extends RateUsClickListener {
    StaticApp8ClickListener(MainActivity mainActivity) {
        super(mainActivity, 7);
    }
}
