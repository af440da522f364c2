package com.bririlix.quranmajidhinditranslation.util;

/**
 * These are plain static fields, so the path is one value for the whole process.
 */
public class MajidmatanConstant {
    /**
     * The in-house ad folder under the app's external Downloads directory.
     */
    public static final String CUSTOM_AD_FOLDER = "/CustomAds";
    /**
     * The full path of that folder, with a trailing slash, once the start screen has set it.
     */
    public static String CUSTOM_AD_FOLDER_Path = "";
}
