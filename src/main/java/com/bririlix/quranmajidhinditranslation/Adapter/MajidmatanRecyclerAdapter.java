/*
 * Fills a RecyclerView with rows that name page ranges, mixed with native ad rows, and opens a web
 * page viewer when a page row is tapped, sometimes after a full-screen ad. Each ad row tries
 * native ads in a chain: Facebook Audience Network, then AdMob, then StartApp, then a rotating
 * custom image ad taken from the splash screen's list. Each step is started from the failure
 * callback of the step before it. Tapping a page row stores the selected and previous positions in
 * the main activity's shared preferences, builds the shared webIntent, and calls
 * showInterstitialAd. On every second call, showInterstitialAd tries AdMob, Facebook and StartApp
 * interstitials in turn, and their callbacks start webIntent when they finish.
 */
package com.bririlix.quranmajidhinditranslation.Adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.bririlix.quranmajidhinditranslation.Activity.MajidmatanMainActivity;
import com.bririlix.quranmajidhinditranslation.Activity.MajidmatanSplashActivity;
import com.bririlix.quranmajidhinditranslation.Activity.MajidmatanStartActivity;
import com.bririlix.quranmajidhinditranslation.Activity.MajidmatanWebActivity;
import com.bririlix.quranmajidhinditranslation.Pojo.MajidmatanImagePojo;
import com.bririlix.quranmajidhinditranslation.R;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanDataBinder;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanGetImage;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanMyAdsIds;
import com.bririlix.quranmajidhinditranslation.util.MajidmatanConstant;
import com.bririlix.quranmajidhinditranslation.viewholder.MajidmatanUnifiedNativeAdViewHolder;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * The row count comes from pagepojos. A position listed in nativeAdPositions is drawn as an ad
 * instead of its pagepojos entry, so ad positions are indexes into that same list.
 * MajidmatanUnifiedNativeAdViewHolder backs the ad view type and the nested View class backs the
 * page view type.
 */
