/*
 * Application object that starts the ad SDKs when the process begins and keeps a list that screens
 * exchange through setData and getData. AdMob initialization logs each adapter's status, and the
 * Audience Network helper runs next. An app-open ad manager is created only when preferences hold
 * a non-default value under "appOpen".
 */
package com.bririlix.quranmajidhinditranslation.Activity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanAppOpenManager;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanAudienceNetworkInitializeHelper;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MajidmatanMyApplication extends Application {
    /**
     * Null until setData is called; getData returns this same list, so every caller shares and
     * mutates one instance.
     */
    ArrayList<Object> items;

    public ArrayList<Object> getData() {
        return items;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NotNull InitializationStatus initializationStatus) {
                // Logs the name, description and latency of each mediation adapter once AdMob
                // reports initialization complete.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });
        MajidmatanAudienceNetworkInitializeHelper.initialize(this);
        SharedPreferences sharedPref = getSharedPreferences(
                "sharedPrefFile", Context.MODE_PRIVATE);
        // The default "appOpen" doubles as the not-set marker: only a different stored string
        // reaches the manager, so a stored value equal to "appOpen" counts as none.
        String stringValue = sharedPref.getString("appOpen", "appOpen");
        if(!stringValue.equals("appOpen"))
            new MajidmatanAppOpenManager(this, stringValue);
    }
    public void setData(ArrayList<Object> items){
        this.items=items;
    }
}
