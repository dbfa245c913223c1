// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class LongQueue {
    public LongQueue(int capacity) {
    }

    public void clear() {
    }

    public boolean isEmpty() {
        return false;
    }

    public long element() {
        return 0;
    }

    public long remove() {
        return 0;
    }
}
