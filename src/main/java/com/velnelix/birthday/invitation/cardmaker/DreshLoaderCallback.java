/*
 * Ad show callback bound to the DreshActivity card grid's interstitial ad.
 */
package com.velnelix.birthday.invitation.cardmaker;

class DreshLoaderCallback extends AdShowCallback {
    DreshLoaderCallback(DreshActivity activity) {
        super(activity.interstitialAd);
    }
}
