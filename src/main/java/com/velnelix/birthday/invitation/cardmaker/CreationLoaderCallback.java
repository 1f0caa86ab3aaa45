/*
 * Ad show callback bound to the MyCreation screen's interstitial ad.
 */
package com.velnelix.birthday.invitation.cardmaker;

class CreationLoaderCallback extends AdShowCallback {
    CreationLoaderCallback(MyCreation activity) {
        super(activity.interstitialAd);
    }
}
