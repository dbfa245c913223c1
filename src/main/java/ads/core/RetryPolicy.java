/*
 * Counts attempts and keeps a timeout that starts at 2500 ms and doubles on each retry. The first
 * retry passes and the second rethrows the error.
 */
package ads.core;

public final class RetryPolicy {
  public int timeoutMs = 2500;
  public int attempts;

  public final int getAttempts() {
    return attempts;
  }

  public final int getTimeoutMs() {
    return timeoutMs;
  }

  public final void retry(VolleyError error) throws VolleyError {
    attempts++;
    timeoutMs += (int) (1.0f * timeoutMs);
    if (attempts > 1) {
      throw error;
    }
  }
}
