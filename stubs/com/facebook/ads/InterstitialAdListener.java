// Stand-in for the Facebook Audience Network ad SDK: no network, every load succeeds at once.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
