/*
 * Shows a start screen that loads a PDF from the app's assets, offers buttons to open the reader,
 * rate, share, open other screens and open a web page in a custom tab, and fills one ad slot
 * through a fallback chain. onCreate binds the views, asks for storage permission when it is
 * missing, then starts the Facebook native ad. Its error starts AdMob, whose failure starts
 * StartApp in the same view holder, whose failure shows a custom image ad from the splash list.
 * The shared application object supplies the data list; its first entry gives both the asset path
 * and the name passed to the reader. loadComplete stores the page count that the start button
 * forwards, and the back key opens a rate dialog instead of leaving.
 */
package com.bririlix.quranmajidhinditranslation.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.bririlix.quranmajidhinditranslation.Adapter.Majidmatandatapojo;
import com.bririlix.quranmajidhinditranslation.Pojo.MajidmatanImagePojo;
import com.bririlix.quranmajidhinditranslation.R;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanBannerLifeCycle;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanBannerLoader;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanDataBinder;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanGetImage;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanMyAdsIds;
import com.bririlix.quranmajidhinditranslation.util.MajidmatanConstant;
import com.bririlix.quranmajidhinditranslation.util.MajidmatanUtilHelper;
import com.bririlix.quranmajidhinditranslation.viewholder.MajidmatanUnifiedNativeAdViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * The activity is its own click listener for the menu buttons and its own PDFView load,
 * page-change and page-error listener, so the PDF builder in onCreate receives this.
 */
