/*
 * Function0 whose invoke simply returns whatever LocalViewModelStoreOwner.a() yields.
 */
package androidx.lifecycle.viewmodel.compose;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
   @Override
   public final Object invoke() {
      return LocalViewModelStoreOwner.a();
   }
}
