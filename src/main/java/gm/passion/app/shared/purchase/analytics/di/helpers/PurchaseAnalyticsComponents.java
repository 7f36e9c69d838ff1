package gm.passion.app.shared.purchase.analytics.di.helpers;

import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents$special$$inlined$inject$default$5;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class PurchaseAnalyticsComponents implements KoinComponent {

    /**
     * Index 15 selects this dependency in the shared inject lambda. It is resolved once,
     * thread-safely, on first read.
     */
    public final Lazy purchaseAnalytics$delegate = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new PlacesComponents$special$$inlined$inject$default$5(this, 15));

    /**
     * Always the global Koin context, which must already be started.
     */
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
