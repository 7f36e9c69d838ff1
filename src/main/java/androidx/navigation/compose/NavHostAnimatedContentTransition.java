/*
 * Bundles the inputs that NavHostKt.c needs into one one-argument function: an object-to-float
 * map, the ComposeNavigator, the enter, exit and size functions, a State and a MutableState. Each
 * invoke casts its argument to AnimatedContentTransitionScope and passes it last, after the seven
 * captured values, returning NavHostKt.c's result.
 */
package androidx.navigation.compose;

import androidx.collection.MutableObjectFloatMap;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class NavHostAnimatedContentTransition implements Function1 {
   public final State state;
   public final ComposeNavigator composeNavigator;
   public final MutableObjectFloatMap progressMap;
   public final Function1 sizeTransform;
   public final Function1 exitTransition;
   public final Function1 enterTransition;
   public final MutableState isAnimating;

   /**
    * Parameters arrive in the same order in which invoke passes them to NavHostKt.c, so a
    * reordering here must be mirrored in that call.
    */
   public NavHostAnimatedContentTransition(MutableObjectFloatMap mutableObjectFloatMap, ComposeNavigator composeNavigator, Function1 enterTransition, Function1 exitTransition, Function1 sizeTransform, State state, MutableState mutableState) {
      this.progressMap = mutableObjectFloatMap;
      this.composeNavigator = composeNavigator;
      this.enterTransition = enterTransition;
      this.exitTransition = exitTransition;
      this.sizeTransform = sizeTransform;
      this.state = state;
      this.isAnimating = mutableState;
   }

   public final Object invoke(Object animatedContentTransitionScope) {
      return NavHostKt.c(progressMap, composeNavigator, enterTransition, exitTransition, sizeTransform, state, isAnimating, (AnimatedContentTransitionScope)animatedContentTransitionScope);
   }
}
