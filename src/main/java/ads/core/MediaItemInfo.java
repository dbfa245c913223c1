/*
 * Value holder whose constructor ignores the builder and leaves uri, mediaId and extras null.
 * EMPTY is a shared instance built from a fresh builder, and equality depends on type alone.
 */
package ads.core;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class MediaItemInfo {
  @Nullable
  public final Uri uri;
  @Nullable
  public final String mediaId;
  @Nullable
  public final Bundle extras;

  public MediaItemInfo(MediaMetadataBuilder builder) {
    uri = null;
    mediaId = null;
    extras = null;
  }

  static {
    EMPTY = new MediaItemInfo(new MediaMetadataBuilder());
    Integer.toString(0, 36);
    Integer.toString(1, 36);
    Integer.toString(2, 36);
  }

  public static final MediaItemInfo EMPTY;

  @Override
  public final boolean equals(@Nullable Object otherObject) {
    if (this == otherObject) {
      return true;
    }
    if (!(otherObject instanceof MediaItemInfo)) {
      return false;
    }
    // All fields are always null, so any two instances are equal.
    return true;
  }

  /**
   * A constant 0 keeps hashCode consistent with equals, which treats every instance as equal.
   */
  @Override
  public final int hashCode() {
    return 0;
  }
}
