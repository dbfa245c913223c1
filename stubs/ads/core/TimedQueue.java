// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class TimedQueue {
    public TimedQueue(int capacity) {
    }

    public int size() {
        return 0;
    }

    public Object pollFirst() {
        return null;
    }

    public void clear() {
    }

    public void add(long timestamp, Object value) {
    }

    public Object pollFloor(long timestamp) {
        return null;
    }
}
