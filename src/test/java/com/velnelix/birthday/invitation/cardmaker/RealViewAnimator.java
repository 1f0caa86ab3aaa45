package com.velnelix.birthday.invitation.cardmaker;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting: Robolectric's own ViewAnimator shadow keeps a child index apart from the real
 * mWhichChild that ViewSwitcher.getNextView reads, so a second ImageSwitcher.setImageResource shows
 * an empty view. This shadow overrides none of ViewAnimator, so Android's own code runs.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
