/*
 * Maps a Bundle through the static Cue.b. A non-null input that is not a Bundle throws
 * ClassCastException.
 */
package androidx.media3.extractor.text;

import function.ValueMapper;

import android.os.Bundle;

import androidx.media3.common.text.Cue;

public final class CueBundleMapper implements ValueMapper {
   public final Object apply(Object bundle) {
      return Cue.b((Bundle)bundle);
   }
}
