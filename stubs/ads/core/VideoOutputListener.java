// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public interface VideoOutputListener {
    void onOutputSizeChanged(VideoOutput output, FrameSize size);

    void onFirstFrameRendered(VideoOutput output);

    void onFrameDropped(VideoOutput output);
}
