/*
 * Maps a Track through the static Mp4Extractor.h. Non-Track input fails the cast.
 */
package androidx.media3.extractor.mp4;

import function.ValueMapper;

public final class Mp4TrackMapper implements ValueMapper {
   public final Object apply(Object track) {
      return Mp4Extractor.h((Track)track);
   }
}
