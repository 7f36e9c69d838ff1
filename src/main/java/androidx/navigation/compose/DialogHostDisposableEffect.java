/*
 * Binds a SnapshotStateList, a back stack entry and a DialogNavigator into a single-argument
 * function that takes a DisposableEffectScope. Each invoke passes the three captured values,
 * followed by the cast scope, to DialogHostKt$DialogHost$1$2.b and returns its result unchanged.
 * The three values are fixed when the object is built.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

public final class DialogHostDisposableEffect implements Function1 {
   public final NavBackStackEntry backStackEntry;
   public final DialogNavigator dialogNavigator;
   public final SnapshotStateList dialogEntries;

   public DialogHostDisposableEffect(SnapshotStateList snapshotStateList, NavBackStackEntry navBackStackEntry, DialogNavigator dialogNavigator) {
      this.dialogEntries = snapshotStateList;
      this.backStackEntry = navBackStackEntry;
      this.dialogNavigator = dialogNavigator;
   }

   public final Object invoke(Object disposableEffectScope) {
      return DialogHostKt$DialogHost$1$2.b(dialogEntries, backStackEntry, dialogNavigator, (DisposableEffectScope)disposableEffectScope);
   }
}