public class MajidmatanStartActivity extends AppCompatActivity implements View.OnClickListener, OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    /**
     * Filled from the application in onCreate. Only the first entry is read, cast to
     * Majidmatandatapojo, so the list must hold at least one entry of that type.
     */
    ArrayList<Object> dataList;
    MajidmatanMyApplication app;
    PDFView pdfView;
    /**
     * Set by the Facebook impression callback. Once it is true, loadCustomAd returns at once, so
     * the custom ad never replaces a Facebook ad that logged an impression.
     */
    boolean impressionLogged;
    /**
     * Zero until loadComplete runs. The start button sends whatever value it holds at the moment
     * of the tap.
     */
    int pageCount = 0;

    /**
     * Within this class it is set when the custom ad image is tapped and cleared in onResume and
     * onDestroy. Being public and static, other classes can read it.
     */
    public static boolean customAdClicked = false;

    /**
     * Placeholder text over the ad slot. Each successful ad path hides it.
     */
    private TextView singleAdText;
    private RelativeLayout bannerLayout;
    private RelativeLayout nativeAdContainer;
    private RelativeLayout customAdContainer;
    private NativeAd fbNativeAd;
    private ImageView customAdImage;
    private TextView adText;

    /**
     * Third step of the chain, reached when AdMob fails. Requests a StartApp native ad into the
     * holder inflated from the AdMob layout. An IllegalArgumentException during binding is logged
     * and leaves the slot unchanged; a failed request moves on to the custom ad.
     */
    private void loadStartAppNativeAd(MajidmatanUnifiedNativeAdViewHolder holder) {
        NativeAdPreferences nativePrefs = new NativeAdPreferences()
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(4)
                .setSecondaryImageSize(2);
        AdEventListener adEventListener = new AdEventListener() {
            @Override
            public void onReceiveAd(@NonNull Ad ad) {
                try {
                    MajidmatanDataBinder.bindStartAppData(holder, Glide.with(MajidmatanStartActivity.this));
                    nativeAdContainer.addView(holder.itemView);
                    singleAdText.setVisibility(View.GONE);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                loadCustomAd();
            }
        };

        holder.startAppNativeAd.loadAd(nativePrefs, adEventListener);
    }

    /**
     * Makes the custom ad folder under the app's external Downloads directory; mkdirs also creates
     * missing parents, and its result is not checked. It runs only while write permission is held,
     * either at start or after a grant.
     */
    private void createCustomAdFolder() throws IOException {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), MajidmatanConstant.CUSTOM_AD_FOLDER);

        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Skipped when no StartApp id is configured. The StartApp splash ad is turned off right after
     * init.
     */
    private void initStartAppSdk() {
        if (MajidmatanMyAdsIds.getInstance().getStartAppId() != null) {
            StartAppSDK.init(this, MajidmatanMyAdsIds.getInstance().getStartAppId(), false);
            StartAppAd.disableSplash();
        }
    }

    /**
     * Second step of the chain, reached only from the Facebook error callback when an AdMob native
     * id exists. The layout is inflated with a null parent and has no layout params until it is
     * added to nativeAdContainer. If this load fails, the same holder is handed to StartApp. Video
     * ads start muted.
     */
    private void loadAdMobNativeAd() {
        @SuppressLint("InflateParams") View nativeAdView = LayoutInflater.from(MajidmatanStartActivity.this).inflate(R.layout.majidmatanraw_item_admob, null);

        MajidmatanUnifiedNativeAdViewHolder holder = new MajidmatanUnifiedNativeAdViewHolder(nativeAdView);

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        AdLoader.Builder builder = new AdLoader.Builder(MajidmatanStartActivity.this, MajidmatanMyAdsIds.getInstance().getAdMobNative());

        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull @NotNull com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                MajidmatanDataBinder.bindAdMobData(holder, nativeAd);
                nativeAdContainer.addView(holder.itemView);
                singleAdText.setVisibility(View.GONE);
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                loadStartAppNativeAd(holder);
            }
        }).withNativeAdOptions(adOptions).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Kept in a field because onPause, onResume and onDestroy pass it to
     * MajidmatanBannerLifeCycle.
     */
    private void loadBanner() {
        bannerLayout = findViewById(R.id.rlBannerStart);
        MajidmatanBannerLoader.build(MajidmatanStartActivity.this, bannerLayout);
    }

    /**
     * Last step of the chain. It does nothing if a Facebook impression was logged or the splash
     * list is null or empty. Otherwise it swaps the native container for the custom one and shows
     * the first entry's image: from the saved copy when its file name is in
     * MajidmatanGetImage.getList(), else from its URL while saving a copy. An
     * IllegalArgumentException, which Glide.with throws for a destroyed activity, is logged.
     */
    private void loadCustomAd() {
        try {
            if (!impressionLogged) {
                List<MajidmatanImagePojo> pojoList = MajidmatanSplashActivity.imagePojos;
                if (pojoList == null || pojoList.size() == 0) {
                    return;
                }
                nativeAdContainer.setVisibility(View.GONE);
                customAdContainer.setVisibility(View.VISIBLE);

                MajidmatanImagePojo pojo = pojoList.get(0);
                // The file name is the last slash-separated part of the image address: for example
                // "a/b/banner.png" splits into "a", "b" and "banner.png", giving "banner.png".
                // Pattern.quote makes the split treat the slash literally.
                String[] contenturlSplit = pojo.getAdimage().split(Pattern.quote("/"));
                String filePath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + MajidmatanConstant.CUSTOM_AD_FOLDER;
                // Stored globally with a trailing slash. The image saved below appends the file name
                // directly to it.
                MajidmatanConstant.CUSTOM_AD_FOLDER_Path = filePath + "/";

                // The saved copy is matched by file name only, so any image served under an
                // already saved name is shown from storage.
                if (MajidmatanGetImage.getList().contains(contenturlSplit[contenturlSplit.length - 1])) {
                    String imagePath = MajidmatanConstant.CUSTOM_AD_FOLDER_Path + "/" + contenturlSplit[contenturlSplit.length - 1];

                    Log.d("zzz", "_loadCustomAds: FROM STORAGE " + imagePath);
                    // Memory and disk caching are off, so each display reads the file or URL again
                    // rather than a Glide cache. Both listeners return false, which lets Glide
                    // still place the image into customAdImage.
                    Glide.with(MajidmatanStartActivity.this).setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).load(imagePath)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The ad label appears and the placeholder hides only once an
                                    // image is ready. On failure both stay as they were, while the
                                    // native container is already hidden.
                                    adText.setVisibility(View.VISIBLE);
                                    singleAdText.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(customAdImage);

                } else {
                    Log.d("zzz", "_loadCustomAds: URL");
                    Glide.with(MajidmatanStartActivity.this).setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).load(pojo.getAdimage())
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @SuppressLint("NewApi")
                                @Override
                                public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    adText.setVisibility(View.VISIBLE);
                                    singleAdText.setVisibility(View.GONE);

                                    // Only a BitmapDrawable is saved; an animated image is shown
                                    // but not saved.
                                    if (!(resource instanceof BitmapDrawable))
                                        return false;
                                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();

                                    // Without write permission the image is shown but no copy is
                                    // kept, so the next start loads it from the URL again.
                                    if (!hasStoragePermission())
                                        return false;

                                    // Cache the downloaded ad image in the custom ad folder
                                    try (FileOutputStream os = new FileOutputStream(MajidmatanConstant.CUSTOM_AD_FOLDER_Path + contenturlSplit[contenturlSplit.length - 1])) {
                                        // The format follows the file name, compared in lower
                                        // case. A name containing jpg or jpeg is written as JPEG
                                        // and one containing png as PNG, both at quality 100. Any
                                        // other name writes nothing into the opened stream.
                                        if (contenturlSplit[contenturlSplit.length - 1].toLowerCase().contains("jpg") || contenturlSplit[contenturlSplit.length - 1].toLowerCase().contains("jpeg")) {
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                                        } else if (contenturlSplit[contenturlSplit.length - 1].toLowerCase().contains("png")) {
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Any write failure is also shown to the user as a long
                                        // toast carrying the exception message.
                                        Toast.makeText(MajidmatanStartActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                    return false;
                                }
                            }).into(customAdImage);

                }

                // Sets customAdClicked before opening the store web page for the package of the
                // same first entry, captured as pojo above.
                customAdImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customAdClicked = true;
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pojo.getAdpkg())));
                    }
                });
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }


    }

    /**
     * The lookup throws NameNotFoundException when the com.android.chrome package is absent, and
     * that maps to false.
     */
    private boolean isChromeInstalled() {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * True only when an active network exists and reports itself connected. onCreate closes the
     * screen when this is false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE. Both folder creation and saving the custom ad image
     * depend on it.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * First step of the chain and its only entry point, so with no Facebook native id no ad loads
     * and the placeholder stays. The ad loads with media caching off, onAdLoaded then requests the
     * media, and only onMediaDownloaded renders and adds the view. An error moves on to AdMob when
     * its id is set.
     */
    public void showNativeAd() {
        if (MajidmatanMyAdsIds.getInstance().getFbNative() != null) {
            fbNativeAd = new NativeAd(MajidmatanStartActivity.this, MajidmatanMyAdsIds.getInstance().getFbNative());
            NativeAdBase.NativeAdLoadConfigBuilder loadAdConfig = fbNativeAd.buildLoadAdConfig();
            loadAdConfig.withAdListener(new NativeAdListener() {
                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    // Later failures in the chain still reach loadCustomAd, which checks this flag
                    // and stops there.
                    impressionLogged = true;

                    Log.d("zzzz", "Native Ad impression logged callback");
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    if (MajidmatanMyAdsIds.getInstance().getAdMobNative() != null) {
                        loadAdMobNativeAd();
                    }
                }

                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                    // Create native UI using the ad metadata.
                    NativeAdViewAttributes attributes = new NativeAdViewAttributes(MajidmatanStartActivity.this);
                    attributes.setButtonColor(Color.BLUE);
                    attributes.setButtonTextColor(Color.WHITE);
                    attributes.setBackgroundColor(ContextCompat.getColor(MajidmatanStartActivity.this, R.color.native_ad_background));
                    // Renders the library's template view with a blue button, white button text
                    // and the app's background colour. It is added at full width and 400 dp tall,
                    // converted to pixels by MajidmatanUtilHelper.dpToPx.
                    View adView = NativeAdView.render(MajidmatanStartActivity.this, fbNativeAd, attributes);

                    nativeAdContainer.addView(adView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MajidmatanUtilHelper.dpToPx(400)));
                    singleAdText.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    if (fbNativeAd == null && fbNativeAd != ad) {
                        return;
                    }
                    fbNativeAd.downloadMedia();
                }
            });
            if (!fbNativeAd.isAdLoaded()) {
                loadAdConfig.withMediaCacheFlag(NativeAdBase.MediaCacheFlag.NONE);

                fbNativeAd.loadAd(loadAdConfig.build());
            }
        }
    }

    /**
     * PDFView calls this once the document has opened. The page count is kept for the start
     * button, then the view is hidden, so the document is not shown on this screen.
     */
    @Override
    public void loadComplete(int nbPages) {
        pageCount = nbPages;
        Log.d("zzz", "loadComplete: " + nbPages);
        pdfView.setVisibility(View.GONE);
    }

    /**
     * Replaces the default back action, so the back key never leaves directly; the rate dialog
     * decides what happens.
     */
    @Override
    public void onBackPressed() {
        rateDialog();
    }

    /**
     * Ids not listed in the switch do nothing. The rate button tries the market scheme first and
     * falls back to the store web page when no app can handle it.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rate:
                Uri uri = Uri
                        .parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.more:
                startActivity(new Intent(MajidmatanStartActivity.this, MajidmatanMoreActivity.class));
                break;
            case R.id.privacy:
                startActivity(new Intent(MajidmatanStartActivity.this, MajidmatanPrivacyActivity.class));
                break;
            // The share intent is started directly, without a chooser. Its text holds the app name
            // and the store web address.
            case R.id.share:
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "Download "
                        + getString(R.string.app_name)
                        + " App at: " + "https://play.google.com/store/apps/details?id="
                        + getPackageName());
                share.setType("text/plain");
                startActivity(share);
                break;
            // Passes pageCount, which is zero if loadComplete has not run yet, and the name from
            // the first data entry to MajidmatanMainActivity under the extras "pages" and "name".
            case R.id.start:
                Intent in = new Intent(MajidmatanStartActivity.this, MajidmatanMainActivity.class);
                in.putExtra("pages", pageCount);
                String name = ((Majidmatandatapojo) dataList.get(0)).getValue();

                in.putExtra("name", name);
                startActivity(in);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.majidmatanactivity_start);

        // The cast needs MajidmatanMyApplication to be the registered application class, or it
        // throws ClassCastException.
        app = (MajidmatanMyApplication) getApplicationContext();
        dataList = app.getData();

        // StartApp is set up before any ad load, so it is initialised before the chain can reach
        // it.
        initStartAppSdk();

        loadBanner();

        // With permission the folder is created now. Otherwise a request with code 999 goes out,
        // and onRequestPermissionsResult creates the folder after a grant.
        if (hasStoragePermission()) {
            try {
                createCustomAdFolder();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 999);
        }

        // These fields must be bound before showNativeAd starts any ad load, because every ad
        // callback writes to them.
        customAdContainer = findViewById(R.id.rlCustomAd);
        customAdImage = findViewById(R.id.imgCustomAd);
        adText = findViewById(R.id.tvAdTxt);
        singleAdText = findViewById(R.id.tvAdTxtSingle);

        // pdfView and nativeAdContainer are bound before showNativeAd and the PDF load below,
        // which both use them.
        pdfView = findViewById(R.id.pdfrecycler);
        nativeAdContainer = findViewById(R.id.rlNative);

        // Opens the URL from getQurekaURL in a custom tab with the same toolbar colour and
        // animations in both branches. When the com.android.chrome package exists the tab is
        // pinned to it; otherwise the system picks a handler. The new-task flag is required
        // because launchUrl receives the application context, not the activity. Any exception,
        // such as a null or unparsable URL, is logged and the tap does nothing.
        ImageView qurekaImage = findViewById(R.id.qurekaads);
        qurekaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final boolean ischrome = isChromeInstalled();

                try {

                    if (ischrome) {

                        final CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                        intentBuilder.setToolbarColor(Color.parseColor("#9c6700"));
                        intentBuilder.setStartAnimations(getApplicationContext(), R.anim.islamicslide_in_right, R.anim.islamicslide_out_left);
                        intentBuilder.setExitAnimations(getApplicationContext(), R.anim.islamicslide_in_left, R.anim.islamicslide_out_right);

                        final CustomTabsIntent customTabsIntent = intentBuilder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(MajidmatanMyAdsIds.getInstance().getQurekaURL()));

                    } else {

                        final CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                        intentBuilder.setToolbarColor(Color.parseColor("#9c6700"));
                        intentBuilder.setStartAnimations(getApplicationContext(), R.anim.islamicslide_in_right, R.anim.islamicslide_out_left);
                        intentBuilder.setExitAnimations(getApplicationContext(), R.anim.islamicslide_in_left, R.anim.islamicslide_out_right);
                        final CustomTabsIntent customTabsIntent = intentBuilder.build();
                        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(MajidmatanMyAdsIds.getInstance().getQurekaURL()));

                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }
            }
        });

        // Starts the ad chain only after every view its callbacks write to has been bound.
        showNativeAd();

        // The PDF comes from assets, yet the screen still requires a connection: without one a
        // toast is shown and the activity finishes.
        if (isNetworkConnected()) {
            try {
                // The asset path comes from getKey of the first data entry. The start button
                // takes the display name from getValue of that same entry.
                pdfView.fromAsset(((Majidmatandatapojo) dataList.get(0)).getKey()).defaultPage(0).onPageChange(this).enableAnnotationRendering(true).onLoad(MajidmatanStartActivity.this).scrollHandle(new DefaultScrollHandle(this)).spacing(10).onPageError(this).pageFitPolicy(FitPolicy.BOTH).load();
            } catch (NullPointerException ex) {
                // A NullPointerException from this chain, for example from a null data list, gets
                // the same toast and finish as having no connection.
                Toast.makeText(MajidmatanStartActivity.this, "Please Check Your Connection.", Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            Toast.makeText(MajidmatanStartActivity.this, "Please Check Your Connection.", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Clears the static click flag, then releases the banner and the Facebook ad if one was
     * created.
     */
    @Override
    protected void onDestroy() {
        customAdClicked = false;

        super.onDestroy();

        MajidmatanBannerLifeCycle.onDestroy(bannerLayout);
        if (fbNativeAd != null) {
            fbNativeAd.destroy();
        }
    }

    /**
     * Page changes and page errors are only logged; neither changes what the screen shows.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        Log.d("zzz", "onPageChanged: ");

    }

    @Override
    public void onPageError(int page, Throwable t) {
        Log.d("zzz", "onPageError: " + t.getMessage());

    }

    /**
     * Pausing is forwarded to the banner.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MajidmatanBannerLifeCycle.onPause(bannerLayout);
    }

    /**
     * Only request code 999 and the first result are checked. That first result is
     * WRITE_EXTERNAL_STORAGE, the first permission in the request made in onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 999 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                createCustomAdFolder();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clearing the flag here resets it whenever this screen comes back to the front, for example
     * after the store page opened from the custom ad.
     */
    @Override
    protected void onResume() {
        super.onResume();
        customAdClicked = false;

        MajidmatanBannerLifeCycle.onResume(bannerLayout);
    }

    /**
     * Rate Us opens the store with the same market-then-web fallback as the rate button. No Thanks
     * closes every activity in this task affinity and then ends the process with System.exit(0).
     * Cancelling the dialog with back or an outside tap just closes it and leaves the screen open.
     */
    public void rateDialog() {
        AlertDialog.Builder ratedialog = new AlertDialog.Builder(MajidmatanStartActivity.this);
        ratedialog.setIcon(R.mipmap.ic_launcher);
        ratedialog.setTitle(getString(R.string.app_name));
        ratedialog.setMessage("Thanks for using the application. If You Like " + getString(R.string.app_name) + " App Please Rate Us! Your feedback is important for us!");
        ratedialog.setPositiveButton("Rate Us",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        Uri uri = Uri
                                .parse("market://details?id="
                                        + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }

                    }
                });

        ratedialog.setNegativeButton("No Thanks",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        finishAffinity();
                        System.exit(0);

                    }
                });

        ratedialog.create();
        ratedialog.show();
    }
}
