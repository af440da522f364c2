/*
 * Two static helpers: a dp-to-pixel conversion that uses the system display density, and a
 * connectivity check that is false when there is no active network or when that network isn't
 * connected.
 */
package com.bririlix.quranmajidhinditranslation.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MajidmatanUtilHelper {

    /**
     * Rounds dp × density. For example, 16 dp at density 2.0 gives 32 px, and 15 dp at 1.5 gives
     * 22.5, rounded to 23.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network, as SplashTest sets up, gives false rather than an exception.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
