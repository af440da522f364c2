package com.bririlix.quranmajidhinditranslation.Adapter;

/**
 * One app of the "more apps" list, "name**package**icon URL".
 */
public class Majidmatanmorepojo {
    private final String name;
    private final String pckgid;
    private final String icon;

    public Majidmatanmorepojo(String name, String pckgid, String icon) {
        this.name = name;
        this.pckgid = pckgid;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getPckgid() {
        return pckgid;
    }

    public String getIcon() {
        return icon;
    }
}
