package gm.passion.app.shared.common.analytics.di.helpers;

import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents$special$$inlined$inject$default$1;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class ConstParamsAnalyticsComponent implements KoinComponent {
    public final Lazy sessionIdConstParam$delegate;

    public ConstParamsAnalyticsComponent() {
        // Resolved on first access only. It uses index 14, which no other helper class uses.
        this.sessionIdConstParam$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PlacesComponents$special$$inlined$inject$default$1(this, 14));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
