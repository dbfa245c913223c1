/*
 * Hosts the web client page in a WebView with script, DOM storage and a desktop user agent. Both
 * the on-screen back button and the system back key go through one handler.
 */
package com.galtetor.telvomex.waweb;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.telvomex.R;

/**
 * The WhatsApp web client in a WebView. Back walks the page history first and closes the screen
 * once there is none.
 */
public class WAWebActivity extends AppCompatActivity {

    // The site turns phone browsers away, so the WebView presents itself as desktop Chrome.
    private static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 "
            + "(KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wa_web);

        ImageView backButton = findViewById(R.id.backButton);
        // The on-screen button goes through onBackPressed, so it steps back through the page
        // history just as the system key does.
        backButton.setOnClickListener(v -> onBackPressed());

        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // The web client is a script page that keeps its session in DOM storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUserAgentString(DESKTOP_USER_AGENT);
        // With a client set, links load here instead of in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // Loaded in every onCreate. savedInstanceState is not passed to the WebView, so a
        // recreated activity starts from this page again.
        webView.loadUrl("https://web.whatsapp.com");
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // With no page history left, the default handling finishes the activity.
            super.onBackPressed();
        }
    }
}
