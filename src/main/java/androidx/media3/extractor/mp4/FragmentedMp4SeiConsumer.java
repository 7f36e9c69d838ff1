/*
 * Routes SEI messages released by a ReorderingSeiMessageQueue back into one
 * FragmentedMp4Extractor. Each call passes the bound extractor, the presentation time and the
 * buffer to the static FragmentedMp4Extractor.a.
 */
package androidx.media3.extractor.mp4;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;

public final class FragmentedMp4SeiConsumer implements ReorderingSeiMessageQueue.SeiConsumer {
   public final FragmentedMp4Extractor extractor;

   public FragmentedMp4SeiConsumer(FragmentedMp4Extractor extractor) {
      this.extractor = extractor;
   }

   public final void a(long presentationTimeUs, ParsableByteArray seiBuffer) {
      FragmentedMp4Extractor.a(this.extractor, presentationTimeUs, seiBuffer);
   }
}
