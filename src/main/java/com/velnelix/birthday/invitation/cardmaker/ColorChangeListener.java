/*
 * Single callback receiving the picked colour as an Android colour int.
 */
package com.velnelix.birthday.invitation.cardmaker;

/**
 * Told the colour chosen in the colour dialog.
 */
interface ColorChangeListener {
    void onColorSelected(int color);
}
