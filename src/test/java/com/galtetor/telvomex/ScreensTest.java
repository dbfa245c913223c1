/*
 * Robolectric tests that walk the app's user flows: the splash delay into Home, each Home tile and
 * dialog, the direct-chat form, the web and help screens, the settings actions and the bundled
 * privacy page. Most tests build Home through home(), which grants the image permission first, so
 * tile taps skip the permission prompt. The tests then tap views and read the next started intent
 * from the application or activity shadow. The helpers tap, open, choose and iconOf wrap the
 * repeated click, idle and inspect steps. tearDown restores WhatsAppConstants' static fields, the
 * default night mode and Glide, because all three are process-wide and the tests change them.
 */
package com.galtetor.telvomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.galtetor.telvomex.activities.CleanCategoryActivity;
import com.galtetor.telvomex.activities.DirectActivity;
import com.galtetor.telvomex.activities.DownloadedStatusActivity;
import com.galtetor.telvomex.activities.HelpActivity;
import com.galtetor.telvomex.activities.HomeActivity;
import com.galtetor.telvomex.activities.PrivacyPolicyActivity;
import com.galtetor.telvomex.activities.RecentStatusActivity;
import com.galtetor.telvomex.activities.SettingsActivity;
import com.galtetor.telvomex.activities.SplashActivity;
import com.galtetor.telvomex.waweb.WAWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;

