/*
 * Fills a shared native-ad view holder from one of three sources. These are an Audience Network
 * native ad, a Google Mobile Ads native ad, or the first ad held by the holder's Start.io native
 * ad object. Each constructor first sets which of the holder's containers are visible and then
 * fills the fields, so one holder can be rebound to another network. The static methods only run
 * the matching constructor for these side effects. Binding ends by registering views with the
 * network's SDK, which then handles clicks and impressions.
 */
package com.bririlix.quranmajidhinditranslation.adhelper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.facebook.ads.AdOptionsView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.bririlix.quranmajidhinditranslation.R;
import com.bririlix.quranmajidhinditranslation.viewholder.MajidmatanUnifiedNativeAdViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MajidmatanDataBinder {

    public static void bindAdMobData(MajidmatanUnifiedNativeAdViewHolder holder, NativeAd unifiedNativeAd) {
        // The int argument only selects the Google Mobile Ads constructor overload.
        new MajidmatanDataBinder(holder, unifiedNativeAd,0);
    }

    public static void bindData(MajidmatanUnifiedNativeAdViewHolder holder, com.facebook.ads.NativeAd unifiedNativeAd) {
        new MajidmatanDataBinder(holder, unifiedNativeAd);
    }


    public static void bindStartAppData(MajidmatanUnifiedNativeAdViewHolder holder, RequestManager requestManager){
        new MajidmatanDataBinder(holder,requestManager);
    }
    public MajidmatanDataBinder(MajidmatanUnifiedNativeAdViewHolder holder, com.facebook.ads.NativeAd unifiedNativeAd) {
        holder.nativeAdLayout.setVisibility(View.VISIBLE);
        // Old options views are removed so that rebinding the holder does not stack a second one
        // beside the new one.
        holder.adChoicesContainer.removeAllViews();
        holder.getAdView().setVisibility(View.GONE);
        holder.mTvAdTxCont.setVisibility(View.GONE);

        holder.tvAdTitle.setText(unifiedNativeAd.getAdvertiserName());
        holder.tvAdBody.setText(unifiedNativeAd.getAdBodyText());
        holder.tvAdSponsoredLabel.setText(R.string.sponsored);
        holder.tvAdSocialContext.setText(unifiedNativeAd.getAdSocialContext());
        holder.btnAdCallToAction.setText(unifiedNativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        holder.btnAdCallToAction.setVisibility(unifiedNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        AdOptionsView adOptionsView = new AdOptionsView(holder.getAdView().getContext(), unifiedNativeAd, holder.nativeAdLayout);
        // Inserted at index 0, ahead of anything else in the container.
        holder.adChoicesContainer.addView(adOptionsView, 0);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(holder.ivAdIcon);
        clickableViews.add(holder.mvAdMedia);
        clickableViews.add(holder.btnAdCallToAction);

        // The whole layout is registered along with the media and icon views, but only the icon,
        // media and button in the list respond to clicks.
        unifiedNativeAd.registerViewForInteraction(holder.nativeAdLayout, holder.mvAdMedia, holder.ivAdIcon, clickableViews);
    }

    public MajidmatanDataBinder(MajidmatanUnifiedNativeAdViewHolder holder, NativeAd unifiedNativeAd,int data) {

        NativeAdView adView = holder.getAdView();
        adView.setVisibility(View.VISIBLE);
        holder.mTvAdTxCont.setVisibility(View.GONE);
        // Hides the Audience Network container so only the Google view shows in a reused holder.
        holder.nativeAdLayout.setVisibility(View.GONE);

        holder.tvAdAttribution.setVisibility(View.VISIBLE);

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(unifiedNativeAd.getHeadline());

        // Missing body, call-to-action or advertiser fields become INVISIBLE and keep their space,
        // while a missing icon becomes GONE. requireNonNull throws if the ad view has no such
        // slot.
        if (unifiedNativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }

        if (unifiedNativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }

        if (unifiedNativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called after every field is filled, handing the ad to the view for click and impression
        // tracking.
        adView.setNativeAd(unifiedNativeAd);
    }

    public MajidmatanDataBinder(MajidmatanUnifiedNativeAdViewHolder holder, RequestManager requestManager) {
        holder.getAdView().setVisibility(View.GONE);
        holder.mTvAdTxCont.setVisibility(View.GONE);
        holder.nativeAdLayout.setVisibility(View.GONE);
        holder.rlStartAppParent.setVisibility(View.VISIBLE);
        // Reads ads already loaded into the holder's Start.io object; this constructor starts no
        // load.
        ArrayList<NativeAdDetails> ads = holder.startAppNativeAd.getNativeAds();          // get NativeAds list

        // With an empty list, startnativeAd keeps whatever value the holder already had, or null
        // if none was set.
        if (ads.size() > 0) {
            holder.startnativeAd = ads.get(0);
        }

        if (holder.startnativeAd == null || holder.icon == null || holder.secondicon == null || holder.title == null || holder.body == null || holder.btn == null) {
            return; // If no ad or any element of the layout was not inflated, there is nothing to show
        }


        // Load images
        requestManager.load(holder.startnativeAd.getSecondaryImageBitmap()).into(holder.icon);
        // Glide loads the secondary bitmap into icon and the main bitmap into secondicon.
        requestManager.load(holder.startnativeAd.getImageBitmap()).into(holder.secondicon);
        // Set data
        holder.title.setText(holder.startnativeAd.getTitle());
        holder.body.setText(holder.startnativeAd.getDescription());

        // The button reads as the install label for app ads and the go label otherwise.
        if (holder.startnativeAd.isApp()) {
            holder.btn.setText(R.string.install);
        } else {
            holder.btn.setText(R.string.go);
        }

        holder.startnativeAd.registerViewForInteraction(holder.btn); // register button so clicking will work
    }


}
