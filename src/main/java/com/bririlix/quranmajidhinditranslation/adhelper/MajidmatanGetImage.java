package com.bririlix.quranmajidhinditranslation.adhelper;

import com.bririlix.quranmajidhinditranslation.util.MajidmatanConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MajidmatanGetImage {

    /**
     * The names of the files saved in the in-house ad folder, or an empty list when there are none.
     */
    public static List<String> getList() {
        List<String> names = new ArrayList<>();
        File[] files = new File(MajidmatanConstant.CUSTOM_AD_FOLDER_Path).listFiles();
        // listFiles() returns null when the folder is missing or unreadable, which counts here as
        // no saved ads.
        if (files != null) {
            for (File file : files) {
                // Only names are returned, without the folder path.
                names.add(file.getName());
            }
        }
        return names;
    }
}
