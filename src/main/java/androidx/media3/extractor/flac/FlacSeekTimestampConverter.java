/*
 * Adapts FlacStreamMetadata to BinarySearchSeeker's timestamp converter by forwarding each seek
 * time unchanged to the metadata's i method and returning its result.
 */
package androidx.media3.extractor.flac;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;

public final class FlacSeekTimestampConverter implements BinarySearchSeeker.SeekTimestampConverter {
   public final FlacStreamMetadata streamMetadata;

   public FlacSeekTimestampConverter(FlacStreamMetadata streamMetadata) {
      this.streamMetadata = streamMetadata;
   }

   public final long a(long timeUs) {
      return this.streamMetadata.i(timeUs);
   }
}
