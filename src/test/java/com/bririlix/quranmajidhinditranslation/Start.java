package com.bririlix.quranmajidhinditranslation;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
            AppHost.createProviders();
            Activity activity = AppHost.launchApp();
            while (activity != null) {
                // Asked for before printing, so the texts show this screen after up to 8 s of
                // work; no new screen in 8 s ends the loop.
                Intent next = AppHost.nextStarted(8000);
                System.out.println("== " + activity.getClass().getName());
                for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
                    System.out.println("   " + text);
                }
                activity = next == null ? null : AppHost.launch(next);
            }
        } finally {
            // Runs even when a launch throws, so the port is freed.
            AppHost.stopServer();
        }
    }
}
