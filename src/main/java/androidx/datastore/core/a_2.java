/*
 * Disposable that stores a path and a callback at construction. Disposing it passes both values to
 * MulticastFileObserver.Companion.a.
 */
package androidx.datastore.core;

import coroutines.Disposable;

import kotlin.jvm.functions.Function1;

public final class a_2 implements Disposable {
   public final String a;
   public final Function1 b;

   public a_2(String path, Function1 callback) {
      this.a = path;
      this.b = callback;
   }

   @Override
   public final void dispose() {
      MulticastFileObserver.Companion.a(this.a, this.b);
   }
}
