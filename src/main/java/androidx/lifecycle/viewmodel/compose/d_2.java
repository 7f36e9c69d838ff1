/*
 * SavedStateProvider that builds its Bundle by passing the stored Saver and value to
 * SavedStateHandleSaverKt.a. Because the value is fixed at construction, each save uses the same
 * object.
 */
package androidx.lifecycle.viewmodel.compose;

import android.os.Bundle;

import androidx.compose.runtime.saveable.Saver;
import androidx.savedstate.SavedStateRegistry;

public final class d_2 implements SavedStateRegistry.SavedStateProvider {
   public final Saver a;
   public final Object b;

   public d_2(Saver saver, Object value) {
      this.a = saver;
      this.b = value;
   }

   @Override
   public final Bundle saveState() {
      return SavedStateHandleSaverKt.a(this.a, this.b);
   }
}
