/*
 * Captures the ComposeNavigator, the enter and exit functions and an isAnimating MutableState. It
 * exposes them as a function of an AnimatedContentTransitionScope that delegates to NavHostKt.o.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class NavHostEnterTransitionFactory implements Function1 {
   public final ComposeNavigator composeNavigator;
   public final Function1 enterTransition;
   public final Function1 exitTransition;
   public final MutableState isAnimating;

   public NavHostEnterTransitionFactory(ComposeNavigator composeNavigator, Function1 enterTransition, Function1 exitTransition, MutableState isAnimating) {
      this.composeNavigator = composeNavigator;
      this.enterTransition = enterTransition;
      this.exitTransition = exitTransition;
      this.isAnimating = isAnimating;
   }

   public final Object invoke(Object animatedContentTransitionScope) {
      // Takes the same four captured inputs, in the same order, as NavHostExitTransitionFactory,
      // which differs only in calling NavHostKt.a. A change to this argument list likely needs a
      // matching change there.
      return NavHostKt.o(this.composeNavigator, this.enterTransition, this.exitTransition, this.isAnimating, (AnimatedContentTransitionScope)animatedContentTransitionScope);
   }
}
