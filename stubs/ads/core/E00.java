// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class E00 {
    public E00(J10 a, Object b, Object c, Mr d) {
    }
}
