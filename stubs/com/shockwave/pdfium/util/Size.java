// Stand-in for the native pdfium renderer under the PDF viewer (Android-only natives): Apache PDFBox reads the document; nothing is drawn.
package com.shockwave.pdfium.util;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
