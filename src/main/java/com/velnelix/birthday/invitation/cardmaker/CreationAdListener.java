/*
 * Ad reload listener bound to the MyCreation screen's interstitial ad.
 */
package com.velnelix.birthday.invitation.cardmaker;

class CreationAdListener extends AdReloadListener {
    CreationAdListener(MyCreation activity) {
        super(activity.interstitialAd);
    }
}
