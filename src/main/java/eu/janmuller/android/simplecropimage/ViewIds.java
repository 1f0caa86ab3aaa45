/*
 * Fixed int ids for the image, discard, rotateLeft, rotateRight and save views, each a distinct
 * compile-time constant.
 */
package eu.janmuller.android.simplecropimage;

/**
 * View identifiers.
 */
public final class ViewIds {
    public static final int image = 2131296335;
    public static final int discard = 2131296411;
    public static final int rotateLeft = 2131296412;
    public static final int rotateRight = 2131296413;
    public static final int save = 2131296414;
    
}
