/*
 * Captures a list, a collection and an int so they can be passed around as a Function2. Each
 * invoke hands them, together with the cast Composer and Integer, to DialogHostKt.e and returns
 * its result.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DialogHostContentComposable implements Function2 {
   public final int index;
   public final List entries;
   public final Collection visibleEntries;

   public DialogHostContentComposable(List list, Collection collection, int n) {
      this.entries = list;
      this.visibleEntries = collection;
      this.index = n;
   }

   public final Object invoke(Object composer, Object integer) {
      return DialogHostKt.e(entries, visibleEntries, index, (Composer)composer, (Integer)integer);
   }
}
