/*
 * Exposes NavHostControllerKt__NavHostController_androidKt.c as a stateless two-argument function
 * over a SaverScope and a NavHostController, casting both arguments before the call.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;

public final class NavHostControllerSaver implements Function2 {
   public final Object invoke(Object saverScope, Object navHostController) {
      return NavHostControllerKt__NavHostController_androidKt.c((SaverScope)saverScope, (NavHostController)navHostController);
   }
}
