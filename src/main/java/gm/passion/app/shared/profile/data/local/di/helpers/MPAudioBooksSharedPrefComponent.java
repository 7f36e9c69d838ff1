package gm.passion.app.shared.profile.data.local.di.helpers;

import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents$special$$inlined$inject$default$5;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class MPAudioBooksSharedPrefComponent implements KoinComponent {
   public final Lazy audioBooksSharedPref$delegate;

   public MPAudioBooksSharedPrefComponent() {
      MPAudioBooksSharedPrefComponent mPAudioBooksSharedPrefComponent = this;
      // Uses the $5 injector with index 5, not the $1 variant. It resolves once, on first access.
      this.audioBooksSharedPref$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$5(mPAudioBooksSharedPrefComponent, 5));
   }

   /**
    * The global Koin must be started before audioBooksSharedPref$delegate is first read.
    */
   public Koin getKoin() {
      return GlobalContext.INSTANCE.get();
   }
}
