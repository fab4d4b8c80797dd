package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAdFormat;

/** Stand-in for AppLovin MAX's banner view: a plain "Ad" placeholder. */
public class MaxAdView extends TextView {
    public final String adUnitId;
    public final MaxAdFormat format;
    private boolean autoRefresh;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    /**
     * Only shows "Ad"; the real MAX banner requests an ad over the network.
     */
    public void loadAd() {
        setText("Ad");
        setVisibility(VISIBLE);
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    /** Stops refreshing and hides the placeholder. */
    public void destroy() {
        autoRefresh = false;
        setText(null);
        setVisibility(GONE);
    }
}
