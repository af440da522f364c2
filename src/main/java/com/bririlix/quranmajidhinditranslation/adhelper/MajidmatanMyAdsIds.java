/*
 * Holds the ad unit ids and related settings for every network in one lazily created shared
 * instance, which the ad helpers read through getInstance. Fields other than qurekaUrl stay null
 * until their setters run. Readers such as the banner loader treat a null id as a sign to skip
 * that network.
 */
package com.bririlix.quranmajidhinditranslation.adhelper;

public class MajidmatanMyAdsIds {
    /**
     * Public and mutable, so code can also replace the instance directly without going through
     * getInstance.
     */
    public static MajidmatanMyAdsIds myAdsIds;
    private String adMobAppOpenId;
    private String adMobBannerId;
    private String adMobInterId;
    private String adMobNativeId;
    private String fbBannerId;
    private String fbInterId;
    private String fbNativeId;
    private String startAppId;
    private String qurekaUrl = "";

    /**
     * Synchronized so that two threads calling it for the first time at once get the same
     * instance.
     */
    public static synchronized MajidmatanMyAdsIds getInstance() {
        if (myAdsIds == null) {
            myAdsIds = new MajidmatanMyAdsIds();
        }
        return myAdsIds;
    }

    public String getAdMobAppOpen(){return adMobAppOpenId;}
    /**
     * Returns null until setAdMobBanner is called; the banner loader then loads no banner at all.
     */
    public String getAdMobBanner() {
        return adMobBannerId;
    }

    public String getAdMobInter() {
        return adMobInterId;
    }

    public String getAdMobNative() {
        return adMobNativeId;
    }

    /**
     * A null value here ends the banner fallback chain before Start.io is tried.
     */
    public String getFbBanner() {
        return fbBannerId;
    }

    public String getFbInter() {
        return fbInterId;
    }

    public String getFbNative() {
        return fbNativeId;
    }

    public String getStartAppId() {
        return startAppId;
    }

    public String getQurekaURL(){return qurekaUrl;}

    public void setAdMobAppOpen(String adMobAppOpenId) {
        this.adMobAppOpenId = adMobAppOpenId;
    }

    public void setAdMobBanner(String adMobBanner) {
        this.adMobBannerId = adMobBanner;
    }

    public void setAdMobInter(String adMobInter) {
        this.adMobInterId = adMobInter;
    }

    public void setAdMobNative(String adMobNative) {
        this.adMobNativeId = adMobNative;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBannerId = fbBanner;
    }

    public void setFbInter(String fbInter) {
        this.fbInterId = fbInter;
    }

    public void setFbNative(String fbNative) {
        this.fbNativeId = fbNative;
    }

    public void setStartAppId(String startAppId) {
        this.startAppId = startAppId;
    }

    public void setQurekaURL(String qurekaUrl){this.qurekaUrl = qurekaUrl;}

}
