/*
 * Robolectric tests for four behaviours: the ad gate sending its go-ahead message to a handler,
 * Home's handling of a media-permission result, the two-state toggle image, and the thread
 * hand-offs of the background task runner. Each test drives the real classes on Robolectric's
 * simulated main looper and idles it to run posted work before asserting. setUp fetches the
 * application and calls HostSetup.install before every test. tearDown resets the default night
 * mode, which is static, so one test cannot affect the next.
 */
package com.galtetor.telvomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.galtetor.telvomex.activities.HomeActivity;
import com.galtetor.telvomex.activities.RecentStatusActivity;
import com.galtetor.telvomex.util.ToggleImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.ActivityStarter;
import app.telvomex.R;
import host.HostSetup;
import task.BackgroundTask;
import task.TaskRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest {

    /**
     * Obtained from Robolectric's environment; its shadow is used to read started activities and
     * to grant permissions.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        HostSetup.install();
    }

    @After
    public void tearDown() {
        // The default night mode is process-wide state, so it is reset after every test to keep
        // the outcome independent of test order.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    // showAdThen sends message 1 exactly once per call (no ad here, so at once).
    @Test
    public void showAdThenSendsOneGoAheadPerCall() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> received = new ArrayList<>();
        // Records the what code of every message delivered on the main looper, so the test sees
        // both which messages arrived and how many.
        Handler handler = new Handler(Looper.getMainLooper(), message -> received.add(message.what));
        ActivityStarter.initAds(activity);
        ActivityStarter.showAdThen(activity, handler);
        // Idling runs whatever was queued; the list must then hold exactly one 1, neither none nor
        // two.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), received);
        // A second call must add one more go-ahead, giving [1, 1]; a gate that fired only on the
        // first call would leave [1].
        ActivityStarter.showAdThen(activity, handler);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 1), received);
    }

    // A denied permission prompt on Home toasts and opens nothing; a granted one opens the chosen screen.
    @Test
    public void homePermissionPromptDeniedOrGranted() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.findViewById(R.id.recentStatusButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tile click must have asked for permissions; its request code and permission array
        // are reused below to feed results back.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Both sides are wrapped in lists because assertEquals compares arrays by identity.
        assertEquals(List.of(home.mediaPermissions), List.of(request.requestedPermissions));
        // Robolectric records the system permission dialog as a started activity with this action;
        // consuming it here keeps it from being taken for the target screen later.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Allow permission to storage access13", ShadowToast.getTextOfLatestToast());
        // After a denial, nothing else may have started.
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // Only the second entry is granted, so one granted media permission out of the two is
        // expected to be enough to open the screen.
        int[] granted = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RecentStatusActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ToggleImageView starts at 0, each tap flips it and tells the listener; registering tells nothing.
    @Test
    public void toggleImageViewFlipsOnTap() {
        // Built from the application context alone, with no layout or parent view.
        ToggleImageView toggle = new ToggleImageView(app);
        List<String> calls = new ArrayList<>();
        toggle.setToggleListener(new ToggleImageView.ToggleListener() {
            @Override
            public void onToggleOn() {
                // Reading the state inside the callback shows it has already flipped when the
                // listener runs: the first tap records on1, not on0.
                calls.add("on" + toggle.getState());
            }

            @Override
            public void onToggleOff() {
                calls.add("off" + toggle.getState());
            }
        });
        assertEquals(0, toggle.getState());
        assertTrue(calls.isEmpty());
        toggle.performClick();
        // Robolectric's drawable shadow reports the resource the image came from, which proves the
        // icon swaps along with the state.
        assertEquals(R.drawable.ic_toggle_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertEquals(R.drawable.ic_toggle_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals(List.of("on1", "off0"), calls);
    }

    // TaskRunner runs onPreExecute before execute returns, call() off the main thread, onPostExecute on it (null on failure).
    @Test
    public void taskRunnerThreads() throws InterruptedException {
        Thread caller = Thread.currentThread();
        // Written from the worker thread and read on the test thread, so the list must be
        // thread-safe.
        List<Object> seen = new CopyOnWriteArrayList<>();
        // Runs the same checks once for a successful call and once for a failing one; seen is
        // cleared so each pass starts empty.
        for (boolean fails : new boolean[]{false, true}) {
            seen.clear();
            new TaskRunner().execute(new BackgroundTask<String>() {
                @Override
                public void onPreExecute() {
                    seen.add(Thread.currentThread());
                }

                @Override
                public String call() throws Exception {
                    seen.add(Thread.currentThread());
                    if (fails) throw new Exception("call failed");
                    return "done";
                }

                @Override
                public void onPostExecute(String result) {
                    seen.add(Looper.myLooper() == Looper.getMainLooper());
                    seen.add(result);
                }
            });
            // onPreExecute must run synchronously on the calling thread, so index 0 is already
            // filled when execute returns.
            assertEquals(caller, seen.get(0));
            // Polls for up to 5 s and idles the main looper every 20 ms so the posted result can
            // run. It stops once all four entries are in: pre thread, call thread, main-looper
            // flag and result.
            for (long end = System.currentTimeMillis() + 5000; seen.size() < 4 && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(4, seen.size());
            assertNotEquals(caller, seen.get(1));
            assertEquals(true, seen.get(2));
            // An exception thrown by call() reaches onPostExecute as a null result and does not
            // propagate to the test.
            assertEquals(fails ? null : "done", seen.get(3));
        }
    }
}
