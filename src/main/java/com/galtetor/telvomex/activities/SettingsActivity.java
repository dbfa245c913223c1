/*
 * Runs the settings screen: night-mode toggle, rate, share, privacy policy and more-apps actions,
 * all routed through onClick by view id. onCreate starts fetching review info in the background;
 * rateApp acts only once that fetch has stored reviewInfo, so a tap before it finishes, or after
 * it fails, does nothing. The night-mode switch changes both the app-wide mode and the stored
 * preference, and updateThemeIcon draws the toggle from the stored preference. The privacy policy
 * opens only after the ad helper reports that its ad was closed.
 */
package com.galtetor.telvomex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.telvomex.R;
import ads.ActivityStarter;
import app.statussaver.PrefsStore;
import app.statussaver.MediaUtils;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;
    /**
     * Self reference set in onCreate and passed to the ad helper; null before it.
     */
    public SettingsActivity context;

    public void requestReviewFlow() {
        reviewManager = ReviewManagerFactory.create(this);
        // The request is asynchronous; the outcome arrives in this listener, and any exception
        // from getResult is logged.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            try {
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult();
                } else {
                    Toast.makeText(SettingsActivity.this, "Review failed to start", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception exception) {
                MediaUtils.logException(exception);
            }
        });
    }

    /**
     * Runs in onCreate; a night-mode change recreates the activity, so onCreate runs again and
     * redraws the toggle.
     */
    public void updateThemeIcon() {
        try {
            if (PrefsStore.isNightMode(this)) {
                ((ImageView) findViewById(R.id.imgNightMode)).setImageResource(R.drawable.ic_toggle_on);
            } else {
                ((ImageView) findViewById(R.id.imgNightMode)).setImageResource(R.drawable.ic_toggle_off);
            }
        } catch (Exception exception) {
            MediaUtils.logException(exception);
        }
    }

    public void openDeveloperPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=your_developer_id"));
        startActivity(intent);
    }

    public void shareApp() {
        // Html.fromHtml turns the string resources into plain text before they go into the
        // message.
        String appName = Html.fromHtml(getString(R.string.app_name)).toString();
        String message = Html.fromHtml(getString(R.string.share_message)).toString();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Message is the app name, a blank line, the share text, then the store link built from
        // this package name.
        shareIntent.putExtra(Intent.EXTRA_TEXT, appName + "\n\n" + message + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n");
        startActivity(shareIntent);
    }

    public void showInterstitialThen(Intent targetIntent) {
        // The ad sends message 1 once it is closed
        Handler closeHandler = new Handler(msg -> {
            if (msg.what == 1) {
                startActivity(targetIntent);
            }
            return true;
        });
        ActivityStarter.showAdThen(context, closeHandler);
    }

    public void rateApp() {
        if (reviewInfo != null) {
            // The store page opens whenever the review flow finishes, whatever its outcome.
            reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(task -> {
               Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
               startActivity(intent);
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        context = this;

        findViewById(R.id.imgBack).setOnClickListener(this);
        findViewById(R.id.btnNightMode).setOnClickListener(this);
        findViewById(R.id.btnRateApp).setOnClickListener(this);
        findViewById(R.id.btnShareApp).setOnClickListener(this);
        findViewById(R.id.btnPrivacyPolicy).setOnClickListener(this);
        findViewById(R.id.btnMoreApps).setOnClickListener(this);

        // Started at once so reviewInfo has time to arrive before the user taps rate.
        requestReviewFlow();
        updateThemeIcon();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.btnNightMode) {
            // Switches to the opposite of the stored mode, writing the same value to the delegate
            // and to the preference so the choice is applied again on the next launch.
            if (PrefsStore.isNightMode(this)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                PrefsStore.setNightMode(this, AppCompatDelegate.MODE_NIGHT_NO);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                PrefsStore.setNightMode(this, AppCompatDelegate.MODE_NIGHT_YES);
            }
        } else if (id == R.id.btnMoreApps) {
            openDeveloperPage();
        } else if (id == R.id.btnPrivacyPolicy) {
            showInterstitialThen(new Intent(this, PrivacyPolicyActivity.class));
        } else if (id == R.id.btnRateApp) {
            rateApp();
        } else if (id == R.id.btnShareApp) {
            shareApp();
        } else if (id == R.id.imgBack) {
            onBackPressed();
        }
    }
}
