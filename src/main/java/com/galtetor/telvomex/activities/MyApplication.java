/*
 * Runs once per process start: calls AppInitializer.initialize with the application, then starts
 * Mobile Ads SDK setup with a completion callback that does nothing.
 */
package com.galtetor.telvomex.activities;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import startup.AppInitializer;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.initialize(this);
        MobileAds.initialize(this, MyApplication::onAdsInitialized);
    }

    public static void onAdsInitialized(InitializationStatus initializationStatus) {
    }

}
