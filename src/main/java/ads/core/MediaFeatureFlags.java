/*
 * Read-only view of a media message. It exposes capability and state flags, timing values, an
 * indexed MediaEntry list, nested settings and details, and the ByteString forms of its text
 * fields.
 */
package ads.core;

import java.util.List;

public interface MediaFeatureFlags extends MessageLiteOrBuilder {
    boolean canPause();

    boolean canRewind();

    boolean canSeek();

    int getCount();

    long getDuration();

    long getEndTime();

    MediaEntry getItem(int index);

    List<MediaEntry> getItems();

    int getIndex();

    long getOffset();

    MediaSettings getSettings();

    long getStartTime();

    boolean hasAudio();

    boolean hasMetadata();

    boolean hasSubtitles();

    boolean hasVideo();

    boolean isBuffering();

    boolean isEnabled();

    boolean isLive();

    boolean isPlayable();

    boolean isSeekable();

    ByteString getIdBytes();

    ByteString getNameBytes();

    ByteString getTypeBytes();

    ByteString getUrlBytes();

    ByteString getVersionBytes();

    MediaDetails getDetails();
}
