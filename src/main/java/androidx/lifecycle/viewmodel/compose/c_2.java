/*
 * DelegateProvider that keeps a SavedStateHandle, a Saver and an initializer Function0 in final
 * fields. All three are set once by the constructor.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.SavedStateHandle;

import delegates.DelegateProvider;

import kotlin.jvm.functions.Function0;

public final class c_2 implements DelegateProvider {
   public final SavedStateHandle a;
   public final Saver b;
   public final Function0 c;

   public c_2(SavedStateHandle handle, Saver saver, Function0 init) {
      this.a = handle;
      this.b = saver;
      this.c = init;
   }
}
