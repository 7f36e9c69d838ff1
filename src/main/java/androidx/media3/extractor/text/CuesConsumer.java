/*
 * Forwards each accepted CuesWithTiming to the a method of the t_2.a_2 instance fixed at
 * construction. The input is cast first, so other types throw.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.util.Consumer;

import com.google.common.collect.t_2;

public final class CuesConsumer implements Consumer {
   public final t_2.a_2 cueListener;

   public CuesConsumer(t_2.a_2 cueListener) {
      this.cueListener = cueListener;
   }

   public final void accept(Object cuesWithTiming) {
      this.cueListener.a((CuesWithTiming)cuesWithTiming);
   }
}
