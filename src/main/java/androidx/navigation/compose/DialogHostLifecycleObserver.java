/*
 * Observes lifecycle events and forwards each one, with its LifecycleOwner, to DialogHostKt.c. The
 * boolean, list and back stack entry captured at construction are passed along with it.
 */
package androidx.navigation.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class DialogHostLifecycleObserver implements LifecycleEventObserver {
   public final List entries;
   /**
    * Holds a copy of the boolean taken at construction, so every later event reports that same
    * value.
    */
   public final boolean visible;
   public final NavBackStackEntry backStackEntry;

   public DialogHostLifecycleObserver(boolean visible, List list, NavBackStackEntry navBackStackEntry) {
      this.visible = visible;
      this.entries = list;
      this.backStackEntry = navBackStackEntry;
   }

   public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
      DialogHostKt.c(this.visible, this.entries, this.backStackEntry, lifecycleOwner, event);
   }
}
