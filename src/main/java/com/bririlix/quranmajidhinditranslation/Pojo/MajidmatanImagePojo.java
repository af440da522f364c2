package com.bririlix.quranmajidhinditranslation.Pojo;

/**
 * One in-house image ad. The splash builds it from a record "package**image URL[**name]".
 */
public class MajidmatanImagePojo {
    private final String adimage;
    /**
     * Clicking the ad opens the store page of this package.
     */
    private final String adpkg;
    private final String adname;

    /**
     * Two-field records use this constructor, so their name stays null.
     */
    public MajidmatanImagePojo(String adimage, String adpkg) {
        this(adimage, adpkg, null);
    }

    public MajidmatanImagePojo(String adimage, String adpkg, String adname) {
        this.adimage = adimage;
        this.adpkg = adpkg;
        this.adname = adname;
    }

    public String getAdimage() {
        return adimage;
    }

    public String getAdpkg() {
        return adpkg;
    }
}
