// Stand-in for the Google Mobile Ads SDK (not served here): it shows no ads; every load reports "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The result reaches the listener set when it arrives, even one set after this call. */
    public void loadAd(AdRequest request) {
        LoadAdError.noFill(error -> listener.onAdFailedToLoad(error));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
