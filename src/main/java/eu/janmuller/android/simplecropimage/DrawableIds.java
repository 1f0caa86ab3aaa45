/*
 * Holds fixed int ids for crop buttons, rotate icons and an autocrop indicator, kept as plain
 * values so callers can pass them wherever a drawable id is expected.
 */
package eu.janmuller.android.simplecropimage;

/**
 * Drawable resource identifiers.
 */
public final class DrawableIds {
    /**
     * As static final primitives these are inlined into callers at compile time, so changing a
     * value needs callers rebuilt.
     */
    public static final int btn_crop_operator = 2130837597;
    public static final int btn_crop_pressed = 2130837598;
    public static final int camera_crop_height = 2130837600;
    public static final int camera_crop_width = 2130837601;
    public static final int selector_crop_button = 2130837716;
    public static final int ic_rotate_right = 2130837694;
    public static final int ic_rotate_left = 2130837693;
    public static final int indicator_autocrop = 2130837703;
}
