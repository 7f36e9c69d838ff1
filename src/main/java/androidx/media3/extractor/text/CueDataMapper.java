/*
 * Maps a Cue to the result of its own d method. The input must be a Cue.
 */
package androidx.media3.extractor.text;

import function.ValueMapper;

import androidx.media3.common.text.Cue;

public final class CueDataMapper implements ValueMapper {
   public final Object apply(Object cue) {
      return ((Cue)cue).d();
   }
}
