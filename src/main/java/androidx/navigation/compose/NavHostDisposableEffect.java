/*
 * Captures a NavHostController and a LifecycleOwner for a disposable effect. Each invoke receives
 * the DisposableEffectScope and passes it, after the two captured values, to NavHostKt.m, whose
 * result it returns.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

public final class NavHostDisposableEffect implements Function1 {
   public final LifecycleOwner lifecycleOwner;
   public final NavHostController navHostController;

   public NavHostDisposableEffect(NavHostController navHostController, LifecycleOwner lifecycleOwner) {
      this.navHostController = navHostController;
      this.lifecycleOwner = lifecycleOwner;
   }

   public final Object invoke(Object disposableEffectScope) {
      return NavHostKt.m(navHostController, lifecycleOwner, (DisposableEffectScope)disposableEffectScope);
   }
}
