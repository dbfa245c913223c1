/*
 * Wraps the Google Mobile Ads SDK for the screens. initAds preloads one interstitial into a static
 * slot, and showAdThen uses it up and tells the caller through a Handler when to move on. After
 * that ad is dismissed, showAdThen asks for the next one. showBanner and showInterstitial each
 * make a fresh request and only act once it loads, and initTheme applies the stored night mode.
 * The one piece of shared state is the preloaded ad, so showAdThen has nothing to show until an
 * initAds load has finished.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.statussaver.PrefsStore;

/**
 * The app's one ad helper: banners, interstitials and the screens that open behind them. Every
 * ad comes from the ads SDK; when it has none, screens open at once and no banner takes room.
 */
public final class ActivityStarter {

    // Google's published sample ad units: the app's code names no units of its own.
    private static final String BANNER_UNIT = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712";

    // The interstitial preloaded by initAds, null while none is loaded. An ad is shown only once.
    private static InterstitialAd preloaded;

    /**
     * Only static helpers, so instances are never made.
     */
    private ActivityStarter() {
    }

    /**
     * Shows the preloaded interstitial, then sends message 1 once: when the ad closes or fails to
     * show, or at once when none is loaded. The caller opens its screen on that message; this
     * method starts nothing itself.
     */
    public static void showAdThen(Activity activity, Handler handler) {
        // A local copy keeps the null test and the show on the same ad.
        InterstitialAd ad = preloaded;
        // With no ad, no activity or a closing screen, the caller still gets message 1 right away,
        // so moving on never waits for an ad.
        if (ad == null || activity == null || activity.isFinishing()) {
            handler.sendEmptyMessage(1);
            return;
        }
        // Emptied before showing, so a second call while this ad is up sends its message at once
        // instead of showing the same ad again.
        preloaded = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The message goes out first. The reload below only starts an asynchronous request
                // and does not hold up the next screen.
                handler.sendEmptyMessage(1);
                // The next screen change gets a fresh ad.
                initAds(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // No new ad is requested on this path, so later calls send their message at once
                // until initAds runs again.
                handler.sendEmptyMessage(1);
            }
        });
        // The callback is set before show, so neither the dismiss event nor the failure event can
        // be missed.
        ad.show(activity);
    }

    /**
     * Requests a banner and adds it at the bottom of the screen only once one has loaded, so a
     * screen without an ad keeps all its room.
     */
    public static void showBanner(Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_UNIT);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A refreshed banner loads again into the view that is already shown.
                if (adView.getParent() == null) {
                    // addContentView lays the banner over the screen's existing content, centred
                    // at the bottom, without changing its layout.
                    activity.addContentView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
                }
            }
        });
        // The load is asynchronous: this method returns before anything is shown, and the listener
        // adds the view.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Preloads the interstitial that showAdThen shows. It keeps only the application context, as
     * the ad may outlive the screen that asked for it.
     */
    public static void initAds(Activity activity) {
        InterstitialAd.load(activity.getApplicationContext(), INTERSTITIAL_UNIT, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // A later successful load replaces an earlier ad that was never shown.
                        preloaded = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // An empty slot makes showAdThen skip straight to its message.
                        preloaded = null;
                    }
                });
    }

    /**
     * Applies the stored night mode only when it differs from the one in force: SplashActivity has
     * applied it already, and setting a mode recreates the screens that show.
     */
    public static void initTheme(Activity activity) {
        int nightMode = PrefsStore.getNightMode(activity);
        if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
            AppCompatDelegate.setDefaultNightMode(nightMode);
        }
    }

    /**
     * Requests an interstitial and shows it as soon as it loads, unless the screen has closed by
     * then. Nothing waits for it.
     */
    public static void showInterstitial(Activity activity) {
        // This ad is never stored, only shown once it arrives, so the activity itself is passed.
        InterstitialAd.load(activity, INTERSTITIAL_UNIT, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The load can finish after the user has left the screen; showing it then
                        // would target a closing activity.
                        if (!activity.isFinishing()) {
                            interstitialAd.show(activity);
                        }
                    }
                });
    }
}
