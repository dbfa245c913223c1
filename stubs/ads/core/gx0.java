// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class gx0 implements hy0 {
    public gx0(GeneratedMessageLite defaultInstance) {
    }
}
