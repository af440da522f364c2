/*
 * Shows an app-open ad when the app process comes to the foreground, and keeps one loaded ad ready
 * for the next time. The constructor registers the instance for two kinds of callbacks.
 * Per-activity callbacks track the activity the ad is shown over, and the process lifecycle's
 * ON_START triggers showAdIfAvailable. That method either shows the held ad or starts a fetch. The
 * ad's own callbacks clear the held reference after it is dismissed or fails to show, then fetch a
 * replacement, and isAdAvailable only tests that reference for null.
 */
package com.bririlix.quranmajidhinditranslation.adhelper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.bririlix.quranmajidhinditranslation.Activity.MajidmatanMyApplication;

import org.jetbrains.annotations.NotNull;

public class MajidmatanAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The single loaded ad. Null means nothing is ready, and fetchAd will start a load.
     */
    private AppOpenAd appOpenAd = null;
    MajidmatanMyApplication application;
    /**
     * Null until the first activity starts. The start, resume and destroy callbacks below
     * overwrite it, so after a destroy it is null until the next start.
     */
    private Activity currentActivity;
    /**
     * Static, so every instance shares it. It is set when the ad reports it is on screen and
     * cleared on dismissal, which blocks a second show while one is up.
     */
    private static boolean isShowingAd = false;
    String adUnitId;

    public MajidmatanAppOpenManager(MajidmatanMyApplication appController, String adUnitId) {
        this.application = appController;
        this.adUnitId = adUnitId;
        // Both registrations happen at construction, so tracking starts as soon as the manager
        // exists, before any activity or foreground event.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        Log.d("AppOpenManager", "IslamVs21AppOpenManager: " + adUnitId);
    }

    @Override
    public void onActivityCreated( Activity activity,  Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted( Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed( Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped( Activity activity) {

    }

    @Override
    public void onActivityPaused( Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState( Activity activity,  Bundle outState) {

    }

    @Override
    public void onActivityDestroyed( Activity activity) {
        currentActivity = null;
    }

    /**
     * Dispatched by the process lifecycle when the app's first activity starts after the app was
     * in the background, not on every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    private void showAdIfAvailable() {
        // If an ad is already on screen or none is loaded, the else branch fetches instead. So the
        // first foreground after launch usually only loads an ad for the following one.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    isShowingAd = false;
                    // The reference is cleared before fetchAd, so fetchAd's availability check
                    // passes and a new load begins.
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent( AdError adError) {
                    Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    // An ad that failed to show is dropped like a dismissed one, so a new one is
                    // fetched.
                    appOpenAd = null;
                    fetchAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            };
            // The callback is attached before show so that dismissal, failure and display are all
            // reported back here.
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            // Shown over the activity most recently started or resumed.
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            fetchAd();
        }
    }


    public final void fetchAd() {
        // Returns early while an ad is held, so repeated calls start no extra load then; calls
        // made while a load is still pending are not blocked.
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NotNull AppOpenAd ad) {
                        // The ad becomes available only when this callback runs, after the load
                        // finishes.
                        appOpenAd = ad;
                        Log.d("AppOpenManager", "onAdLoaded: " + appOpenAd.getAdUnitId());
                    }

                    @Override
                    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                        // Nothing is retried here; the next foreground start or dismissal calls
                        // fetchAd again.
                        Log.d("AppOpenManager", "onAdFailedToLoad: " + loadAdError.toString());
                    }
                };
        AdRequest request = buildAdRequest();
        // Loads with the application object as context, in portrait orientation, for the unit id
        // passed to the constructor.
        AppOpenAd.load(application,
                adUnitId,
                request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }


    public final boolean isAdAvailable() {
        return appOpenAd != null;
    }

}
