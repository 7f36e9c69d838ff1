/*
 * Function2 adapter that holds one Saver and forwards each invoke to SavedStateHandleSaverKt.b.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class b_2 implements Function2 {
   public final Saver a;

   public b_2(Saver saver) {
      this.a = saver;
   }

   @Override
   public final Object invoke(Object scope, Object state) {
      return SavedStateHandleSaverKt.b(this.a, (SaverScope)scope, (MutableState)state);
   }
}
