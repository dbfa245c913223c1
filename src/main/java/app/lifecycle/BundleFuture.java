/*
 * Hands a Bundle from one thread to another: setResult stores it and wakes a waiter, awaitBundle
 * blocks up to a timeout for it, and awaitString reads its "r" value as a String. The monitor of
 * bundleRef guards both the stored Bundle and isReady.
 */
package app.lifecycle;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleFuture extends ResultHolder {
  public final AtomicReference bundleRef;
  public boolean isReady;

  public final Bundle awaitBundle(long timeoutMs) {
    synchronized (this.bundleRef) {
      // Checking isReady under the lock means a result set before this call is returned without
      // waiting.
      if (!this.isReady) {
        try {
          this.bundleRef.wait(timeoutMs);
        } catch (InterruptedException ignored) {
          // An interrupted wait gives null, the same as no result.
          return null;
        }
      }
      return (Bundle) this.bundleRef.get();
    }
  }

  public static final Object castBundleValue(Bundle bundle, Class<?> expectedType) {
    Object value = null;

    if (bundle != null) {
      value = bundle.get("r");
      if (value != null) {
        try {
          return expectedType.cast(value);
        } catch (ClassCastException e) {
          Log.w(
              "AM",
              String.format(
                  "Unexpected object type. Expected, Received: %s, %s",
                  expectedType.getCanonicalName(),
                  value.getClass().getCanonicalName()),
              e);
          throw e;
        }
      }
    }

    // A null bundle, or an "r" entry that is absent or null, yields null.
    return value;
  }

  @Override
  public final void setResult(Bundle bundle) {
    synchronized (this.bundleRef) {
      try {
        this.bundleRef.set(bundle);
        this.isReady = true;
      } finally {
        // The notify is in finally, so waiters are signalled even if storing fails; it wakes one
        // thread.
        this.bundleRef.notify();
      }

    }
  }

  public final String awaitString(long timeoutMs) {
    Bundle bundle = this.awaitBundle(timeoutMs);
    return (String) castBundleValue(bundle, String.class);
  }

  public BundleFuture() {
    this.bundleRef = new AtomicReference();
  }
}
