/*
 * Wraps an EventListener as an EventCallback, forwarding each event unchanged; listenerId is the
 * listener's identity hash, so adapters around the same listener report the same id.
 */
package app.lifecycle;

import android.os.Bundle;
import events.EventListener;

public final class EventCallbackAdapter extends EventCallback {
  public final EventListener listener;

  public EventCallbackAdapter(EventListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onEvent(String appId, String eventName, Bundle params, long timestamp) {
    listener.onEvent(appId, eventName, params, timestamp);
  }

  @Override
  public final int listenerId() {
    return System.identityHashCode(listener);
  }
}
