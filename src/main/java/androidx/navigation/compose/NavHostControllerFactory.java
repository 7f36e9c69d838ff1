/*
 * Defers a call to NavHostControllerKt__NavHostController_androidKt.a with the Context captured at
 * construction, running it only when invoke is called.
 */
package androidx.navigation.compose;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class NavHostControllerFactory implements Function0 {
   public final Context context;

   public NavHostControllerFactory(Context context) {
      this.context = context;
   }

   public final Object invoke() {
      return NavHostControllerKt__NavHostController_androidKt.a(context);
   }
}
