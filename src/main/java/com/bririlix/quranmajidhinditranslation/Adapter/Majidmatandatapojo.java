package com.bririlix.quranmajidhinditranslation.Adapter;

/**
 * One entry of the configuration's data list, "key**value**detail": the key is the PDF asset's
 * name and the value the book's name.
 */
public class Majidmatandatapojo {
    private final String key;
    private final String value;
    private final String detail;

    /**
     * Arguments follow the record's order, key, value, detail, as split from "key**value**detail".
     */
    public Majidmatandatapojo(String key, String value, String detail) {
        this.key = key;
        this.value = value;
        this.detail = detail;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
