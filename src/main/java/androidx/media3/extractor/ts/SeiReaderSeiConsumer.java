/*
 * Routes SEI messages from a ReorderingSeiMessageQueue to one SeiReader. The bound reader, the
 * presentation time and the buffer go unchanged to the static SeiReader.a.
 */
package androidx.media3.extractor.ts;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;

public final class SeiReaderSeiConsumer implements ReorderingSeiMessageQueue.SeiConsumer {
   public final SeiReader seiReader;

   public SeiReaderSeiConsumer(SeiReader seiReader) {
      this.seiReader = seiReader;
   }

   public final void a(long presentationTimeUs, ParsableByteArray seiBuffer) {
      SeiReader.a(this.seiReader, presentationTimeUs, seiBuffer);
   }
}
