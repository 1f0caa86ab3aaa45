/*
 * Fixed int ids for button labels and messages about storage and saving.
 */
package eu.janmuller.android.simplecropimage;

/**
 * String resource identifiers.
 */
public final class StringIds {
    /**
     * Declaration order differs from numeric order; saving_image (2131165229) lies between save
     * and preparing_card.
     */
    public static final int cancel = 2131165227;
    public static final int save = 2131165228;
    public static final int no_storage_card = 2131165231;
    public static final int not_enough_space = 2131165232;
    public static final int preparing_card = 2131165230;
    public static final int saving_image = 2131165229;
}
