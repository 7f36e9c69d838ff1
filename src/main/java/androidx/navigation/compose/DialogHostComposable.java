/*
 * Wraps a DialogNavigator and an int so Compose can call them as a two-argument function. Invoke
 * casts the Composer and Integer arguments and passes all four values to the static
 * DialogHostKt.b, returning its result.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DialogHostComposable implements Function2 {
   public final DialogNavigator dialogNavigator;
   public final int index;

   public DialogHostComposable(DialogNavigator dialogNavigator, int n) {
      this.dialogNavigator = dialogNavigator;
      this.index = n;
   }

   public final Object invoke(Object composer, Object integer) {
      return DialogHostKt.b(dialogNavigator, index, (Composer)composer, (Integer)integer);
   }
}
