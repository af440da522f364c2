package com.bririlix.quranmajidhinditranslation.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bririlix.quranmajidhinditranslation.R;

/**
 * Opened by the splash when the configuration asks for an update: it sends the user to the
 * app's store page.
 */
public class MajidmatanUpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.majidmatanactivity_update);
        // The store page is built from the running package name, so it follows whatever package
        // the app is installed under.
        findViewById(R.id.update).setOnClickListener(v -> {
            // Same store-app-then-web fallback as the start screen's rate button.
            try {
                // market: links need a store app. Without one this throws
                // ActivityNotFoundException, and the web URL below opens instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
    }
}
