/*
 * Lets an ID3 decoder filter frames by passing the major version and four frame-id values straight
 * to Mp3Extractor.g.
 */
package androidx.media3.extractor.mp3;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

public final class Mp3FramePredicate implements Id3Decoder.FramePredicate {
   public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
      return Mp3Extractor.g(majorVersion, id0, id1, id2, id3);
   }
}
