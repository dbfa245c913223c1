// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public interface A0_2 {
    TrackOutput v(int id, int type);

    void f();

    void h(Object seekMap);
}
