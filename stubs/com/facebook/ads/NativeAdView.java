package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Stand-in for Facebook Audience Network's native ad template: a plain "Ad" placeholder. */
public final class NativeAdView {
    private NativeAdView() {
    }

    /**
     * Ignores nativeAd, whose content Audience Network renders.
     */
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
