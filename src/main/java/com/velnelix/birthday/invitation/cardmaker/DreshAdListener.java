/*
 * Ad reload listener bound to the DreshActivity card grid's interstitial ad.
 */
package com.velnelix.birthday.invitation.cardmaker;

class DreshAdListener extends AdReloadListener {
    DreshAdListener(DreshActivity activity) {
        super(activity.interstitialAd);
    }
}
