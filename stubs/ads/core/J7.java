// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class J7 {
    public String L1() {
        return null;
    }

    public boolean zzi() {
        return false;
    }

    public c8 J1() {
        return null;
    }

    public Object K1() {
        return null;
    }
}
