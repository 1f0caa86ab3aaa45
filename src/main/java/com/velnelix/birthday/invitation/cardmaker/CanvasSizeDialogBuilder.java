/*
 * Builds an AlertDialog around a ColorWheelView preset to the given colour. The listener hears
 * only from OK, which reads the wheel when pressed. Cancel has no handler, so it simply dismisses.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog holding a ColorWheelView; OK hands the chosen colour to the listener.
 */
class CanvasSizeDialogBuilder extends AlertDialog.Builder {

    CanvasSizeDialogBuilder(Context context, int color, final ColorChangeListener listener) {
        super(context);
        // Final so the OK handler can read the wheel's colour after the user has moved it.
        final ColorWheelView colorWheelView = new ColorWheelView(context);
        colorWheelView.setColor(color);
        setView(colorWheelView);
        setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                listener.onColorSelected(colorWheelView.getColor());
            }
        });
        setNegativeButton("Cancel", null);
    }
}
