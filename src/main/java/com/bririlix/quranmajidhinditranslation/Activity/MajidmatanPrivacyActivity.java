/*
 * Shows the privacy policy page bundled in the app's assets in a WebView, with a button that
 * closes the screen.
 */
package com.bririlix.quranmajidhinditranslation.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bririlix.quranmajidhinditranslation.R;

public class MajidmatanPrivacyActivity extends AppCompatActivity {
    WebView webView;
    ImageView closeButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If layout or view setup throws, the error is printed and a short message shown, but the
        // activity stays open on whatever was set up.
        try{
        setContentView(R.layout.majidmatanactivity_privacy);
        webView=findViewById(R.id.webview);
        closeButton=findViewById(R.id.closepolicy);
        webView.loadUrl("file:///android_asset/islamicbookprivacypolicy.html");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        }
        catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
