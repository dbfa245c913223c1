// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class Iy {
    public Jy c;
    public Callback a;
    public Object b;

    public interface Callback {
        void c(Object b, Object extra);
    }
}
