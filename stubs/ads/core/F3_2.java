// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class F3_2 extends O3_2 {
}
