/*
 * Two fixed layout ids, inlined into every caller at compile time.
 */
package eu.janmuller.android.simplecropimage;

/**
 * Layout resource identifiers.
 */
public final class LayoutIds {
	public static final int cropimage = 2130903068;
	public static final int main = 2130903073;
}
