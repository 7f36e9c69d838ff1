/*
 * Pairs a State with a ComposeNavigator as a one-argument function over a DisposableEffectScope.
 * Invoke hands all three values to NavHostKt.k and returns its result; the two captured values
 * never change.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class NavHostEffectState implements Function1 {
   public final State state;
   public final ComposeNavigator composeNavigator;

   public NavHostEffectState(State state, ComposeNavigator composeNavigator) {
      this.state = state;
      this.composeNavigator = composeNavigator;
   }

   public final Object invoke(Object disposableEffectScope) {
      return NavHostKt.k(state, composeNavigator, (DisposableEffectScope)disposableEffectScope);
   }
}
