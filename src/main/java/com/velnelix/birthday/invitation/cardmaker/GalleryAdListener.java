/*
 * Ad reload listener bound to the card editor's interstitial ad.
 */
package com.velnelix.birthday.invitation.cardmaker;

class GalleryAdListener extends AdReloadListener {
    GalleryAdListener(GalleryImageActivity activity) {
        super(activity.interstitialAd);
    }
}
