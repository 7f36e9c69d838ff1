/*
 * Captures a back stack entry, a SaveableStateHolder, a content function and an int, and exposes
 * them as a Function2 over a Composer and an Integer.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function2;

public final class NavBackStackEntryProviderWrapper implements Function2 {
   public final NavBackStackEntry backStackEntry;
   public final Function2 content;
   public final int index;
   public final SaveableStateHolder saveableStateHolder;

   public NavBackStackEntryProviderWrapper(NavBackStackEntry navBackStackEntry, SaveableStateHolder saveableStateHolder, Function2 function2, int n) {
      this.backStackEntry = navBackStackEntry;
      this.saveableStateHolder = saveableStateHolder;
      this.content = function2;
      this.index = n;
   }

   /**
    * Passes the four captured values first and the cast Composer and Integer last to
    * NavBackStackEntryProviderKt.c, returning its result. A non-null argument of another type
    * throws ClassCastException.
    */
   public final Object invoke(Object composer, Object integer) {
      return NavBackStackEntryProviderKt.c(backStackEntry, saveableStateHolder, content, index, (Composer)composer, (Integer)integer);
   }
}
