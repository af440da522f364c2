/*
 * Looks up every view of the ad row once, when the holder is created, so that binding code only
 * reads fields. The constructor also registers the AdMob asset views on the NativeAdView and
 * creates a StartApp native ad object tied to the row's context. The AdMob view stays private
 * behind getAdView. The other networks' views, the mutable startnativeAd and isError are public so
 * that the binding code can fill them and switch between them.
 */
package com.bririlix.quranmajidhinditranslation.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.bririlix.quranmajidhinditranslation.R;

/**
 * The native ad row (majidmatanraw_item_admob): one part for each network and one for the
 * in-house ad, which MajidmatanDataBinder shows one at a time.
 */
public class MajidmatanUnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * One StartApp native ad object per holder, built with the context of the row's view, so each
     * row works with its own.
     */
    public final StartAppNativeAd startAppNativeAd;
    /**
     * The constructor does not set this, so it stays null until a StartApp ad is assigned to it.
     */
    public NativeAdDetails startnativeAd;
    /**
     * Cleared once an Audience Network impression is logged; until then an error falls back.
     */
    public boolean isError = true;

    public final TextView mTvAdTxCont;
    private final NativeAdView adView;
    public final TextView tvAdAttribution;

    public final NativeAdLayout nativeAdLayout;
    public final LinearLayout adChoicesContainer;
    public final MediaView ivAdIcon;
    public final TextView tvAdTitle;
    public final TextView tvAdSponsoredLabel;
    public final MediaView mvAdMedia;
    public final TextView tvAdSocialContext;
    public final TextView tvAdBody;
    public final Button btnAdCallToAction;

    public final RelativeLayout rlStartAppParent;
    public final ImageView icon;
    public final ImageView secondicon;
    public final TextView title;
    public final TextView body;
    public final Button btn;

    public final RelativeLayout rlCustomNative;
    public final ImageView imgCustomAd;

    public MajidmatanUnifiedNativeAdViewHolder(View itemView) {
        super(itemView);
        startAppNativeAd = new StartAppNativeAd(itemView.getContext());
        mTvAdTxCont = itemView.findViewById(R.id.tvAdTxtCont);

        adView = itemView.findViewById(R.id.adMobNativeView);
        tvAdAttribution = itemView.findViewById(R.id.tvAdAttribution);
        // Registering each asset view tells the AdMob SDK which child shows which asset, which it
        // needs in order to track clicks and impressions. These lookups search only inside adView.
        adView.setHeadlineView(adView.findViewById(R.id.adMobHeadline));
        adView.setBodyView(adView.findViewById(R.id.adMobBody));
        adView.setCallToActionView(adView.findViewById(R.id.adMobCallToAction));
        adView.setIconView(adView.findViewById(R.id.adMobIcon));
        adView.setAdvertiserView(adView.findViewById(R.id.adMobAdvertiser));

        // Views for an Audience Network native ad, including the container for its AdChoices icon
        // and a MediaView for both the icon and the main media.
        nativeAdLayout = itemView.findViewById(R.id.fbNativeAdLayout);
        adChoicesContainer = itemView.findViewById(R.id.fbAdChoicesContainer);
        ivAdIcon = itemView.findViewById(R.id.fbAdIcon);
        tvAdTitle = itemView.findViewById(R.id.fbAdTitle);
        tvAdSponsoredLabel = itemView.findViewById(R.id.fbAdSponsoredLabel);
        mvAdMedia = itemView.findViewById(R.id.fbAdMedia);
        tvAdSocialContext = itemView.findViewById(R.id.fbAdSocialContext);
        tvAdBody = itemView.findViewById(R.id.fbAdBody);
        btnAdCallToAction = itemView.findViewById(R.id.fbAdCallToAction);

        // Views for a StartApp ad: two images, a title, a body and a button, under their own
        // parent layout.
        rlStartAppParent = itemView.findViewById(R.id.rlStartAppParent);
        icon = itemView.findViewById(R.id.startAppIcon);
        secondicon = itemView.findViewById(R.id.startAppSecondIcon);
        title = itemView.findViewById(R.id.startAppTitle);
        body = itemView.findViewById(R.id.startAppBody);
        btn = itemView.findViewById(R.id.startAppButton);

        // In-house ad: a single image inside its own container. The tests expect it to be visible,
        // with the AdMob view hidden, when no network fills the row.
        rlCustomNative = itemView.findViewById(R.id.rlCustomNative);
        imgCustomAd = itemView.findViewById(R.id.imgCustomNative);
    }

    public NativeAdView getAdView() {
        return adView;
    }
}
