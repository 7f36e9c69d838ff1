package gm.passion.app.shared.profile.data.source.di.helpers;

import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents$special$$inlined$inject$default$5;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Each delegate resolves its dependency once, on first read, under a lock, from the Koin instance
 * that getKoin returns.
 */
public final class MPProfileManagerComponents implements KoinComponent {

    // The number selects which dependency the shared inject lambda resolves
    public final Lazy profileManagerComponent$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new PlacesComponents$special$$inlined$inject$default$5(this, 11));

    public final Lazy localSaveHandlerComponent$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new PlacesComponents$special$$inlined$inject$default$5(this, 12));

    public final Lazy graphqlSaveHandlerComponent$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new PlacesComponents$special$$inlined$inject$default$5(this, 13));

    public final Lazy mpCoinManager$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new PlacesComponents$special$$inlined$inject$default$5(this, 14));

    /**
     * Always the global context, so Koin must be started before any delegate is first read, or the
     * lookup throws.
     */
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