import app.statussaver.PrefsStore;
import app.statussaver.WhatsAppConstants;
import app.telvomex.R;
import host.HostSetup;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HostSetup.install();
    }

    @After
    public void tearDown() {
        WhatsAppConstants.isWhatsApp = true;
        WhatsAppConstants.currentAppName = "WhatsApp";
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Releases the shared Glide instance so image loads from one test cannot reach the next.
        Glide.tearDown();
    }

    // The launcher applies the stored night mode and opens Home after 2 s, not before.
    @Test
    public void splashAppliesNightModeAndOpensHomeAfterTwoSeconds() {
        // The mode is stored before launch so the splash screen can read it during setup.
        PrefsStore.setNightMode(app, AppCompatDelegate.MODE_NIGHT_NO);
        // Confirms that the splash screen is the package's launcher entry, then reuses that intent
        // to start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        long start = SystemClock.uptimeMillis();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Idles until start + 1990 ms, 10 ms short of the 2 s delay, so nothing may have started
        // yet. The next 20 ms crosses 2000 ms, and Home must open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1990 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        splash.pause().stop().destroy();

        // A mode that changes the theme recreates the splash screen, and Home still opens once.
        PrefsStore.setNightMode(app, AppCompatDelegate.MODE_NIGHT_YES);
        // MODE_NIGHT_YES differs from the NO used above, so applying it recreates the screen;
        // idling for 3 s covers the whole delay.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second started activity would mean both the original and the recreated instance
        // scheduled Home; there must be exactly one.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // With media permission granted, each Home tile opens its screen (cleaner tiles set the app).
    @Test
    public void homeTilesOpenTheirScreens() {
        HomeActivity home = home();
        // tap consumes each started intent, so every assertion sees only the screen opened by that
        // tap.
        assertEquals(RecentStatusActivity.class, tap(home, R.id.recentStatusButton));
        assertEquals(DownloadedStatusActivity.class, tap(home, R.id.downloadedButton));
        assertEquals(CleanCategoryActivity.class, tap(home, R.id.whatsappButton));
        // Both cleaner tiles open CleanCategoryActivity and differ only in the static fields they
        // set: the first sets true and "WhatsApp", the business tile false and "WhatsApp
        // Business".
        assertTrue(WhatsAppConstants.isWhatsApp);
        assertEquals("WhatsApp", WhatsAppConstants.currentAppName);
        assertEquals(CleanCategoryActivity.class, tap(home, R.id.businessButton));
        assertFalse(WhatsAppConstants.isWhatsApp);
        assertEquals("WhatsApp Business", WhatsAppConstants.currentAppName);
        assertEquals(DirectActivity.class, tap(home, R.id.directButton));
        assertEquals(WAWebActivity.class, tap(home, R.id.webButton));
        assertEquals(SettingsActivity.class, tap(home, R.id.settingsButton));
        assertEquals(HelpActivity.class, tap(home, R.id.helpButton));
        // No tile may have started a second, extra activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // Back asks to exit; cancel keeps Home, exit finishes it.
    @Test
    public void homeBackAsksToExit() {
        HomeActivity home = home();
        // Back must show a confirmation dialog rather than finish at once.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The dialog is fetched again because the cancelled one was dismissed.
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exitButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    // The chooser toasts for a missing app and opens the installed one by its launch intent.
    @Test
    public void homeChooserOpensInstalledAppOrToasts() throws Exception {
        HomeActivity home = home();
        // Before either package name is installed, each option shows its own error toast and
        // starts nothing.
        assertEquals(app.getString(R.string.errorOpeningWhatsApp), choose(home, R.id.whatsAppOption));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(app.getString(R.string.errorOpeningBusiness), choose(home, R.id.whatsAppBusinessOption));
        assertNull(shadowOf(home).getNextStartedActivity());
        // Once installApp has been called for both package names, each option must start an
        // activity in its own package.
        HostSetup.installApp("com.whatsapp");
        HostSetup.installApp("com.whatsapp.w4b");
        choose(home, R.id.whatsAppOption);
        assertEquals("com.whatsapp", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
        choose(home, R.id.whatsAppBusinessOption);
        assertEquals("com.whatsapp.w4b", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
    }

    // An empty number toasts; a number and a preset message open the chat link; save starts the contact editor.
    @Test
    public void directChatOpensLinkAndSavesContact() {
        // The network country decides the dialling code: with gb, the typed 7700900123 becomes
        // 447700900123 below.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("gb");
        DirectActivity direct = Robolectric.buildActivity(DirectActivity.class).setup().visible().get();
        direct.findViewById(R.id.sendButton).performClick();
        assertEquals(app.getString(R.string.phoneRequired), ShadowToast.getTextOfLatestToast());
        // Clearing the toast record proves that the save button shows its own toast, not the one
        // left by send.
        ShadowToast.reset();
        direct.findViewById(R.id.saveContactButton).performClick();
        assertEquals(app.getString(R.string.phoneRequired), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(direct).getNextStartedActivity());

        ((EditText) direct.findViewById(R.id.phoneInput)).setText("7700900123");
        ((Spinner) direct.findViewById(R.id.messageSpinner)).setSelection(4);
        // Idling lets the spinner deliver its selection before send reads the chosen message.
        shadowOf(Looper.getMainLooper()).idle();
        direct.findViewById(R.id.sendButton).performClick();
        Intent chat = shadowOf(direct).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().startsWith("http://api.whatsapp.com/send?phone=44"));
        // The phone parameter is 44 followed by the ten digits typed, and the text parameter is
        // MESSAGES[4], the entry selected in the spinner.
        assertEquals("447700900123", chat.getData().getQueryParameter("phone"));
        assertEquals(DirectActivity.MESSAGES[4], chat.getData().getQueryParameter("text"));

        direct.findViewById(R.id.saveContactButton).performClick();
        // The contact editor is started for a result, so it is read from the for-result queue; the
        // same number carries a leading +.
        Intent contact = shadowOf(direct).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, contact.getType());
        assertEquals("+447700900123", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    // The web tile opens WAWebActivity, which loads the web client.
    @Test
    public void webTileLoadsWhatsAppWeb() {
        // tap only returns the intended class, so open builds a fresh instance of that class to
        // inspect its web view.
        Activity web = open(tap(home(), R.id.webButton));
        WebView webView = web.findViewById(R.id.webView);
        assertEquals("https://web.whatsapp.com", shadowOf(webView).getLastLoadedUrl());
    }

    // The help tile opens HelpActivity, and its four help images get loaded.
    @Test
    public void helpShowsFourImages() throws InterruptedException {
        Activity help = open(tap(home(), R.id.helpButton));
        int[] ids = {R.id.helpFirst, R.id.helpSecond, R.id.helpThird, R.id.helpFourth};
        // Image loads finish asynchronously, so the loop idles every 20 ms for up to 5 s and stops
        // once all four views have a drawable.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean all = true;
            for (int id : ids) all &= ((ImageView) help.findViewById(id)).getDrawable() != null;
            if (all) break;
        }
        for (int id : ids) assertNotNull(((ImageView) help.findViewById(id)).getDrawable());
    }

    // Night mode flips (stored, icon follows); rate, share, privacy policy and more apps start their intents.
    @Test
    public void settingsActions() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup().visible();
        // The icon starts on the off toggle before any click.
        assertEquals(R.drawable.ic_toggle_off, iconOf(controller.get()));
        // One click stores the mode, applies MODE_NIGHT_YES process-wide and swaps the icon; the
        // second click reverses both the stored flag and the icon.
        controller.get().findViewById(R.id.btnNightMode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsStore.isNightMode(app));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.drawable.ic_toggle_on, iconOf(controller.get()));
        controller.get().findViewById(R.id.btnNightMode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrefsStore.isNightMode(app));
        assertEquals(R.drawable.ic_toggle_off, iconOf(controller.get()));

        // Fetched again after toggling, because a change of night mode can recreate the activity
        // held by the controller.
        SettingsActivity settings = controller.get();
        settings.findViewById(R.id.btnShareApp).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        settings.findViewById(R.id.btnMoreApps).performClick();
        assertEquals("https://play.google.com/store/apps/dev?id=your_developer_id", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.btnPrivacyPolicy).performClick();
        // The privacy screen starts only after the looper runs; the null toast shows it opened
        // with no error message.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.btnRateApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(settings).getNextStartedActivity().getDataString());
    }

    // The privacy policy screen loads the bundled page, and the page is there.
    @Test
    public void privacyPolicyLoadsBundledPage() throws Exception {
        Activity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView webView = policy.findViewById(R.id.webView);
        // The page is loaded from the asset folder; the read below confirms that the asset exists
        // and holds at least one byte.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = app.getAssets().open("privacy_policy.html")) {
            assertTrue(page.read() >= 0);
        }
    }

    // With the no-ads stand-in, a screen behind the interstitial opens once the handler gets the go-ahead.
    @Test
    public void screenBehindAdOpensWhenThereIsNoAd() {
        HomeActivity home = home();
        home.findViewById(R.id.helpButton).performClick();
        // Nothing starts on the click itself; the go-ahead arrives through the main looper, and
        // HelpActivity opens once the looper is idled.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HelpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private HomeActivity home() {
        // The image permission is granted before setup, so tiles navigate directly instead of
        // first asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        return Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    /**
     * Clicks, runs posted work, then consumes and returns the class of the next started activity,
     * or null if nothing started.
     */
    private Class<?> tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        try {
            return next == null ? null : Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded counts as a test failure rather than a checked
            // exception to declare.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Class<?> type) {
        return Robolectric.buildActivity((Class<? extends Activity>) type).setup().visible().get();
    }

    /**
     * Clears toasts, opens the chooser dialog, taps an option and checks that the dialog closed;
     * returns the latest toast text, or null if there was none.
     */
    private String choose(HomeActivity home, int option) {
        ShadowToast.reset();
        home.findViewById(R.id.chooserButton).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        chooser.findViewById(option).performClick();
        assertFalse(chooser.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the resource id the night-mode icon's drawable was created from, read through
     * Robolectric's drawable shadow.
     */
    private static int iconOf(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.imgNightMode)).getDrawable()).getCreatedFromResId();
    }
}
