/*
 * Robolectric tests of the two screens opened from the start screen's menu. One checks the "more
 * apps" grid filled from the server's more.json, including its store link and back handling. The
 * other checks the privacy screen's bundled policy page and its close button. Each test starts the
 * server and runs a full app launch.
 */
package com.bririlix.quranmajidhinditranslation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.GridView;

import com.bririlix.quranmajidhinditranslation.AppHost;
import com.bririlix.quranmajidhinditranslation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MoreAndPrivacyTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    /** Opens a screen from the start screen's menu. */
    private static Activity fromMenu(int menuId) throws Exception {
        // Runs the whole launch path first, so the menu is pressed on the same start screen that a
        // user reaches after the splash.
        AppHost.launchApp();
        Activity start = AppHost.follow(10000);
        start.findViewById(menuId).performClick();
        return AppHost.follow(3000);
    }

    @Test
    public void moreAppsShowsServersAppsOpensStorePageAndClosesOnBack() throws Exception {
        // Three records separated by "^^". The middle one has only a name and a package, so the
        // grid is expected to hold just two cells.
        AppHost.serve("more.json", "{\"data\": [\"First App**com.example.first**{base}/app1.png^^Record Of Two**com.example.two"
                + "^^Second App**com.example.second**{base}/app2.png\"]}");
        Activity more = fromMenu(R.id.more);
        GridView grid = more.findViewById(R.id.more_grid);
        assertTrue(AppHost.idleUntil(() -> grid.getChildCount() == 2, 10000));

        assertEquals(Arrays.asList("First App"), AppHost.texts(grid.getChildAt(0)));
        // Position 1 is the third record, so skipping the two-field record must not shift the
        // link: the click has to open com.example.second's market page.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(Uri.parse("market://details?id=com.example.second"),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());

        // Back must finish the grid screen rather than leave it open.
        more.onBackPressed();
        assertTrue(AppHost.idleUntil(more::isFinishing, 3000));
    }

    @Test
    public void privacyShowsBundledPolicyAndCloses() throws Exception {
        Activity privacy = fromMenu(R.id.privacy);

        // The policy is loaded from the app's assets, not from the server.
        assertEquals("file:///android_asset/islamicbookprivacypolicy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
        privacy.findViewById(R.id.closepolicy).performClick();
        assertTrue(privacy.isFinishing());
    }
}
