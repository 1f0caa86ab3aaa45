/*
 * Opens the store page for static_apps entry 2, the third promoted app.
 */
package com.velnelix.birthday.invitation.cardmaker;

class StaticApp3ClickListener extends RateUsClickListener {
    StaticApp3ClickListener(MainActivity mainActivity) {
        super(mainActivity, 2);
    }
}
