package gm.passion.app.shared.core.purchases.di.helpers;

import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents$special$$inlined$inject$default$1;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class CoreConfigurationComponents implements KoinComponent {
   public final Lazy configCacheProvider$delegate;

   public CoreConfigurationComponents() {
      CoreConfigurationComponents coreConfigurationComponents = this;
      // Nothing is resolved here. The dependency is fetched once, under a lock, on first access.
      // Index 17 is distinct from the indices other components pass to this injector.
      this.configCacheProvider$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$1(coreConfigurationComponents, 17));
   }

   /**
    * Always the global context, so Koin must be started before the first lazy read.
    */
   public Koin getKoin() {
      return GlobalContext.INSTANCE.get();
   }
}
