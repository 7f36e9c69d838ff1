/*
 * Exposes the static NavBackStackEntryProviderKt.a as a one-argument function over CreationExtras,
 * casting its untyped input first.
 */
package androidx.navigation.compose;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class NavBackStackEntryCreationExtrasFunction implements Function1 {
   public final Object invoke(Object creationExtras) {
      return NavBackStackEntryProviderKt.a((CreationExtras)creationExtras);
   }
}
