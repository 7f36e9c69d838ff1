/*
 * Maps a Track to whatever the bound FragmentedMp4Extractor's t method returns. A non-null input
 * that is not a Track makes the cast throw ClassCastException.
 */
package androidx.media3.extractor.mp4;

import function.ValueMapper;

public final class FragmentedMp4TrackMapper implements ValueMapper {
   public final FragmentedMp4Extractor extractor;

   public FragmentedMp4TrackMapper(FragmentedMp4Extractor extractor) {
      this.extractor = extractor;
   }

   public final Object apply(Object track) {
      return this.extractor.t((Track)track);
   }
}
