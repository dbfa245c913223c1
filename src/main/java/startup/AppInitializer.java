/*
 * Holds one static, empty hook, initialize, and a private constructor so the class is never
 * instantiated.
 */
package startup;

import android.content.Context;

/**
 * Runs first in MyApplication.onCreate, before the ads SDK. No code of the app says what it sets
 * up and nothing depends on it, so it does nothing; it must stay quick and never throw, since a
 * throw here ends the app's start.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initialize(Context context) {
    }
}
