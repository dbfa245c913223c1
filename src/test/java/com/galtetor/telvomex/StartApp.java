/*
 * Drives the app under Robolectric from its launcher intent to whatever screen settles, then
 * prints that screen's visible texts and renders its decor view into a PNG. start() registers the
 * storage host first and builds each activity through open(). Between steps it idles the main
 * looper so posted work and delayed starts can run. printTexts walks the final view tree depth
 * first.
 */
package com.galtetor.telvomex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import host.HostSetup;

/**
 * The README's start command: runs the app on its host, Robolectric, as a launcher does. It starts
 * the manifest's launcher activity, lets the splash delay pass, follows the screens it opens, then
 * prints the screen now showing with its texts and writes a PNG of it to target/start-screen.png.
 * Left out of the test run (see the pom); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before the launcher activity is built, so anything its creation asks of
        // storage already finds the provider and volume.
        HostSetup.install();
        // Resolves the manifest's MAIN/LAUNCHER activity; open() needs the component set, since it
        // loads the class by name.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity showing = open(launch);
        // Moves the main looper's clock three seconds ahead, so delayed posts shorter than that,
        // such as a splash delay, run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Each screen started since is opened in turn, as the system would.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            showing = open(next);
            // Runs only what is due now, without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Showing: " + showing.getClass().getSimpleName());
        View root = showing.getWindow().getDecorView();
        printTexts(root);
        // visible() attached and laid out the window, so the size is nonzero; a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target directory must
        // already exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // An intent without an explicit component would fail here, and a class missing from the
        // test classpath throws ClassNotFoundException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create and resume; visible() then attaches the window
        // so views are measured.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void printTexts(View view) {
        // A hidden view skips its whole subtree, INVISIBLE and GONE alike.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
