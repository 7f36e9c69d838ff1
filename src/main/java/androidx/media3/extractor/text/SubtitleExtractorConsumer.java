/*
 * Feeds each accepted CuesWithTiming back to one SubtitleExtractor by calling the static
 * SubtitleExtractor.a with the bound extractor. A consumer instance therefore serves only that
 * extractor.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.util.Consumer;

public final class SubtitleExtractorConsumer implements Consumer {
   public final SubtitleExtractor subtitleExtractor;

   public SubtitleExtractorConsumer(SubtitleExtractor subtitleExtractor) {
      this.subtitleExtractor = subtitleExtractor;
   }

   public final void accept(Object cuesWithTiming) {
      SubtitleExtractor.a(this.subtitleExtractor, (CuesWithTiming)cuesWithTiming);
   }
}
