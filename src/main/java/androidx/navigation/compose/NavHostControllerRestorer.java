/*
 * Applies NavHostControllerKt__NavHostController_androidKt.b to a Bundle. Each invoke passes the
 * captured Context and the cast Bundle and returns the result.
 */
package androidx.navigation.compose;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class NavHostControllerRestorer implements Function1 {
   public final Context context;

   public NavHostControllerRestorer(Context context) {
      this.context = context;
   }

   public final Object invoke(Object bundle) {
      return NavHostControllerKt__NavHostController_androidKt.b(this.context, (Bundle)bundle);
   }
}
