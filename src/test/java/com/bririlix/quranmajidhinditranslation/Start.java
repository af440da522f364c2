package com.bririlix.quranmajidhinditranslation;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): the stand-in server, then the app as Android starts it, from
 * the launcher activity through each screen the app opens, until one waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        AppHost.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PackageManager pm = app.getPackageManager();
            for (ProviderInfo provider : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
            Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
            while (intent != null) {
                Activity activity = AppHost.launch(intent);
                intent = AppHost.nextStarted(8000);
                System.out.println("== " + activity.getClass().getName());
                for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
                    System.out.println("   " + text);
                }
            }
        } finally {
            AppHost.stopServer();
        }
    }
}
