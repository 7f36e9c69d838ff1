package gm.passion.app.shared.graphql.data.source.di.helpers;

import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents$special$$inlined$inject$default$1;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class RemoteGraphqlDataSourceComponent implements KoinComponent {
   public final Lazy remoteGraphqlDataSource$delegate;
   public final Lazy graphQLConfigSharedPref$delegate;

   public RemoteGraphqlDataSourceComponent() {
      RemoteGraphqlDataSourceComponent remoteGraphqlDataSourceComponent = this;
      // Neither dependency resolves here. Each resolves once, under a lock, on first access.
      // Indices 24 and 25 follow those used by SharedDataLocalComponents.
      this.remoteGraphqlDataSource$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$1(remoteGraphqlDataSourceComponent, 24));
      this.graphQLConfigSharedPref$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$1(remoteGraphqlDataSourceComponent, 25));
   }

   /**
    * Uses the global Koin, which must be started before either lazy is read.
    */
   public Koin getKoin() {
      return GlobalContext.INSTANCE.get();
   }
}
