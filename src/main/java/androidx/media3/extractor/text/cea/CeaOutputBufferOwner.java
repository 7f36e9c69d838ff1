/*
 * Acts as the owner callback for decoder output buffers and hands each buffer to the bound
 * CeaDecoder's l method. The buffer must be a CeaDecoder.CeaOutputBuffer, or the cast fails.
 */
package androidx.media3.extractor.text.cea;

import androidx.media3.decoder.DecoderOutputBuffer;

public final class CeaOutputBufferOwner implements DecoderOutputBuffer.Owner {
   public final CeaDecoder ceaDecoder;

   public CeaOutputBufferOwner(CeaDecoder ceaDecoder) {
      this.ceaDecoder = ceaDecoder;
   }

   public final void a(DecoderOutputBuffer outputBuffer) {
      this.ceaDecoder.l((CeaDecoder.CeaOutputBuffer)outputBuffer);
   }
}
