// Stand-in for the native pdfium renderer under the PDF viewer (Android-only natives): Apache PDFBox reads and draws the document.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    /** A document PDFBox cannot read throws, which fails the viewer's load through its onError. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return new PdfDocument(PDDocument.load(in, password == null ? "" : password));
        }
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(PDDocument.load(data, password == null ? "" : password));
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /** The page's size in points, turned when the page is rotated a quarter. */
    public Size getPageSize(PdfDocument doc, int index) {
        PDPage page = doc.document.getPage(index);
        PDRectangle box = page.getCropBox();
        int width = Math.round(box.getWidth());
        int height = Math.round(box.getHeight());
        return page.getRotation() % 180 == 0 ? new Size(width, height) : new Size(height, width);
    }

    /**
     * Opens nothing and returns the index, where pdfium returns a native page handle.
     */
    public long openPage(PdfDocument doc, int index) {
        return index;
    }

    /**
     * Draws the whole page, scaled to drawSizeX x drawSizeY pixels, on white with its top-left corner
     * at (startX, startY) in the bitmap. A page PDFBox cannot draw is logged and the bitmap left as it is.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY, boolean renderAnnot) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        try {
            graphics.setBackground(Color.WHITE);
            graphics.clearRect(0, 0, width, height);
            graphics.translate(startX, startY);
            Size page = getPageSize(doc, pageIndex);
            new PDFRenderer(doc.document).renderPageToGraphics(pageIndex, graphics,
                    (float) drawSizeX / page.getWidth(), (float) drawSizeY / page.getHeight());
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            graphics.dispose();
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    /**
     * Always empty, unlike pdfium, which returns the outline.
     */
    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    /**
     * Always empty, unlike pdfium, which reads the page's links.
     */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /** Maps a rectangle in page points to the drawn page's pixels. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate, RectF coords) {
        // The rotate argument is ignored here, unlike pdfium.
        Size page = getPageSize(doc, pageIndex);
        float scaleX = (float) sizeX / page.getWidth();
        float scaleY = (float) sizeY / page.getHeight();
        return new RectF(startX + coords.left * scaleX, startY + (page.getHeight() - coords.top) * scaleY,
                startX + coords.right * scaleX, startY + (page.getHeight() - coords.bottom) * scaleY);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
