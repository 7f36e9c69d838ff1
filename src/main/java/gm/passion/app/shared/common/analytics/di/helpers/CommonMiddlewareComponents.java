package gm.passion.app.shared.common.analytics.di.helpers;

import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents$special$$inlined$inject$default$1;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class CommonMiddlewareComponents implements KoinComponent {
    public final Lazy sessionEventSequenceBumpMiddleware$delegate;
    public final Lazy sessionEventSequenceCheckMiddleware$delegate;

    /**
     * Both delegates resolve lazily on first access, once, under SYNCHRONIZED. They use indexes 12
     * and 13.
     */
    public CommonMiddlewareComponents() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.sessionEventSequenceBumpMiddleware$delegate = LazyKt__LazyJVMKt.lazy(mode, new PlacesComponents$special$$inlined$inject$default$1(this, 12));
        this.sessionEventSequenceCheckMiddleware$delegate = LazyKt__LazyJVMKt.lazy(mode, new PlacesComponents$special$$inlined$inject$default$1(this, 13));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
