/*
 * Ad show callback bound to the FinalImage screen's interstitial ad.
 */
package com.velnelix.birthday.invitation.cardmaker;

class FinalImageLoaderCallback extends AdShowCallback {
    FinalImageLoaderCallback(FinalImage activity) {
        super(activity.interstitialAd);
    }
}
