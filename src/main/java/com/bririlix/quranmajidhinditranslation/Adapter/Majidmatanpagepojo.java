package com.bririlix.quranmajidhinditranslation.Adapter;

/**
 * One row of the page list: the indexes of its first and last page in the book's PDF.
 */
public class Majidmatanpagepojo {
    /**
     * Both indexes are zero-based and inclusive: "Page from 9 to 16" holds 8 and 15.
     */
    private final int firstPage;
    private final int lastPage;

    public Majidmatanpagepojo(int firstPage, int lastPage) {
        this.firstPage = firstPage;
        this.lastPage = lastPage;
    }

    public int getFirstPage() {
        return firstPage;
    }

    public int getLastPage() {
        return lastPage;
    }
}
