package gm.passion.app.shared.core.auth.di.modules;

import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents$special$$inlined$inject$default$1;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class SharedAuthHolderComponent implements KoinComponent {
   // Selects which injected dependency backs sharedAuth$delegate
   public final int classId;
   public final Lazy sharedAuth$delegate;

   public SharedAuthHolderComponent(int classId) {
      this.classId = classId;
      // Only classId 1 uses index 15. Every other value, including 0, uses 16.
      if (classId != 1) {
         // SYNCHRONIZED resolves the dependency once, on first access, even across threads.
         sharedAuth$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$1(this, 16));
         return;
      }
      sharedAuth$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$1(this, 15));
   }

   public Koin getKoin() {
      // Both branches return the global Koin, so classId never changes the container.
      switch(this.classId) {
         case 0:
            return GlobalContext.INSTANCE.get();
         default:
            return GlobalContext.INSTANCE.get();
      }
   }
}
