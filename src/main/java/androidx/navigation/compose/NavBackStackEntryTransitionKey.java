/*
 * Exposes the static NavHostKt.b as a function from a NavBackStackEntry to its result, casting the
 * input first.
 */
package androidx.navigation.compose;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

public final class NavBackStackEntryTransitionKey implements Function1 {
   public final Object invoke(Object backStackEntry) {
      return NavHostKt.b((NavBackStackEntry)backStackEntry);
   }
}