public class MajidmatanRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate layouts, load Glide images, show toasts, start activities and build the ad
     * SDK objects. showInterstitialAd casts it to Activity to show an AdMob interstitial.
     */
    private final Context context;
    /**
     * Only element 0 is read, as the source of the "link" extra, so it must hold a
     * Majidmatandatapojo before any page row is tapped.
     */
    private final ArrayList<Object> datapojos;
    /**
     * Each entry at a non-ad position is cast to Majidmatanpagepojo when its row is bound.
     */
    private final ArrayList<Object> pagepojos;
    /**
     * getItemViewType searches this list with contains, once for every position it is asked about.
     */
    private final ArrayList<Integer> nativeAdPositions;
    /**
     * Built by the row click listeners and started later by an ad callback. A later tap replaces
     * it, so the most recent tap decides which pages open.
     */
    private Intent webIntent;
    /**
     * The two view type values only need to differ from each other. They tag the row kind passed
     * from getItemViewType to onCreateViewHolder.
     */
    private final int nativeAdViewType = 200;
    private int normalViewType = 400;
    /**
     * One StartApp full-screen ad object, reused as the last interstitial fallback on every tap
     * that reaches it.
     */
    private final StartAppAd startAppAd;
    /**
     * Index into the splash screen's custom ad list. It is shared by all ad rows, so successive
     * custom-ad bindings show successive entries.
     */
    private int customAdIndex = 0;
    /**
     * Created once and not cancelable. It is shown while an AdMob interstitial loads and is closed
     * by whichever ad callback ends the wait.
     */
    private final ProgressDialog progressDialog;
    /**
     * Starts at 1 and is incremented on each showInterstitialAd call while an AdMob id is set, and
     * an ad is tried only when the value is even. So the 1st tap opens directly, the 2nd tries an
     * interstitial, the 3rd opens directly, and so on.
     */
    private int adCounter = 1;
    /**
     * Holds the loaded AdMob interstitial until it is shown. It is cleared when it is shown or
     * when loading fails.
     */
    private InterstitialAd admobInterstitial;
    /**
     * A new Facebook interstitial is created here each time the AdMob load fails and a Facebook id
     * is set. It is destroyed when dismissed or on error.
     */
    @SuppressLint("StaticFieldLeak")
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * The Glide request manager handed to the StartApp binder for loading that ad's images.
     */
    private final RequestManager requestManager;


    /**
     * The three lists are stored by reference, so changes the caller makes to them are seen on the
     * next bind. The progress dialog and StartApp ad are built once here and reused for every tap.
     */
    public MajidmatanRecyclerAdapter(Context context, ArrayList<Object> datapojos, ArrayList<Object> pagepojos, ArrayList<Integer> nativeAdPositions, RequestManager requestManager) {
        this.context = context;
        this.datapojos = datapojos;
        this.pagepojos = pagepojos;
        this.nativeAdPositions = nativeAdPositions;
        startAppAd = new StartAppAd(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        this.requestManager = requestManager;


    }

    /**
     * Holder for page rows. Its name shadows android.view.View inside this adapter, which is why
     * the rest of the code spells out android.view.View in full.
     */
    public static class View extends RecyclerView.ViewHolder {
        TextView titleText;
        AppCompatCheckBox checkBox;

        public View(android.view.View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.Recycleitem);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Shows the StartApp full-screen ad that was already loaded. When the ad is hidden, and when
     * it cannot be displayed, webIntent is started, so the page viewer opens in both cases.
     */
    private void showStartAppAd() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                adDisplayed(ad);
                context.startActivity(webIntent);
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                context.startActivity(webIntent);
            }
        });
    }

    /**
     * First step of the native ad chain, and holder must be a MajidmatanUnifiedNativeAdViewHolder.
     * The calls run in this order: loadAd, then onAdLoaded, which requests media, then
     * onMediaDownloaded, which binds the ad into the holder.
     */
    private void loadFacebookNativeAd(RecyclerView.ViewHolder holder) {
        try {
            final MajidmatanUnifiedNativeAdViewHolder finalAdHolder = (MajidmatanUnifiedNativeAdViewHolder) holder;
            NativeAd nativeAd = new NativeAd(context, MajidmatanMyAdsIds.getInstance().getFbNative());
            NativeAdBase.NativeAdLoadConfigBuilder loadAdConfig = nativeAd.buildLoadAdConfig();
            loadAdConfig.withAdListener(new NativeAdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    // Falls back to AdMob only while the holder's isError flag is set and an AdMob
                    // id exists. Once onLoggingImpression has cleared the flag, a later error on
                    // that holder starts no fallback.
                    if (finalAdHolder.isError) {
                        if (MajidmatanMyAdsIds.getInstance().getAdMobNative() != null) {
                            loadAdMobNativeAd(finalAdHolder);
                        }
                    }
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Ignores callbacks that belong to any ad object other than the one built
                    // here.
                    if (nativeAd != ad ) {
                        return;
                    }
                    // The load below uses MediaCacheFlag.NONE, so media is not fetched during the
                    // load. It is requested here, and binding waits for onMediaDownloaded.
                    nativeAd.downloadMedia();
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    finalAdHolder.isError = false;
                }

                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                    MajidmatanDataBinder.bindData(finalAdHolder, nativeAd);
                }
            });
            loadAdConfig.withMediaCacheFlag(NativeAdBase.MediaCacheFlag.NONE);
            nativeAd.loadAd(loadAdConfig.build());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of the chain. Video starts muted; a loaded ad is bound by MajidmatanDataBinder,
     * and a failed load moves on to StartApp. The caller checks that the AdMob id is not null
     * before calling.
     */
    private void loadAdMobNativeAd(final MajidmatanUnifiedNativeAdViewHolder holder) {
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        new AdLoader.Builder(context, MajidmatanMyAdsIds.getInstance().getAdMobNative())
                .forNativeAd(nativeAd -> MajidmatanDataBinder.bindAdMobData(holder, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                        loadStartAppNativeAd(holder);
                    }
                }).withNativeAdOptions(adOptions).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Last step of the chain. A null or empty splash list leaves the holder unchanged; otherwise
     * one custom image ad is shown and the rotation index is advanced.
     */
    private void loadCustomNativeAd(final MajidmatanUnifiedNativeAdViewHolder holder) {
        try {
            if (MajidmatanSplashActivity.imagePojos != null) {
                if (MajidmatanSplashActivity.imagePojos.size() == 0) {
                    return;
                }
                // Hides every other ad layout in the holder so only the custom image area is
                // visible.
                holder.getAdView().setVisibility(android.view.View.GONE);
                holder.mTvAdTxCont.setVisibility(android.view.View.GONE);
                holder.nativeAdLayout.setVisibility(android.view.View.GONE);
                holder.rlStartAppParent.setVisibility(android.view.View.GONE);
                holder.rlCustomNative.setVisibility(android.view.View.VISIBLE);
                final MajidmatanImagePojo adsPojo = MajidmatanSplashActivity.imagePojos.get(customAdIndex);
                String imageURL = adsPojo.getAdimage();
                // The file name is the text after the last "/", so a URL ending in
                // ".../img/banner.png" gives "banner.png". Pattern.quote makes split treat "/"
                // literally rather than as a regex.
                String[] splitter = imageURL.split(Pattern.quote("/"));
                // If MajidmatanGetImage.getList() already contains that file name, the image is
                // read from CUSTOM_AD_FOLDER_Path. Otherwise it is fetched from the URL and saved
                // there after it loads.
                if (MajidmatanGetImage.getList().contains(splitter[splitter.length - 1])) {
                    String filepath = MajidmatanConstant.CUSTOM_AD_FOLDER_Path + splitter[splitter.length - 1];
                    Log.d("zzz", "_loadCustomAds: FROM STORAGE " + filepath);
                    // Glide's disk and memory caches are turned off, so each bind reads the file
                    // again. The listener returns false, so Glide still delivers the result to
                    // imgCustomAd.
                    Glide.with(context).setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).load(filepath).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.imgCustomAd);
                } else {
                    Log.d("zzz", "_loadCustomAds: URL");
                    // Same uncached load as above, but from the remote URL. The listener returns
                    // false, so the image is still shown after the save attempt.
                    Glide.with(context).setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).load(adsPojo.getAdimage()).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @SuppressLint("NewApi")
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The image is saved only when write permission is granted. Without it
                            // the image still shows but is fetched from the URL again next time.
                            // Only a BitmapDrawable is saved; an animated image is shown but not saved.
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && resource instanceof BitmapDrawable) {
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                // The file goes into CUSTOM_AD_FOLDER_Path under the same name
                                // that the lookup above searches for, so the next bind of this ad
                                // reads it from storage. try-with-resources closes the stream even
                                // when compress throws.
                                try (FileOutputStream out = new FileOutputStream(MajidmatanConstant.CUSTOM_AD_FOLDER_Path + splitter[splitter.length - 1])) {
                                    // The format is chosen by substring of the lower-cased name.
                                    // "Photo.JPG" becomes JPEG at quality 100 and "icon.png"
                                    // becomes PNG, which is lossless and ignores the quality
                                    // value. Names containing neither write no image data.
                                    if (splitter[splitter.length - 1].toLowerCase().contains("jpg") || splitter[splitter.length - 1].toLowerCase().contains("jpeg")) {
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    } else if (splitter[splitter.length - 1].toLowerCase().contains("png")) {
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                                }
                            }
                            return false;
                        }
                    }).into(holder.imgCustomAd);
                }
                // A tap sets MajidmatanStartActivity.customAdClicked and opens the Play Store
                // details page for the ad's package through an ACTION_VIEW intent.
                holder.rlCustomNative.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        MajidmatanStartActivity.customAdClicked = true;
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + adsPojo.getAdpkg())));
                    }
                });
                // Advances customAdIndex and wraps it to 0 after the last index of
                // MajidmatanSplashActivity.imagepojoname. With three entries, the order is 0, 1,
                // 2, 0.
                if (customAdIndex != (MajidmatanSplashActivity.imagepojoname.size() - 1)) {
                    customAdIndex++;
                } else {
                    customAdIndex = 0;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * There are three outcomes. With no AdMob id, webIntent opens at once. With an odd adCounter,
     * the counter is incremented and webIntent opens. With an even adCounter, the counter is
     * incremented and the interstitial chain starts.
     */
    private void showInterstitialAd() {
        if (MajidmatanMyAdsIds.getInstance().getAdMobInter() != null) {
            if (adCounter % 2 == 0) {
                adCounter += 1;
                // The dialog covers the load and blocks further taps until an ad callback closes
                // it.
                progressDialog.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, MajidmatanMyAdsIds.getInstance().getAdMobInter(), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // Kept in the field so that onAdShowedFullScreenContent can clear
                                // it once the ad is on screen.
                                admobInterstitial = interstitialAd;
                                Log.i(MajidmatanSplashActivity.TAG, "onAdLoaded");
                                try {
                                    // Calls dismiss if the dialog is showing and cancel otherwise.
                                    // An IllegalArgumentException from the dialog is logged so the
                                    // ad flow continues.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    } else {
                                        progressDialog.cancel();
                                    }
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        // Navigation happens only after the user closes the AdMob
                                        // ad.
                                        context.startActivity(webIntent);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        admobInterstitial = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                                // This cast requires context to be an Activity; any other Context
                                // throws ClassCastException here.
                                admobInterstitial.show((Activity) context);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                Log.i(MajidmatanSplashActivity.TAG, loadAdError.getMessage());
                                admobInterstitial = null;
                                // Facebook is tried only when its interstitial id is set.
                                if (MajidmatanMyAdsIds.getInstance().getFbInter() != null) {
                                    facebookInterstitial = new com.facebook.ads.InterstitialAd(context, MajidmatanMyAdsIds.getInstance().getFbInter());
                                    com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder = facebookInterstitial.buildLoadAdConfig();
                                    interstitialAdLoadConfigBuilder.withAdListener(new AbstractAdListener() {
                                        @Override
                                        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                                            if (facebookInterstitial != null) {
                                                facebookInterstitial.destroy();
                                            }
                                            context.startActivity(webIntent);
                                        }

                                        @Override
                                        public void onAdLoaded(com.facebook.ads.Ad ad) {
                                            // The Facebook ad is shown as soon as it loads. The
                                            // dialog is closed later, in onInterstitialDisplayed.
                                            facebookInterstitial.show();
                                        }

                                        @Override
                                        public void onAdClicked(com.facebook.ads.Ad ad) {
                                        }

                                        @Override
                                        public void onError(com.facebook.ads.Ad ad, AdError adError) {
                                            try {
                                                // StartApp is the last fallback, and both of its
                                                // callbacks close the dialog. A received ad is shown
                                                // through showStartAppAd, which opens webIntent
                                                // afterwards, and a failed load opens webIntent
                                                // directly.
                                                startAppAd.loadAd(new com.startapp.sdk.adsbase.adlisteners.AdEventListener() {
                                                    @Override
                                                    public void onReceiveAd(Ad ad) {
                                                        try {
                                                            if (progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                            } else {
                                                                progressDialog.cancel();
                                                            }
                                                        } catch (IllegalArgumentException e) {
                                                            e.printStackTrace();
                                                        }
                                                        showStartAppAd();
                                                    }

                                                    @Override
                                                    public void onFailedToReceiveAd(Ad ad) {
                                                        try {
                                                            if (progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                            } else {
                                                                progressDialog.cancel();
                                                            }
                                                        } catch (IllegalArgumentException e) {
                                                            e.printStackTrace();
                                                        }
                                                        context.startActivity(webIntent);
                                                    }
                                                });
                                            } catch (IllegalArgumentException e) {
                                                e.printStackTrace();
                                            }
                                            Log.d(MajidmatanSplashActivity.TAG, "onError:" + adError.getErrorMessage());
                                            // The failed Facebook ad is destroyed after the
                                            // StartApp load has been started, because nothing
                                            // reads it again.
                                            if (facebookInterstitial != null) {
                                                facebookInterstitial.destroy();
                                            }
                                        }

                                        @Override
                                        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                                            try {
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                } else {
                                                    progressDialog.cancel();
                                                }
                                            } catch (IllegalArgumentException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onLoggingImpression(com.facebook.ads.Ad ad) {
                                        }
                                    });

                                    facebookInterstitial.loadAd(interstitialAdLoadConfigBuilder.build());
                                }
                            }
                        });
            } else {
                adCounter += 1;
                context.startActivity(webIntent);
            }
        } else {
            context.startActivity(webIntent);
        }
    }

    /* Loads a StartApp native ad, falling back to the custom ad on failure */
    private void loadStartAppNativeAd(final MajidmatanUnifiedNativeAdViewHolder holder) {
        // With automatic bitmap download on, the ad's images are fetched before onReceiveAd, so
        // the binder receives them ready to use.
        holder.startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(4)
                .setSecondaryImageSize(2), new com.startapp.sdk.adsbase.adlisteners.AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // Fills the holder's StartApp views, using the adapter's Glide request manager.
                MajidmatanDataBinder.bindStartAppData(holder, requestManager);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                loadCustomNativeAd(holder);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Ad rows are counted here as well, because they occupy indexes of pagepojos.
        return pagepojos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Chosen by position alone. With nativeAdPositions [3, 10], rows 3 and 10 are ads and
        // every other row is a page.
        if (nativeAdPositions.contains(position))
            return nativeAdViewType;
        else
            return normalViewType;
    }



    @SuppressLint({"SetTextI18n", "NewApi", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            // For ad rows, the chain starts only when a Facebook native id is set; otherwise
            // nothing is loaded into the holder. The return keeps ad rows out of the page binding
            // below.
            if (getItemViewType(position) == nativeAdViewType) {
                if (MajidmatanMyAdsIds.getInstance().getFbNative() != null) {
                    loadFacebookNativeAd(holder);
                }
                return;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // An out-of-range index from the type check shows a toast and skips this bind.
            Toast.makeText(context, "Something Wrong, Try Again", Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // Any exception while binding a page row, including a ClassCastException from these
            // casts, is caught by the outer handler, which shows a toast.
            View viewHolder = (View) holder;
            // Builds the title from the page pair, where firstPage is shown plus one. First 4 and
            // last 5 gives "Page No.5". On the last row, first 4 and last 9 gives "Page from 5 to
            // 9". On any other row, the same pair gives "Page from 5 to 10".
            if (((Majidmatanpagepojo) pagepojos.get(position)).getFirstPage() + 1 == ((Majidmatanpagepojo) pagepojos.get(position)).getLastPage()) {
                viewHolder.titleText.setText("Page No." + ((Majidmatanpagepojo) pagepojos.get(position)).getLastPage());
            } else if (position == pagepojos.size() - 1) {
                viewHolder.titleText.setText("Page from " + (((Majidmatanpagepojo) pagepojos.get(position)).getFirstPage() + 1) + " to " + ((Majidmatanpagepojo) pagepojos.get(position)).getLastPage());
            } else {
                viewHolder.titleText.setText("Page from " + (((Majidmatanpagepojo) pagepojos.get(position)).getFirstPage() + 1) + " to " + (((Majidmatanpagepojo) pagepojos.get(position)).getLastPage() + 1));
            }

            if (viewHolder.getBindingAdapterPosition() == MajidmatanMainActivity.sharedPreferences.getInt("prevpos", 0)) {
                viewHolder.checkBox.setButtonDrawable(context.getDrawable(R.drawable.checkunselected));
            }

            // The row whose binding position equals the stored "pos" (default 0) shows the
            // selected drawable, and every other row shows the unselected one.
            if (viewHolder.getBindingAdapterPosition() == MajidmatanMainActivity.sharedPreferences.getInt("pos", 0)) {
                viewHolder.checkBox.setButtonDrawable(context.getDrawable(R.drawable.checkselected));
            } else {
                viewHolder.checkBox.setButtonDrawable(context.getDrawable(R.drawable.checkunselected));
            }

            // Tapping the checkbox of the row that is already selected only redraws it as
            // selected. Tapping any other row's checkbox stores the selection and navigates.
            viewHolder.checkBox.setOnClickListener(v -> {
                if (viewHolder.getBindingAdapterPosition() == MajidmatanMainActivity.sharedPreferences.getInt("pos", 0)) {
                    viewHolder.checkBox.setButtonDrawable(context.getDrawable(R.drawable.checkselected));
                } else {
                    // "prevpos" must be written from the old "pos" before "pos" is overwritten, or
                    // the previous selection would be lost.
                    MajidmatanMainActivity.sharedPreferences.edit().putInt("prevpos", MajidmatanMainActivity.sharedPreferences.getInt("pos", 0)).apply();
                    MajidmatanMainActivity.sharedPreferences.edit().putInt("pos", viewHolder.getBindingAdapterPosition()).apply();
                    // The extras are the key of the first data item, this row's raw page pair
                    // (without the +1 used in the title), and the title shown on screen.
                    webIntent = new Intent(context, MajidmatanWebActivity.class);
                    webIntent.putExtra("link", ((Majidmatandatapojo) datapojos.get(0)).getKey());
                    webIntent.putExtra("firstpage", ((Majidmatanpagepojo) pagepojos.get(position)).getFirstPage());
                    webIntent.putExtra("lastpage", ((Majidmatanpagepojo) pagepojos.get(position)).getLastPage());
                    webIntent.putExtra("tag", viewHolder.titleText.getText().toString());
                    showInterstitialAd();

                }
            });

            // Unlike the checkbox, tapping the title always stores the selection and navigates,
            // even on the row that is already selected.
            viewHolder.titleText.setOnClickListener(view -> {
                try {
                    MajidmatanMainActivity.sharedPreferences.edit().putInt("prevpos", MajidmatanMainActivity.sharedPreferences.getInt("pos", 0)).apply();
                    MajidmatanMainActivity.sharedPreferences.edit().putInt("pos", viewHolder.getBindingAdapterPosition()).apply();

                    webIntent = new Intent(context, MajidmatanWebActivity.class);
                    webIntent.putExtra("link", ((Majidmatandatapojo) datapojos.get(0)).getKey());
                    webIntent.putExtra("firstpage", ((Majidmatanpagepojo) pagepojos.get(position)).getFirstPage());
                    webIntent.putExtra("lastpage", ((Majidmatanpagepojo) pagepojos.get(position)).getLastPage());
                    webIntent.putExtra("tag", viewHolder.titleText.getText().toString());
                    showInterstitialAd();
                } catch (NullPointerException npException) {
                    // A NullPointerException during the click, for example a null key or list
                    // entry, is reported with a toast instead of crashing.
                    Toast.makeText(context, "Something Wrong, Try Again", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            try {
                Toast.makeText(context, "Something Wrong, Try Again", Toast.LENGTH_LONG).show();
            } catch (ArrayIndexOutOfBoundsException e1) {
                Toast.makeText(context, "Something Wrong, Try Again", Toast.LENGTH_LONG).show();
            }
        }
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad rows inflate the native ad layout, whose holder has the views for every ad network in
        // the chain.
        if (viewType == nativeAdViewType) {
            @SuppressLint("InflateParams") final android.view.View unifiedNativeLayoutView = LayoutInflater.from(context).inflate(R.layout.majidmatanraw_item_admob, parent, false);
            return new MajidmatanUnifiedNativeAdViewHolder(unifiedNativeLayoutView);
        }
        // Page rows inflate the list item layout that holds the title text and the checkbox.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        android.view.View viewRecyclerView = inflater.inflate(R.layout.majidmatanitem_recycler, parent, false);
        return new View(viewRecyclerView);
    }


}
