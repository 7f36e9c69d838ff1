/*
 * Wraps a captured Function1. Each invoke passes it, together with the cast
 * AnimatedContentTransitionScope, to NavHostKt.n and returns the result, so the same function is
 * reused on every call.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

public final class NavHostSizeTransformFactory implements Function1 {
   public final Function1 transform;

   public NavHostSizeTransformFactory(Function1 function1) {
      this.transform = function1;
   }

   public final Object invoke(Object animatedContentTransitionScope) {
      return NavHostKt.n(transform, (AnimatedContentTransitionScope)animatedContentTransitionScope);
   }
}
