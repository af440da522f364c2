/*
 * Robolectric tests of the start screen reached through the splash. They cover what the start
 * button passes to the page list, the native-ad chain ending in the in-house image, and how that
 * image is saved depending on the storage permission. They also cover the permission answer, the
 * menu and back buttons, the qureka link and the banner fallback. Most tests first wait for the
 * in-house ad's drawable, and tests that read started intents drain the queue first, so next()
 * returns only what their own clicks start.
 */
package com.bririlix.quranmajidhinditranslation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bririlix.quranmajidhinditranslation.AppHost;
import com.bririlix.quranmajidhinditranslation.R;
import com.bririlix.quranmajidhinditranslation.viewholder.MajidmatanUnifiedNativeAdViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    /** The start screen as the splash opens it, once its in-house ad shows. */
    private static MajidmatanStartActivity startScreen() throws Exception {
        // Waits until the in-house image has a drawable, the last step of the ad chain that these
        // tests rely on.
        AppHost.launchApp();
        MajidmatanStartActivity start = (MajidmatanStartActivity) AppHost.follow(10000);
        ImageView ad = start.findViewById(R.id.imgCustomAd);
        assertTrue(AppHost.idleUntil(() -> ad.getDrawable() != null, 10000));
        return start;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The same folder as MajidmatanConstant.CUSTOM_AD_FOLDER, under the app's external Downloads
     * directory.
     */
    private static File adFolder(Activity activity) {
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "CustomAds");
    }

    @Test
    public void startHandsPageCountAndBookNameToPageList() throws Exception {
        MajidmatanStartActivity start = startScreen();
        // Start is pressed only after pdfrecycler is hidden. The page list must then receive a
        // count of 20 and the book's name from the configuration.
        assertTrue(AppHost.idleUntil(() -> start.findViewById(R.id.pdfrecycler).getVisibility() == View.GONE, 10000));

        start.findViewById(R.id.start).performClick();

        Intent intent = next();
        assertEquals(MajidmatanMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(20, intent.getIntExtra("pages", 0));
        assertEquals("Hindi Book", intent.getStringExtra("name"));
    }

    @Test
    public void nativeChainEndsInFirstInHouseAdThatOpensItsStorePage() throws Exception {
        MajidmatanStartActivity start = startScreen();

        // With no network filling the native slot, the in-house container must show while the
        // native container and tvAdTxtSingle stay hidden.
        assertEquals(View.VISIBLE, start.findViewById(R.id.rlCustomAd).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.rlNative).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.tvAdTxtSingle).getVisibility());
        // Without WRITE_EXTERNAL_STORAGE granted, the image shown must not be written to the ad
        // folder.
        assertFalse("saved only with the storage permission", new File(adFolder(start), "inhouse1.png").exists());

        // Removes one queued intent, so the next() after the click returns the intent started by
        // the click.
        next();
        start.findViewById(R.id.imgCustomAd).performClick();
        // The in-house ad opens the web store address, not a market: link, for the package of its
        // record, and sets customAdClicked.
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.example.inhouse.one"), next().getData());
        assertTrue(MajidmatanStartActivity.customAdClicked);
    }

    @Test
    public void inHouseAdIsSavedWithPermissionAndReadFromFolderThen() throws Exception {
        // Granting the permission first makes the start screen save the first in-house image as
        // inhouse1.png. A second start screen must then load it from the folder, which it logs
        // under "zzz" as FROM STORAGE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MajidmatanStartActivity start = startScreen();
        File saved = new File(adFolder(start), "inhouse1.png");
        assertTrue(AppHost.idleUntil(saved::exists, 5000));

        MajidmatanStartActivity again = (MajidmatanStartActivity) AppHost.launch(new Intent(start, MajidmatanStartActivity.class));
        ImageView ad = again.findViewById(R.id.imgCustomAd);
        assertTrue(AppHost.idleUntil(() -> ad.getDrawable() != null, 10000));
        assertTrue(ShadowLog.getLogsForTag("zzz").stream().anyMatch(item -> item.msg.contains("FROM STORAGE")));
    }

    @Test
    public void animatedInHouseAdShowsUnsavedOnStartScreenAndPageList() throws Exception {
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        // A 4×4 GIF written by ImageIO is served as the only in-house ad, to cover an animated
        // image.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "gif", gif);
        AppHost.serve("inhouse.gif", gif.toByteArray());
        AppHost.serve("ads.json", "{\"data\": [\"com.example.gif**{base}/inhouse.gif**Gif\"]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MajidmatanStartActivity start = startScreen();
        assertTrue(AppHost.idleUntil(() -> start.findViewById(R.id.pdfrecycler).getVisibility() == View.GONE, 10000));
        while (next() != null) ;

        start.findViewById(R.id.start).performClick();
        MajidmatanMainActivity list = (MajidmatanMainActivity) AppHost.launch(next());
        MajidmatanUnifiedNativeAdViewHolder ad = (MajidmatanUnifiedNativeAdViewHolder) ((RecyclerView) list.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(2);
        assertTrue(AppHost.idleUntil(() -> ad.imgCustomAd.getDrawable() != null, 10000));
        // Even with the permission granted, the GIF must not be saved, yet the page list's ad row
        // at position 2 must still show it.
        assertFalse(new File(adFolder(start), "inhouse.gif").exists());
    }

    @Test
    public void storagePermissionAnswerCreatesAdFolder() throws Exception {
        MajidmatanStartActivity start = startScreen();
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        // Request code 999 with both storage permissions: a denied answer leaves the folder
        // absent, and a granted answer creates it as a directory.
        start.onRequestPermissionsResult(999, permissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(adFolder(start).exists());
        start.onRequestPermissionsResult(999, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(adFolder(start).isDirectory());
    }

    @Test
    public void menuOpensRateMorePrivacyShareAndStart() throws Exception {
        MajidmatanStartActivity start = startScreen();
        while (next() != null) ;

        // Each click must start exactly one intent, read here in order: the market page, the more
        // and privacy screens, a share text naming the app, and the page list.
        start.findViewById(R.id.rate).performClick();
        assertEquals(Uri.parse("market://details?id=com.bririlix.quranmajidhinditranslation"), next().getData());
        start.findViewById(R.id.more).performClick();
        assertEquals(MajidmatanMoreActivity.class.getName(), next().getComponent().getClassName());
        start.findViewById(R.id.privacy).performClick();
        assertEquals(MajidmatanPrivacyActivity.class.getName(), next().getComponent().getClassName());
        start.findViewById(R.id.share).performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(start.getString(R.string.app_name)));
        start.findViewById(R.id.start).performClick();
        assertEquals(MajidmatanMainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backShowsRateDialogInsteadOfClosing() throws Exception {
        MajidmatanStartActivity start = startScreen();
        while (next() != null) ;

        // Back must open the rate dialog and keep the screen open. Its positive button then
        // dismisses the dialog and opens the market page.
        start.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(start.isFinishing());
        assertEquals("No Thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.idleUntil(() -> !dialog.isShowing(), 2000));
        assertEquals(Uri.parse("market://details?id=com.bririlix.quranmajidhinditranslation"), next().getData());
    }

    @Test
    public void qurekaImageOpensConfiguredUrlInCustomTab() throws Exception {
        MajidmatanStartActivity start = startScreen();
        while (next() != null) ;

        start.findViewById(R.id.qurekaads).performClick();

        Intent tab = next();
        // The port comes from the config.server.port system property, or 8765 when it is unset.
        // The custom-tab session extra shows that the link opens in a Custom Tab rather than
        // through a plain view intent.
        assertEquals(Uri.parse("http://localhost:" + Integer.getInteger("config.server.port", 8765) + "/qureka"), tab.getData());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void bannerFallsThroughEveryNetworkAndKeepsItsPlaceholder() throws Exception {
        MajidmatanStartActivity start = startScreen();
        RelativeLayout banner = start.findViewById(R.id.rlBannerStart);

        // The Audience Network banner reports no fill, logged under "zzz". After that, the banner
        // container must still hold exactly one child, and that child must stay visible.
        assertTrue(ShadowLog.getLogsForTag("zzz").stream().anyMatch(item -> item.msg.equals("FB Banner Error : No fill")));
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
    }
}
