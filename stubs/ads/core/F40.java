// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class F40 {
    public F40(Object a, Object b, Object c, ac0 d, bP e) {
    }
}
