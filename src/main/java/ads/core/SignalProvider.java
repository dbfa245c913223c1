/*
 * Contract for a source that gives an asynchronous signal and an int priority.
 */
package ads.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalProvider {
  int getPriority();

  ListenableFuture getSignal();
}
