/*
 * Binds a LaunchScope, a SeekableTransitionState and a back stack entry into a two-argument
 * function over two Floats, value and velocity. Each invoke casts both arguments and passes them,
 * after the three captured values, to NavHostKt$NavHost$29$1.h. It returns that call's result.
 */
package androidx.navigation.compose;

import coroutines.LaunchScope;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function2;

public final class NavHostTransitionAnimation implements Function2 {
   public final NavBackStackEntry backStackEntry;
   public final LaunchScope scope;
   public final SeekableTransitionState transitionState;

   public NavHostTransitionAnimation(LaunchScope coroutineScope, SeekableTransitionState seekableTransitionState, NavBackStackEntry navBackStackEntry) {
      this.scope = coroutineScope;
      this.transitionState = seekableTransitionState;
      this.backStackEntry = navBackStackEntry;
   }

   public final Object invoke(Object value, Object velocity) {
      return NavHostKt$NavHost$29$1.h(scope, transitionState, backStackEntry, (Float)value, (Float)velocity);
   }
}
