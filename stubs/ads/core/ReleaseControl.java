// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public interface ReleaseControl {
    void onStreamOffsetChanged();

    int getFrameReleaseAction(long presentationTimeUs, long positionUs, long elapsedRealtimeUs, long outputStreamStartPositionUs, boolean isLastFrame, ReleaseTiming timing) throws PlaybackFailure;

    boolean onFrameReleased();

    void setPlaybackSpeed(float speed);

    boolean isReady(boolean rendererOtherwiseReady);
}
