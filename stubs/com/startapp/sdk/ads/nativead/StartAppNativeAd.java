// Stand-in for the StartApp SDK (not served here): it shows no ads; every load reports "no fill".
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        noFill(listener);
        return true;
    }

    /** The ads of the last load: none, since no load succeeds. */
    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
