// Stand-in for the StartApp SDK (not served here): it shows no ads; every load reports "no fill".
package com.startapp.sdk.adsbase;

import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public abstract class Ad {

    /** Reports the failed load later, on the main looper, as every load of this stand-in does. */
    protected void noFill(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }
}
