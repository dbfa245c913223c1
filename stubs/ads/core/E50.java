// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class E50 {
    public E50(Object a, Object b, Object c) {
    }
}
