/*
 * Implements ExtractorsFactory by returning the array from the static Mp4Extractor.i(). It holds
 * no state.
 */
package androidx.media3.extractor.mp4;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

public final class Mp4ExtractorsFactory implements ExtractorsFactory {
   public final Extractor[] createExtractors() {
      return Mp4Extractor.i();
   }
}
