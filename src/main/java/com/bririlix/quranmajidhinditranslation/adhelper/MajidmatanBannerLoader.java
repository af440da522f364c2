/*
 * Fills a layout with a banner by trying three networks in turn. It starts with a Google Mobile
 * Ads adaptive banner, moves to an Audience Network banner if that fails to load, and then to a
 * Start.io banner. Each failed view is removed before the next is tried, so a successful banner
 * ends up as the layout's last child. The chain starts in the constructor and continues inside
 * listener callbacks, with ad unit ids read from the shared ids holder. The context is cast to
 * Activity when sizing and for Start.io, so callers must pass an Activity.
 */
package com.bririlix.quranmajidhinditranslation.adhelper;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.bririlix.quranmajidhinditranslation.util.MajidmatanUtilHelper;

public class MajidmatanBannerLoader  {
    private final Context context;
    private final RelativeLayout layout;

    private AdView adMobView;

    private MajidmatanBannerLoader(Context context, RelativeLayout layout) {
        this.context = context;
        this.layout = layout;
        loadAdMobBanner();
    }

    public static void build(Context context, RelativeLayout layout) {
        // The instance is not kept; after this call only its listeners refer to it.
        new MajidmatanBannerLoader(context, layout);
    }

    private void loadAdMobBanner() {
        // With no connection or no banner id set, no network is tried at all, fallbacks included.
        if (!MajidmatanUtilHelper.isConnectingToInternet(context)) return;
        if (MajidmatanMyAdsIds.getInstance().getAdMobBanner() == null) return;

        adMobView = new AdView(context);
        adMobView.setAdUnitId(MajidmatanMyAdsIds.getInstance().getAdMobBanner());
        adMobView.setAdSize(createAdSize());

        // The view is added before the request runs, so it is already in the layout while loading.
        layout.addView(adMobView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobView.loadAd(adRequest);

        adMobView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The failed view is removed so that only one banner is ever left in the layout.
                layout.removeView(adMobView);
                loadFacebookBanner();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // On success this hides the layout's first child. The banner itself was appended
                // last, so it stays visible when other views came before it.
                layout.getChildAt(0).setVisibility(View.GONE);
            }
        });
    }

    private void loadFacebookBanner() {
        // Without an Audience Network id the chain stops here and Start.io is never tried.
        if (MajidmatanMyAdsIds.getInstance().getFbBanner() == null) return;

        // Uses the fixed 50-dp-high banner size rather than an adaptive one.
        com.facebook.ads.AdView facebookAdView = new com.facebook.ads.AdView(context, MajidmatanMyAdsIds.getInstance().getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        layout.addView(facebookAdView);
        com.facebook.ads.AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder = facebookAdView.buildLoadAdConfig();
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                layout.removeView(facebookAdView);
                Log.d("zzz", "FB Banner Error : " + adError.getErrorMessage());
                // The chain moves to Start.io only from this error callback.
                loadStartAppBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                layout.getChildAt(0).setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        adViewLoadConfigBuilder.withAdListener(adListener);
        facebookAdView.loadAd(adViewLoadConfigBuilder.build());
    }

    private void loadStartAppBanner() {
        Banner banner = new Banner((Activity) context, new BannerListener() {
            @Override
            public void onReceiveAd( View view) {
                // Clears every child, including views shown before, then adds the received banner
                // centered at the bottom of the layout.
                layout.removeAllViews();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layout.addView(view, params);
            }

            @Override
            public void onFailedToReceiveAd( View view) {
            }

            @Override
            public void onImpression( View view) {
            }

            @Override
            public void onClick( View view) {
            }
        });
        banner.loadAd();
    }

    private AdSize createAdSize() {

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to dp. For example, 1080 px at density 2.75 gives (int) 392.7
        // = 392, which is passed to the adaptive size call.
        int adWidth = (int) (widthPixels / density);
        // We return the optimal ad banner size
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
