// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

import java.util.concurrent.CopyOnWriteArraySet;
import com.google.android.gms.common.util.Clock;

public class VideoOutput {
    public static void setOutputFormat(VideoOutput output, Format format) {
    }

    public static CopyOnWriteArraySet getListeners(VideoOutput output) {
        return null;
    }

    public static Object getOutputSurface(VideoOutput output) {
        return null;
    }

    public static FrameMetadataListener getFrameMetadataListener(VideoOutput output) {
        return null;
    }

    public static Format getInputFormat(VideoOutput output) {
        return null;
    }

    public static Clock getClock(VideoOutput output) {
        return null;
    }

    public interface FrameMetadataListener {
        void onFrameAboutToRender(long presentationTimeUs, long releaseTimeNs, Format format, Object mediaFormat);
    }
}
