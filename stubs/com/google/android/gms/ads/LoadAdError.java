// Stand-in for the Google Mobile Ads SDK (not served here): it shows no ads; every load reports "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Reports "no fill" later, on the main looper, as every load of this stand-in does. */
    public static void noFill(Consumer<LoadAdError> report) {
        new Handler(Looper.getMainLooper()).post(() -> report.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill")));
    }
}
