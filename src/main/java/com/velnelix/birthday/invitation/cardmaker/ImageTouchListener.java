/*
 * Turns touches on an ImageView into changes to its image matrix. savedMatrix records the matrix
 * when a gesture or phase starts, and every move rebuilds from that copy, so offsets do not pile
 * up between moves. A second finger more than 10 pixels from the first switches from dragging to
 * pinching about the midpoint of the two fingers. Lifting one finger saves the current matrix and
 * resumes dragging from the finger that stays.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Drags the photo with one finger and zooms it with two, through its image matrix.
 */
class ImageTouchListener implements View.OnTouchListener {
    private final Matrix savedMatrix = new Matrix();
    /**
     * Start point of the drag, midpoint of the pinch, and finger distance when the pinch began.
     */
    private float startX, startY, midX, midY, startDistance;
    /**
     * True only between a valid second finger going down and a finger going up.
     */
    private boolean zooming;

    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(imageView.getImageMatrix());
                startX = event.getX();
                startY = event.getY();
                zooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                // Fingers closer than 10 pixels do not start a pinch, which also keeps
                // startDistance well away from zero in the later division.
                if (startDistance > 10f) {
                    savedMatrix.set(imageView.getImageMatrix());
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    zooming = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Copied from savedMatrix on every move, so dragging from 10,10 to 30,50 gives a
                // total translation of 20,40 rather than a sum of steps.
                Matrix matrix = new Matrix(savedMatrix);
                if (zooming && event.getPointerCount() > 1) {
                    // Fingers 20 pixels apart at the start and 40 apart now give a scale of 2.
                    float scale = distance(event) / startDistance;
                    matrix.postScale(scale, scale, midX, midY);
                } else if (!zooming) {
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                }
                imageView.setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen starts a new drag from here.
                zooming = false;
                savedMatrix.set(imageView.getImageMatrix());
                // Index of a finger that stays: if pointer 0 lifted, read pointer 1, otherwise
                // read pointer 0.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                startX = event.getX(index);
                startY = event.getY(index);
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this listener.
        return true;
    }

    private static float distance(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1; callers use it only when at least two
        // pointers are down.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
