/*
 * Ad show callback bound to the card editor's interstitial ad.
 */
package com.velnelix.birthday.invitation.cardmaker;

class GalleryLoaderCallback extends AdShowCallback {
    GalleryLoaderCallback(GalleryImageActivity activity) {
        super(activity.interstitialAd);
    }
}
