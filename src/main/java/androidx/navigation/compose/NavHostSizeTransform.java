/*
 * Stateless function that casts its argument to AnimatedContentTransitionScope and returns the
 * result of the static NavHostKt.g for it.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

public final class NavHostSizeTransform implements Function1 {
   public final Object invoke(Object animatedContentTransitionScope) {
      return NavHostKt.g((AnimatedContentTransitionScope)animatedContentTransitionScope);
   }
}
