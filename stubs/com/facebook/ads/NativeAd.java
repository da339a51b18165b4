// Stand-in for the Facebook Audience Network ad SDK: no network, every load succeeds at once.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public AdLoadConfig<NativeAdListener> buildLoadAdConfig() {
        return new AdLoadConfig<>();
    }

    public void loadAd(AdLoadConfig<NativeAdListener> config) {
        config.listener.onAdLoaded(this);
    }
}
