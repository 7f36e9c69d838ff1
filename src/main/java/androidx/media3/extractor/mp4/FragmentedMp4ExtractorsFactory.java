/*
 * Implements ExtractorsFactory by returning the extractor array from the static
 * FragmentedMp4Extractor.g(). It keeps no state.
 */
package androidx.media3.extractor.mp4;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

public final class FragmentedMp4ExtractorsFactory implements ExtractorsFactory {
   public final Extractor[] createExtractors() {
      return FragmentedMp4Extractor.g();
   }
}
