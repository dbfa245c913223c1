/*
 * Paces decoded video frames: each render call takes the oldest queued frame time and applies the
 * stream offset and frame size the queues return for it. It then lets the ReleaseControl choose to
 * release or drop the frame. Size changes, first-frame and dropped-frame events go to the
 * listeners of the context's VideoOutput.
 */
package ads.core;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FrameScheduler {
    /**
     * The last offset handed on; the renderer is told only when a polled offset differs from it.
     */
    public long lastSampleOffset;
    public final FrameRenderContext renderContext;
    public final ReleaseControl renderer;
    public final ReleaseTiming timestampHolder;
    public final TimedQueue frameSizeQueue;

    @Nullable
    public FrameSize pendingFrameSize;
    public final TimedQueue timestampQueue;
    public final LongQueue frameQueue;
    /**
     * Time of the last released or dropped frame. The value set here and in flush means none,
     * which isReadyAt reports as not ready.
     */
    public long lastRenderedTimestamp;
    public FrameSize outputFrameSize;

    public FrameScheduler(FrameRenderContext renderContext, ReleaseControl renderer) {
        this.renderContext = renderContext;
        this.renderer = renderer;
        this.timestampHolder = new ReleaseTiming();
        this.frameSizeQueue = new TimedQueue(10);
        this.timestampQueue = new TimedQueue(10);
        this.frameQueue = new LongQueue(16);
        this.outputFrameSize = FrameSize.UNKNOWN;
        this.lastRenderedTimestamp = -9223372036854775807L;
    }

    /**
     * Discards all entries but the last one polled and returns it, leaving the queue empty. The
     * queue must be non-empty and the value non-null.
     */
    public static Object popLastValue(TimedQueue queue) {
        Assertions.checkState(queue.size() > 0);
        while (queue.size() > 1) {
            queue.pollFirst();
        }
        Object value = queue.pollFirst();
        Objects.requireNonNull(value);
        return value;
    }

    public final void flush() {
        this.frameQueue.clear();
        this.lastRenderedTimestamp = -9223372036854775807L;
        if (this.timestampQueue.size() > 0) {
            // Only the latest offset survives a flush; it is re-queued at timestamp 0 so frames
            // after the flush still find it.
            Long lastOffset = (Long) popLastValue(this.timestampQueue);
            this.timestampQueue.add(0L, lastOffset);
        }
        // A size already pending wins over queued sizes; otherwise the newest queued size becomes
        // pending.
        if (this.pendingFrameSize != null) {
            this.frameSizeQueue.clear();
        } else if (this.frameSizeQueue.size() > 0) {
            this.pendingFrameSize = (FrameSize) popLastValue(this.frameSizeQueue);
        }
    }

    public final void onQueueTimestamp(final long timestampUs, final long offsetUs) {
        this.timestampQueue.add(timestampUs, Long.valueOf(offsetUs));
    }

    public final void render(long positionUs, long elapsedRealtimeUs) throws PlaybackFailure {
        if (this.frameQueue.isEmpty()) {
            return;
        }
        long presentationTimeUs = this.frameQueue.element();
        Long streamOffset = (Long) this.timestampQueue.pollFloor(presentationTimeUs);
        if (streamOffset != null && streamOffset.longValue() != this.lastSampleOffset) {
            this.lastSampleOffset = streamOffset.longValue();
            this.renderer.onStreamOffsetChanged();
        }
        // The returned code picks a branch below. Codes other than 0–4 leave the frame queued for
        // the next call.
        int releaseAction = this.renderer.getFrameReleaseAction(presentationTimeUs, positionUs, elapsedRealtimeUs, this.lastSampleOffset, false, this.timestampHolder);
        if (releaseAction == 0 || releaseAction == 1) {
            // Codes 0 and 1 release the frame: its time is recorded before it leaves the queue.
            this.lastRenderedTimestamp = presentationTimeUs;
            long renderedTimeUs = this.frameQueue.remove();
            FrameSize frameSize = (FrameSize) this.frameSizeQueue.pollFloor(renderedTimeUs);
            // UNKNOWN and repeats of the current size are ignored. A real change sets a raw-video
            // Format of that width and height on the output before listeners hear of it.
            if (frameSize != null && !frameSize.equals(FrameSize.UNKNOWN) && !frameSize.equals(this.outputFrameSize)) {
                this.outputFrameSize = frameSize;
                FrameRenderContext sizeContext = this.renderContext;
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.setWidth(frameSize.width);
                formatBuilder.setHeight(frameSize.height);
                formatBuilder.setMimeType("video/raw");
                Format trackFormat = formatBuilder.build();
                VideoOutput.setOutputFormat(sizeContext.output, trackFormat);
                for (VideoOutputListener listener : (CopyOnWriteArraySet<VideoOutputListener>) VideoOutput.getListeners(sizeContext.output)) {
                    listener.onOutputSizeChanged(sizeContext.output, frameSize);
                }
            }
            FrameRenderContext context = this.renderContext;
            // The first-frame event needs both the renderer's report and an output surface.
            if (this.renderer.onFrameReleased()) {
                VideoOutput firstFrameOutput = context.output;
                if (VideoOutput.getOutputSurface(firstFrameOutput) != null) {
                    for (VideoOutputListener listener : (CopyOnWriteArraySet<VideoOutputListener>) VideoOutput.getListeners(firstFrameOutput)) {
                        listener.onFirstFrameRendered(context.output);
                    }
                }
            }
            VideoOutput output = context.output;
            if (VideoOutput.getFrameMetadataListener(output) != null) {
                // Falls back to an empty Format so the metadata listener is not handed null.
                Format inputFormat = VideoOutput.getInputFormat(output) == null ? new FormatBuilder().build() : VideoOutput.getInputFormat(output);
                VideoOutput.getFrameMetadataListener(output).onFrameAboutToRender(renderedTimeUs, VideoOutput.getClock(output).nanoTime(), inputFormat, null);
            }
            Assertions.checkStateNotNull(null);
            throw null;
        }
        if (releaseAction == 2 || releaseAction == 3 || releaseAction == 4) {
            // Codes 2, 3 and 4 drop the frame and notify onFrameDropped, with no size or metadata
            // updates.
            this.lastRenderedTimestamp = presentationTimeUs;
            this.frameQueue.remove();
            FrameRenderContext dropContext = this.renderContext;
            for (VideoOutputListener listener : (CopyOnWriteArraySet<VideoOutputListener>) VideoOutput.getListeners(dropContext.output)) {
                listener.onFrameDropped(dropContext.output);
            }
            Assertions.checkStateNotNull(null);
            throw null;
        }
    }

    public final void setPlaybackSpeed(@FloatRange(from = 0.0d, fromInclusive = false) float playbackSpeed) {
        Assertions.checkState(playbackSpeed > 0.0f);
        this.renderer.setPlaybackSpeed(playbackSpeed);
    }

    /**
     * Example: with last rendered 40000 this is true at 30000 and false at 50000.
     */
    public final boolean isReadyAt(long positionUs) {
        long lastRendered = this.lastRenderedTimestamp;
        return lastRendered != -9223372036854775807L && lastRendered >= positionUs;
    }

    public final boolean isReady(boolean requireOutput) {
        return this.renderer.isReady(requireOutput);
    }
}
