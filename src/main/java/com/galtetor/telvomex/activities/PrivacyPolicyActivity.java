/*
 * Shows the bundled privacy policy page from the app's assets in a WebView, with a back button
 * that leaves through the normal back handling.
 */
package com.galtetor.telvomex.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.telvomex.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    private void onBackClick(View view) {
        onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        WebView webView = findViewById(R.id.webView);
        ImageView buttonBack = findViewById(R.id.imgBack);
        buttonBack.setOnClickListener(this::onBackClick);

        WebSettings webSettings = webView.getSettings();
        // Enabled before loadUrl so scripts in the asset page run on its first load.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
