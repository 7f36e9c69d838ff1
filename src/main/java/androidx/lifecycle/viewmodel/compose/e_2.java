/*
 * Read-only property delegate that holds one value. Each getValue call passes that value, the
 * receiver and the property to SavedStateHandleSaverKt.c.
 */
package androidx.lifecycle.viewmodel.compose;

import delegates.ReadOnlyDelegate;

import kotlin.reflect.KProperty;

public final class e_2 implements ReadOnlyDelegate {
   public final Object a;

   public e_2(Object value) {
      this.a = value;
   }

   @Override
   public final Object getValue(Object thisRef, KProperty property) {
      return SavedStateHandleSaverKt.c(this.a, thisRef, property);
   }
}
