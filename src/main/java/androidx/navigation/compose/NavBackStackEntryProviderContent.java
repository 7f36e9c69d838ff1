/*
 * Holds a SaveableStateHolder, a content function and an int so they can be invoked later as a
 * Function2 taking a Composer and an Integer. Invoke passes all five values to
 * NavBackStackEntryProviderKt.b and returns its result.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import kotlin.jvm.functions.Function2;

public final class NavBackStackEntryProviderContent implements Function2 {
   public final Function2 content;
   public final int index;
   public final SaveableStateHolder saveableStateHolder;

   public NavBackStackEntryProviderContent(SaveableStateHolder saveableStateHolder, Function2 function2, int n) {
      this.saveableStateHolder = saveableStateHolder;
      this.content = function2;
      this.index = n;
   }

   public final Object invoke(Object composer, Object integer) {
      return NavBackStackEntryProviderKt.b(saveableStateHolder, content, index, (Composer)composer, (Integer)integer);
   }
}
