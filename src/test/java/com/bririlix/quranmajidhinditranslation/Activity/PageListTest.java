/*
 * Robolectric tests of the page list that the start button opens, and of the reading screen it
 * leads to. Before each test, the app is launched and the start screen is left until its
 * pdfrecycler view is hidden. Then the queue of started intents is emptied, so next() returns only
 * intents caused by a test's own steps. Rows are checked through their label text, the extras of
 * the intent they start and the colour of their checkbox.
 */
package com.bririlix.quranmajidhinditranslation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bririlix.quranmajidhinditranslation.AppHost;
import com.bririlix.quranmajidhinditranslation.R;
import com.bririlix.quranmajidhinditranslation.viewholder.MajidmatanUnifiedNativeAdViewHolder;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PageListTest {
    private MajidmatanStartActivity start;

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        AppHost.launchApp();
        start = (MajidmatanStartActivity) AppHost.follow(10000);
        // Every test presses start only after pdfrecycler is hidden. The loop after this line
        // drains the intents started during the launch.
        assertTrue(AppHost.idleUntil(() -> start.findViewById(R.id.pdfrecycler).getVisibility() == View.GONE, 10000));
        while (next() != null) ;
    }

    /**
     * Removes and returns the oldest started intent not yet read, or null when none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The page list as the start button opens it. */
    private MajidmatanMainActivity pageList() throws Exception {
        start.findViewById(R.id.start).performClick();
        return (MajidmatanMainActivity) AppHost.launch(next());
    }

    /**
     * Returns null when the row at that position is not laid out.
     */
    private static RecyclerView.ViewHolder row(MajidmatanMainActivity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(position);
    }

    private static String label(MajidmatanMainActivity list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.Recycleitem)).getText().toString();
    }

    /**
     * Reads the top-left pixel of the checkbox's button bitmap. The tests only compare these
     * values, so selected and unselected boxes just need different colours there.
     */
    private static int checkColour(MajidmatanMainActivity list, int position) {
        View box = row(list, position).itemView.findViewById(R.id.checkbox);
        return ((BitmapDrawable) CompoundButtonCompat.getButtonDrawable((android.widget.CompoundButton) box)).getBitmap().getPixel(0, 0);
    }

    @Test
    public void groupsOfEightWithAdRowAfterSecondGroupEndingInInHouseAd() throws Exception {
        // The expected layout is rows 1–8 and 9–16, the ad row at position 2, then the 17–18 row
        // at position 3: four items in all.
        MajidmatanMainActivity list = pageList();

        assertEquals("Hindi Book", ((TextView) list.findViewById(R.id.toolbartext)).getText().toString());
        assertEquals(4, MajidmatanMainActivity.adapter.getItemCount());
        assertEquals("Page from 1 to 8", label(list, 0));
        assertEquals("Page from 9 to 16", label(list, 1));
        assertEquals("Page from 17 to 18", label(list, 3));
        MajidmatanUnifiedNativeAdViewHolder ad = (MajidmatanUnifiedNativeAdViewHolder) row(list, 2);
        // The in-house image arrives asynchronously, so the test waits for a drawable before
        // checking which part of the ad row is visible.
        assertTrue(AppHost.idleUntil(() -> ad.imgCustomAd.getDrawable() != null, 10000));
        assertEquals(View.VISIBLE, ad.rlCustomNative.getVisibility());
        assertEquals(View.GONE, ad.getAdView().getVisibility());
    }

    @Test
    public void partialLastGroupOfTwoPagesIsLabelledAsOnePage() throws Exception {
        // Launched directly with a count of 11. The expected result is one full group, the ad row
        // still at position 2, and a last row labelled "Page No.9": three items.
        Intent intent = new Intent(start, MajidmatanMainActivity.class).putExtra("pages", 11).putExtra("name", "Hindi Book");
        MajidmatanMainActivity list = (MajidmatanMainActivity) AppHost.launch(intent);

        assertEquals(3, MajidmatanMainActivity.adapter.getItemCount());
        assertEquals("Page from 1 to 8", label(list, 0));
        assertEquals("Page No.9", label(list, 1));
    }

    @Test
    public void rowOpensReadingScreenOnItsPagesEverySecondTimeThroughInterstitials() throws Exception {
        MajidmatanMainActivity list = pageList();

        row(list, 0).itemView.findViewById(R.id.Recycleitem).performClick();
        Intent first = next();
        assertEquals(MajidmatanWebActivity.class.getName(), first.getComponent().getClassName());
        // The row's range is sent as zero-based indexes, so the label 1 to 8 becomes firstpage 0
        // and lastpage 7. The label itself becomes the reading screen's title.
        assertEquals("book.pdf", first.getStringExtra("link"));
        assertEquals(0, first.getIntExtra("firstpage", -1));
        assertEquals(7, first.getIntExtra("lastpage", -1));
        assertEquals("Page from 1 to 8", first.getStringExtra("tag"));

        row(list, 1).itemView.findViewById(R.id.Recycleitem).performClick();
        // The second open starts nothing at once. A progress dialog shows first, and the reading
        // screen must follow within the wait, with pages 8 to 15 and the dialog dismissed by then.
        assertNull(next());
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog && wait.isShowing());
        Intent second = AppHost.nextStarted(5000);
        assertEquals(8, second.getIntExtra("firstpage", -1));
        assertEquals(15, second.getIntExtra("lastpage", -1));
        assertFalse(wait.isShowing());
    }

    @Test
    public void checkboxMarksLastOpenedRowOnReturn() throws Exception {
        MajidmatanMainActivity list = pageList();
        // Row 0 starts out marked, so its colour serves as the "selected" value and row 1's as the
        // "unselected" value.
        int selected = checkColour(list, 0);
        int unselected = checkColour(list, 1);
        assertTrue(selected != unselected);

        row(list, 1).itemView.findViewById(R.id.Recycleitem).performClick();
        // Pause and resume mimic leaving for the reading screen and coming back, which is when the
        // mark must move to row 1 and leave row 0.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        assertTrue(AppHost.idleUntil(() -> checkColour(list, 1) == selected, 2000));
        assertEquals(unselected, checkColour(list, 0));
    }

    @Test
    public void readingScreenHoldsExactlyItsRowsPages() throws Exception {
        MajidmatanMainActivity list = pageList();
        row(list, 1).itemView.findViewById(R.id.Recycleitem).performClick();

        MajidmatanWebActivity reader = (MajidmatanWebActivity) AppHost.launch(next());
        PDFView pdf = reader.findViewById(R.id.pdfview);
        // PDFView loads only the indexes 8 to 15 that the row sent, so its page count must be
        // exactly 8, not the whole book.
        assertTrue(AppHost.idleUntil(() -> pdf.getPageCount() == 8, 10000));
        assertEquals("Page from 9 to 16", reader.getSupportActionBar().getTitle().toString());
    }
}
