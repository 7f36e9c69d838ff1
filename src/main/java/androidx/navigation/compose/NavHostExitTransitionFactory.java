/*
 * Captures the ComposeNavigator, the enter and exit functions and an isAnimating MutableState. It
 * exposes them as a function of an AnimatedContentTransitionScope that delegates to NavHostKt.a.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class NavHostExitTransitionFactory implements Function1 {
   public final ComposeNavigator composeNavigator;
   public final Function1 enterTransition;
   public final Function1 exitTransition;
   public final MutableState isAnimating;

   public NavHostExitTransitionFactory(ComposeNavigator composeNavigator, Function1 enterTransition, Function1 exitTransition, MutableState isAnimating) {
      this.composeNavigator = composeNavigator;
      this.enterTransition = enterTransition;
      this.exitTransition = exitTransition;
      this.isAnimating = isAnimating;
   }

   public final Object invoke(Object animatedContentTransitionScope) {
      // Takes the same four captured inputs, in the same order, as NavHostEnterTransitionFactory,
      // which differs only in calling NavHostKt.o. A change to this argument list likely needs a
      // matching change there.
      return NavHostKt.a(this.composeNavigator, this.enterTransition, this.exitTransition, this.isAnimating, (AnimatedContentTransitionScope)animatedContentTransitionScope);
   }
}
