// Stand-in for the Facebook Audience Network ad SDK: no network, every load succeeds at once.
// render() gives the native ad as a plain grey view.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
