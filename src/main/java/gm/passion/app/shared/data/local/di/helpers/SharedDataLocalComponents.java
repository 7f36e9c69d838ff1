package gm.passion.app.shared.data.local.di.helpers;

import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents$special$$inlined$inject$default$1;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Six data sources, each resolved lazily from the global Koin on first access.
 */
public final class SharedDataLocalComponents implements KoinComponent {
   public final Lazy chapterStateLocalDataSource$delegate;
   public final Lazy sectionBooksLocalDataSource$delegate;
   public final Lazy chaptersLocalDataSource$delegate;
   public final Lazy chapterLocalDataSource$delegate;
   public final Lazy bookStateLocalDataSource$delegate;
   public final Lazy booksLocalDataSource$delegate;

   public SharedDataLocalComponents() {
      SharedDataLocalComponents sharedDataLocalComponents = this;
      // Each SYNCHRONIZED lazy resolves once, even if several threads read it first. Indices 18 to
      // 23 run in order across the six fields.
      this.chapterStateLocalDataSource$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$1(sharedDataLocalComponents, 18));
      this.sectionBooksLocalDataSource$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$1(sharedDataLocalComponents, 19));
      this.chaptersLocalDataSource$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$1(sharedDataLocalComponents, 20));
      this.chapterLocalDataSource$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$1(sharedDataLocalComponents, 21));
      this.bookStateLocalDataSource$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$1(sharedDataLocalComponents, 22));
      this.booksLocalDataSource$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$1(sharedDataLocalComponents, 23));
   }

   /**
    * Every delegate above resolves through this, so the global context must already be started.
    */
   public Koin getKoin() {
      return GlobalContext.INSTANCE.get();
   }
}
