// Stand-in for the Facebook Audience Network ad SDK: no network, every load succeeds at once.
// The load config of every ad, built as buildLoadAdConfig().withAdListener(listener).build().
package com.facebook.ads;

public class AdLoadConfig<L extends AdListener> {
    L listener;

    public AdLoadConfig<L> withAdListener(L adListener) {
        listener = adListener;
        return this;
    }

    public AdLoadConfig<L> build() {
        return this;
    }
}
