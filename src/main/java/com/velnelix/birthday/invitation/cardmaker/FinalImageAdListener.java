/*
 * Ad reload listener bound to the FinalImage screen's interstitial ad.
 */
package com.velnelix.birthday.invitation.cardmaker;

class FinalImageAdListener extends AdReloadListener {
    FinalImageAdListener(FinalImage activity) {
        super(activity.interstitialAd);
    }
}
