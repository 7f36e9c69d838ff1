/*
 * Defers a call to NavHostKt.p on the captured State until invoke runs, then returns that call's
 * result.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class NavHostStateSupplier implements Function0 {
   public final State state;

   public NavHostStateSupplier(State state) {
      this.state = state;
   }

   public final Object invoke() {
      return NavHostKt.p(this.state);
   }
}
