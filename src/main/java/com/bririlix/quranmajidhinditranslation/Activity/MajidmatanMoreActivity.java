/*
 * Shows a grid of other apps fetched from a URL returned by native code and opens the store page
 * of a tapped app. It also loads interstitial ads that are shown when the user backs out.
 * Interstitials load as a chain: AdMob first, Facebook only after AdMob fails, and StartApp only
 * after Facebook fails. showExitAd then uses whichever one is ready and finishes the activity
 * after it. The app list is fetched after a two-second delay on an RxJava io thread, and the
 * Volley request is started from the main thread. The subscription is held in a
 * CompositeDisposable that onDestroy clears.
 */
package com.bririlix.quranmajidhinditranslation.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.bririlix.quranmajidhinditranslation.Adapter.MajidmatanMoreAdapter;
import com.bririlix.quranmajidhinditranslation.Adapter.Majidmatanmorepojo;
import com.bririlix.quranmajidhinditranslation.R;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanBannerLifeCycle;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanBannerLoader;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanMyAdsIds;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class MajidmatanMoreActivity extends AppCompatActivity{

    static {
        // Loads the native library when the class loads, so the native moreurl method is bound
        // before fetchMoreApps calls it.
        System.loadLibrary("native-lib");
    }
    /**
     * Filled from the server response and shared by the grid adapter and the click listener, so a
     * tapped position indexes straight into it.
     */
    ArrayList<Majidmatanmorepojo> items;
    GridView gridView;
    ProgressDialog progressDialog;
    private InterstitialAd adMobInterstitial;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    private StartAppAd startAppAd;
    /**
     * Set true only by StartApp's receive callback; because loadStartAppAd runs only after a
     * Facebook load error, it stays false when that path is never taken.
     */
    private boolean startAppAdLoaded;
    private RelativeLayout bannerLayout;

    /**
     * Loads only when a Facebook interstitial id is configured. This listener also ends the
     * screen: a dismissed Facebook ad is destroyed and the activity finished, since showExitAd
     * does not finish after showing this ad.
     */
    private void loadFbInterstitial() {
        if (MajidmatanMyAdsIds.getInstance().getFbInter() != null) {
            fbInterstitial = new com.facebook.ads.InterstitialAd(
                    this,
                    MajidmatanMyAdsIds.getInstance().getFbInter()
            );
            fbInterstitial.loadAd(
                    fbInterstitial.buildLoadAdConfig()
                            .withAdListener(new AbstractAdListener() {
                                @Override
                                public void onAdLoaded(Ad ad) {
                                    super.onAdLoaded(ad);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    super.onError(ad, adError);
                                    // Falls back to StartApp, the last ad in the chain.
                                    loadStartAppAd();
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    super.onInterstitialDismissed(ad);
                                    if (fbInterstitial != null) {
                                        fbInterstitial.destroy();
                                    }
                                    finish();
                                }
                            })
                            .build()
            );
        }
    }

    /**
     * Creates a new StartApp ad object on each call and records only the load result, in
     * startAppAdLoaded, for showExitAd to read.
     */
    private void loadStartAppAd() {
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                startAppAdLoaded = true;
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                startAppAdLoaded = false;
            }
        });
    }

    private void loadBanner() {
        bannerLayout = findViewById(R.id.rlBannerMore);
        MajidmatanBannerLoader.build(this, bannerLayout);
    }

    /**
     * On exit, shows the first ready ad in the order AdMob, Facebook, StartApp, and finishes once
     * it closes or fails to show, or at once if none is ready.
     */
    private void showExitAd() {
        if (adMobInterstitial != null) {
            // Both dismissal and failure to show finish the activity; the reference is cleared
            // once the ad is shown, so a later call does not reuse it.
            adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.");
                    finish();
                }
                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("TAG", "The ad failed to show.");
                    finish();
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    adMobInterstitial = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
            adMobInterstitial.show(MajidmatanMoreActivity.this);
        } else if (fbInterstitial != null && fbInterstitial.isAdLoaded() && !fbInterstitial.isAdInvalidated()) {
            fbInterstitial.show();
        } else if (startAppAdLoaded) {
            // Hiding and failing to display both finish the activity; display and click need no
            // action.
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    finish();
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    finish();
                }
            });
        } else {
            // No ad is ready, including when no ad ids were configured, so the activity leaves at
            // once.
            finish();
        }
    }

    /**
     * Holds the delayed-fetch subscription so onDestroy can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.majidmatanactivity_more);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        this.items=new ArrayList<>();
        gridView =findViewById(R.id.more_grid);
        progressDialog=new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        loadBanner();
        // The ad chain starts here only when an AdMob id exists; without one, neither Facebook nor
        // StartApp is loaded and a back press finishes directly.
        if (MajidmatanMyAdsIds.getInstance().getAdMobInter() != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this,MajidmatanMyAdsIds.getInstance().getAdMobInter(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            adMobInterstitial = interstitialAd;
                            Log.i("zzz", "onAdLoaded");

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("zzz", loadAdError.getMessage());
                            adMobInterstitial = null;
                            // Moves to the next link in the chain.
                            loadFbInterstitial();
                        }
                    });
        }
        fetchMoreApps();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Majidmatanmorepojo majidmatanmorepojo = items.get(i);
                // Opens the store app through the market scheme; if no activity handles it, the
                // catch falls back to the web page for the same package id.
                final Uri uri = Uri.parse("market://details?id=" + majidmatanmorepojo.getPckgid());
                final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + majidmatanmorepojo.getPckgid())));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action; the activity is finished by showExitAd or by an ad
        // callback, not here.
        showExitAd();
    }
    @Override
    protected void onDestroy() {
        MajidmatanStartActivity.customAdClicked=false;
        // Drops the delayed fetch if it is still pending.
        disposables.clear();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();

        }
        super.onDestroy();
        MajidmatanBannerLifeCycle.onDestroy(bannerLayout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MajidmatanBannerLifeCycle.onPause(bannerLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MajidmatanStartActivity.customAdClicked=false;
        MajidmatanBannerLifeCycle.onResume(bannerLayout);
    }

    public native String moreurl();

    /**
     * The dialog is shown before the delay and dismissed in onComplete, which fires right after
     * onNext has only queued the request, so it covers the delay but not the network wait.
     */
    void fetchMoreApps() {
        progressDialog.show();
        disposables.add(
                fetchDelayedData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<String>() {
                            @Override
                            public void onNext(@NotNull String value) {
                                // Runs on the main thread because of observeOn; the emitted value
                                // is ignored and only triggers the GET to the native URL, with a
                                // new Volley queue on each call.
                                StringRequest stringRequest = new StringRequest(Request.Method.GET, moreurl(),
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {
                                                try {
                                                    JSONObject o=new JSONObject(response);
                                                    String values = o.getJSONArray("data")
                                                            .getString(0);
                                                    // The first entry of "data" holds records separated
                                                    // by "^^", each with three fields separated by "**";
                                                    // a record with fewer fields is skipped.
                                                    String[] records = values.split("\\^\\^");
                                                    // For "x**y**z^^p**q" the first record gives one
                                                    // item and the second, having two fields, is
                                                    // skipped; fields after the third are ignored.
                                                    for(String record:records){
                                                        String[] fields=record.split("\\*\\*");
                                                        if (fields.length < 3) continue;
                                                        items.add(new Majidmatanmorepojo(fields[0],fields[1],fields[2]));
                                                    }
                                                    // A fresh adapter is set after parsing, so the grid
                                                    // shows the items present at that point.
                                                    MajidmatanMoreAdapter moreAdapter=new MajidmatanMoreAdapter
                                                            (MajidmatanMoreActivity.this,items);
                                                    gridView.setAdapter(moreAdapter);
                                                } catch (JSONException e) {
                                                    // A response with no "data" array, or an empty one,
                                                    // ends here and leaves the grid without an adapter.
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, error -> {
                                    // Network errors are only logged, and the grid stays empty.
                                    Log.d("zzzz", "onErrorResponse: MoreActivity "+error.getMessage());
                                });
                                RequestQueue requestQueue = Volley.newRequestQueue(MajidmatanMoreActivity.this);
                                requestQueue.add(stringRequest);

                            }

                            @Override
                            public void onComplete() {
                                Log.d("zzz", "onComplete()");
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onError(@NotNull Throwable e) {
                                // Only logs; after an error onComplete does not run, so the dialog
                                // is not dismissed on this path.
                                Log.e("zzz", "onError()", e);
                            }
                        }));
    }
    /**
     * Defers the two-second sleep until subscription, so it runs on the subscribing scheduler (io
     * here) rather than the caller's thread; it then emits the single value "one" and completes.
     */
    static Observable<String> fetchDelayedData() {
        return Observable.defer(new Supplier<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> get() throws Throwable {
                // Simulate delay
                SystemClock.sleep(2000);
                return Observable.just("one");
            }
        });
    }
}
