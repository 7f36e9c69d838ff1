/*
 * Maps a CuesWithTiming through the static CuesWithTimingSubtitle.a, casting the untyped input
 * first.
 */
package androidx.media3.extractor.text;

import function.ValueMapper;

public final class CuesWithTimingMapper implements ValueMapper {
   public final Object apply(Object cuesWithTiming) {
      return CuesWithTimingSubtitle.a((CuesWithTiming)cuesWithTiming);
   }
}
