package com.galtetor.telvomex.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.statussaver.MediaUtils;
import app.statussaver.PrefsStore;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    // Holds the delayed start of Home, so that onDestroy can drop it.
    private final Handler handler = new Handler();

    /**
     * CLEAR_TOP together with finish keeps the splash screen off the back stack.
     */
    public final void launchHome() {
        startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The stored theme is applied before any screen inflates. If this fails, it is logged
            // and the default mode stays.
            AppCompatDelegate.setDefaultNightMode(PrefsStore.getNightMode(this));
        } catch (Exception exception) {
            MediaUtils.logException(exception);
        }
        // HomeActivity opens after a fixed delay of 2000 ms.
        handler.postDelayed(this::launchHome, 2000);
    }

    /**
     * A rotation or a back press during the delay destroys this screen: its pending start goes
     * with it, and a recreated splash screen posts its own.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
