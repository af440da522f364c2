/*
 * Starts the Audience Network SDK at most once from this helper, and logs the message it reports
 * when initialization completes.
 */
package com.bririlix.quranmajidhinditranslation.adhelper;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class MajidmatanAudienceNetworkInitializeHelper implements AudienceNetworkAds.InitListener {

    public static void initialize(Context context) {

        // Skips setup when the SDK already reports being initialized, so repeated calls start no
        // second initialization.
        if (!AudienceNetworkAds.isInitialized(context)) {

            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener(new MajidmatanAudienceNetworkInitializeHelper())
                    .initialize();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d("zzz", result.getMessage());
    }
}
