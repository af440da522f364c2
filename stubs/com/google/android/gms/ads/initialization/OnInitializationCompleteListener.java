// Stand-in for the Google Mobile Ads SDK (not served here): it shows no ads; every load reports "no fill".
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
