/*
 * Shows part of a PDF bundled with the app. The caller's intent names the asset ("link"), the
 * zero-based first and last page indexes and the toolbar title ("tag"). onCreate turns that range
 * into an array of indexes and hands it to PDFView.
 */
package com.bririlix.quranmajidhinditranslation.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.bririlix.quranmajidhinditranslation.R;

import java.util.Objects;

/**
 * Reading screen: pages "firstpage" to "lastpage" of the PDF asset "link", titled with "tag".
 */
public class MajidmatanWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.majidmatanactivity_web);
        Toolbar toolbar = findViewById(R.id.toolbarweb);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getIntent().getStringExtra("tag"));

        int firstPage = getIntent().getIntExtra("firstpage", 0);
        // A missing "lastpage" falls back to firstPage, so the array then holds just that one
        // page.
        int lastPage = getIntent().getIntExtra("lastpage", firstPage);
        // The range is inclusive: firstPage 8 and lastPage 15 give 15 - 8 + 1 = 8 entries, 8
        // through 15.
        int[] pages = new int[lastPage - firstPage + 1];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = firstPage + i;
        }
        PDFView pdfView = findViewById(R.id.pdfview);
        // pages() limits the loaded document to those indexes, so the viewer's page count is the
        // array length (8 in the example above). FitPolicy.BOTH scales each page to fit both the
        // width and the height.
        pdfView.fromAsset(getIntent().getStringExtra("link")).pages(pages).enableAnnotationRendering(true).scrollHandle(new DefaultScrollHandle(this)).spacing(10).pageFitPolicy(FitPolicy.BOTH).load();
    }
}
