/*
 * Robolectric tests of how the splash handles the server's configuration. They cover what it
 * stores and which screen follows for a normal answer, an update flag, an empty flag, malformed
 * answers and no network. They also cover how in-house ad records are parsed, and the app-open
 * manager on a later launch of the process.
 */
package com.bririlix.quranmajidhinditranslation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.bririlix.quranmajidhinditranslation.AppHost;
import com.bririlix.quranmajidhinditranslation.Adapter.Majidmatandatapojo;
import com.bririlix.quranmajidhinditranslation.R;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanMyAdsIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * One data entry of eleven "****"-separated fields: eight ad ids, the update flag filled in
     * through %s, the qureka URL, and a book entry "key**value**detail". Some tests cut the
     * eleventh field, or the entry's detail, to build bad answers.
     */
    private static final String CONFIG = "{\"data\": [\"open-1****banner-1****inter-1****native-1****fb-banner-1****fb-inter-1****fb-native-1****startapp-1****%s****{base}/qureka****book.pdf**Hindi Book**1\"]}";

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void launchStoresConfigurationAndOpensStartScreen() throws Exception {
        // This test uses the server's default answer, in which the stored ids carry "admob-" and
        // "an-" prefixes. The app-open id must also be saved in the "sharedPrefFile" preferences
        // under "appOpen".
        AppHost.launchApp();
        Activity start = AppHost.follow(10000);

        assertTrue(start instanceof MajidmatanStartActivity);
        assertEquals("admob-app-open-1", start.getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE).getString("appOpen", null));
        MajidmatanMyAdsIds ids = MajidmatanMyAdsIds.getInstance();
        assertEquals("admob-banner-1", ids.getAdMobBanner());
        assertEquals("an-native-1", ids.getFbNative());
        assertEquals("startapp-1", ids.getStartAppId());
        // The book entry's key is the PDF asset name and its value is the book's name, both read
        // back from the application's data list.
        Majidmatandatapojo book = (Majidmatandatapojo) ((MajidmatanMyApplication) start.getApplication()).getData().get(0);
        assertEquals("book.pdf", book.getKey());
        assertEquals("Hindi Book", book.getValue());
    }

    @Test
    public void withoutNetworkSplashSaysSoAndCloses() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check false. In that case the splash must
        // show the toast, finish and start no other screen.
        shadowOf(cm).setActiveNetworkInfo(null);

        Activity splash = AppHost.launchApp();

        assertEquals("Please Check Your Connection.", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(AppHost.nextStarted(3000));
    }

    @Test
    public void savedAppOpenIdStartsManagerThatFetchesOnForeground() throws Exception {
        // Checked before any launch: with no saved app-open id no manager is started, so nothing
        // is logged under its tag.
        assertTrue("a fresh install starts no manager", ShadowLog.getLogsForTag("AppOpenManager").isEmpty());
        AppHost.launchApp();
        AppHost.nextStarted(10000);

        // The next launch of the process: the application, its providers, then a screen.
        MajidmatanMyApplication app = (MajidmatanMyApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        AppHost.createProviders();
        AppHost.launchApp();
        // The result of the wait is not asserted; the checks below print the whole log on failure.
        AppHost.idleUntil(() -> appOpenLog().contains("onAdFailedToLoad"), 3000);

        String log = appOpenLog();
        // The log must show the saved id, the onStart callback, the refusal to show an ad and the
        // failed load.
        assertTrue(log, log.contains("admob-app-open-1"));
        assertTrue(log, log.contains("onStart"));
        assertTrue(log, log.contains("Can not show ad."));
        assertTrue(log, log.contains("onAdFailedToLoad"));
    }

    private static String appOpenLog() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void updateFlagYesOpensUpdateScreenThatOpensStorePage() throws Exception {
        // With the flag "yes", the splash must open the update screen, whose button then goes to
        // the store app's page for this package.
        AppHost.serve("config.json", String.format(CONFIG, "yes"));
        AppHost.launchApp();
        Activity update = AppHost.follow(10000);

        assertTrue(update instanceof MajidmatanUpdateActivity);
        update.findViewById(R.id.update).performClick();
        assertEquals(Uri.parse("market://details?id=com.bririlix.quranmajidhinditranslation"),
                shadowOf(update).getNextStartedActivity().getData());
    }

    @Test
    public void emptyFlagLeavesSplashOpenAndBadAnswerSaysSoAndCloses() throws Exception {
        AppHost.serve("config.json", String.format(CONFIG, ""));
        Activity splash = AppHost.launchApp();
        // An empty flag is neither "yes" nor a bad answer. The ids are still stored (the app-open
        // id reads "open-1"), but no screen is started and the splash stays open.
        assertTrue(AppHost.idleUntil(() -> "open-1".equals(MajidmatanMyAdsIds.getInstance().getAdMobAppOpen()), 10000));
        assertNull(AppHost.nextStarted(2000));
        assertFalse(splash.isFinishing());

        String notJson = "<html>not json</html>";
        // Dropping the last field leaves ten fields, and dropping "**1" leaves a book entry of
        // only two parts. Like text that isn't JSON, both must end in the connection toast, a
        // finished splash and no next screen.
        String tenFields = String.format(CONFIG, "no").replace("****book.pdf**Hindi Book**1", "");
        String entryOfTwoParts = String.format(CONFIG, "no").replace("**1\"", "\"");
        for (String answer : Arrays.asList(notJson, tenFields, entryOfTwoParts)) {
            AppHost.serve("config.json", answer);
            Activity bad = AppHost.launchApp();
            assertTrue(answer, AppHost.idleUntil(bad::isFinishing, 10000));
            assertEquals("Please Check Your Connection.", ShadowToast.getTextOfLatestToast());
            assertNull(AppHost.nextStarted(0));
        }
    }

    @Test
    public void inHouseAdRecordsOfTwoAndThreeFieldsAndOneWithoutSeparatorSkipped() throws Exception {
        // Records are split by "^^" and fields by "**". "no-separator" has no field separator and
        // is dropped, leaving two entries in imagePojos. The third record's name " B " must be
        // stored trimmed in imagepojoname.
        AppHost.serve("ads.json", "{\"data\": [\"pkg.a**{base}/a.png^^no-separator^^pkg.b**{base}/b.png** B \"]}");
        AppHost.launchApp();
        assertTrue(AppHost.idleUntil(() -> MajidmatanSplashActivity.imagePojos.size() == 2, 10000));

        assertEquals("pkg.a", MajidmatanSplashActivity.imagePojos.get(0).getAdpkg());
        assertTrue(MajidmatanSplashActivity.imagePojos.get(0).getAdimage().endsWith("/a.png"));
        assertEquals("pkg.b", MajidmatanSplashActivity.imagePojos.get(1).getAdpkg());
        assertEquals(Arrays.asList("B"), MajidmatanSplashActivity.imagepojoname);
    }
}
