/*
 * Captures a DialogNavigator and a back stack entry as a no-argument function. Calling invoke
 * passes both to the static DialogHostKt.d and returns its result, so the pair stays fixed from
 * construction.
 */
package androidx.navigation.compose;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

public final class DialogHostEntryAction implements Function0 {
   public final NavBackStackEntry backStackEntry;
   public final DialogNavigator dialogNavigator;

   public DialogHostEntryAction(DialogNavigator dialogNavigator, NavBackStackEntry navBackStackEntry) {
      this.dialogNavigator = dialogNavigator;
      this.backStackEntry = navBackStackEntry;
   }

   public final Object invoke() {
      return DialogHostKt.d(dialogNavigator, backStackEntry);
   }
}
