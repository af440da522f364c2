package com.bririlix.quranmajidhinditranslation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;

/**
 * The host's part, as Android plays it: the stand-in server, launching activities from the
 * intents the app sends, and idling the main looper while the app's threads work.
 */
public final class AppHost {
    /**
     * Made once per run and reused, so each startServer copies over the same folder.
     */
    private static Path folder;
    private static HttpServer server;

    /**
     * Starts the stand-in server on the build's port, over a copy of its data files, or puts the
     * copy back as it was when the server runs already.
     */
    public static void startServer() throws IOException {
        if (folder == null) folder = Files.createTempDirectory("configserver");
        // Relative to the working directory, which must be the project root.
        try (var files = Files.list(Paths.get("stubs/configserver"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Only names in stubs/configserver are reset; a file serve added under another
                // name stays.
                Files.copy(file, folder.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Port from config.server.port, 8765 by default; a running server keeps going with its
        // files reset.
        if (server == null) server = ConfigServer.start(Integer.getInteger("config.server.port", 8765), folder);
    }

    public static void stopServer() {
        // Needs startServer first; stop(0) closes without waiting for open exchanges.
        server.stop(0);
        server = null;
    }

    /** Replaces one of the served files until the next startServer. */
    public static void serve(String name, String content) throws IOException {
        Files.writeString(folder.resolve(name), content);
    }

    /** Replaces one of the served files with bytes until the next startServer. */
    public static void serve(String name, byte[] content) throws IOException {
        Files.write(folder.resolve(name), content);
    }

    /** Idles the main looper, its clock going along, until the condition holds, or the time runs out. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        // Wall-clock deadline, while the looper's clock moves 20 ms a round; the sleep gives the
        // app's threads real time.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked before the deadline, so one round always runs, even for 0 ms.
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is cleared by now; the caller sees only false.
                return false;
            }
        }
    }

    /**
     * The next screen of the app that it started, or null after the time runs out. Intents for
     * other apps' screens (the permission dialog, a store page) are passed over.
     */
    public static Intent nextStarted(long millis) {
        // An array, since the lambda cannot assign a local.
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            Intent intent;
            // Intents without a component are dropped for good; later ones wait for the next call.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null) return (next[0] = intent) != null;
            }
            return false;
        }, millis);
        return next[0];
    }

    /** Creates the manifest's providers, as Android does at the start of the process. */
    public static void createProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        for (ProviderInfo provider : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** Launches the manifest's launcher activity. */
    public static Activity launchApp() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Launches the next screen that the app starts within the time, or returns null. */
    public static Activity follow(long millis) throws ClassNotFoundException {
        Intent intent = nextStarted(millis);
        return intent == null ? null : launch(intent);
    }

    /** Launches the activity that an intent names, as Android would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component whose class is an Activity on the test classpath.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what the lifecycle calls posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view hides its whole subtree; empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
