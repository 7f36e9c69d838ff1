package gm.passion.app.shared.profile.data.local.di.helpers;

import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents$special$$inlined$inject$default$5;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Five shared-preference dependencies, each resolved lazily from the global Koin.
 */
public final class ProfileDataLocalComponent implements KoinComponent {
   public final Lazy profileSessionSharedPref$delegate;
   public final Lazy marketingUserAttributionFlowSharedPref$delegate;
   public final Lazy profileConfigSharedPref$delegate;
   public final Lazy loginFlowSharedPref$delegate;
   public final Lazy mpProfileRecommendationsSharedPrefs$delegate;

   public ProfileDataLocalComponent() {
      ProfileDataLocalComponent profileDataLocalComponent = this;
      // Each SYNCHRONIZED lazy resolves at most once, even under concurrent first access. Indices
      // 6 to 10 continue after the audio books component's 5 on the same $5 injector.
      this.profileSessionSharedPref$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$5(profileDataLocalComponent, 6));
      this.marketingUserAttributionFlowSharedPref$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$5(profileDataLocalComponent, 7));
      this.profileConfigSharedPref$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$5(profileDataLocalComponent, 8));
      this.loginFlowSharedPref$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$5(profileDataLocalComponent, 9));
      this.mpProfileRecommendationsSharedPrefs$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$5(profileDataLocalComponent, 10));
   }

   /**
    * Every delegate above resolves through this, so Koin must be started before any is read.
    */
   public Koin getKoin() {
      return GlobalContext.INSTANCE.get();
   }
}
