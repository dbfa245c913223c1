// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class FrameSize {
    public static FrameSize UNKNOWN;
    public int width;
    public int height;
}
