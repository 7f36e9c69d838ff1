package gm.passion.app.shared.common.analytics.di.helpers;

import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents$special$$inlined$inject$default$1;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Each delegate resolves from Koin on first access, not at construction. SYNCHRONIZED makes that
 * happen once even when several threads race. Koin must be started before any delegate is first
 * read.
 */
public final class CommonAnalyticsComponents implements KoinComponent {
    public final Lazy adsAnalytics$delegate;
    public final Lazy audioBooksAnalytics$delegate;
    public final Lazy bookPreviewAnalytics$delegate;
    public final Lazy commentsAnalytics$delegate;
    public final Lazy customerIoUserProps$delegate;
    public final Lazy externalNavAnalytics$delegate;
    public final Lazy infoMessageAnalytics$delegate;
    public final Lazy navAnalytics$delegate;
    public final Lazy onboardingAnalytics$delegate;
    public final Lazy questionsAnalytics$delegate;
    public final Lazy settingsAnalytics$delegate;

    public CommonAnalyticsComponents() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // The second argument differs for each delegate. Across these helper classes, 1 to 14 each
        // appear exactly once.
        this.adsAnalytics$delegate = LazyKt__LazyJVMKt.lazy(mode, new PlacesComponents$special$$inlined$inject$default$1(this, 3));
        this.bookPreviewAnalytics$delegate = LazyKt__LazyJVMKt.lazy(mode, new PlacesComponents$special$$inlined$inject$default$1(this, 4));
        this.infoMessageAnalytics$delegate = LazyKt__LazyJVMKt.lazy(mode, new PlacesComponents$special$$inlined$inject$default$1(this, 5));
        this.externalNavAnalytics$delegate = LazyKt__LazyJVMKt.lazy(mode, new PlacesComponents$special$$inlined$inject$default$1(this, 6));
        this.onboardingAnalytics$delegate = LazyKt__LazyJVMKt.lazy(mode, new PlacesComponents$special$$inlined$inject$default$1(this, 7));
        this.questionsAnalytics$delegate = LazyKt__LazyJVMKt.lazy(mode, new PlacesComponents$special$$inlined$inject$default$1(this, 8));
        this.settingsAnalytics$delegate = LazyKt__LazyJVMKt.lazy(mode, new PlacesComponents$special$$inlined$inject$default$1(this, 9));
        this.commentsAnalytics$delegate = LazyKt__LazyJVMKt.lazy(mode, new PlacesComponents$special$$inlined$inject$default$1(this, 10));
        this.navAnalytics$delegate = LazyKt__LazyJVMKt.lazy(mode, new PlacesComponents$special$$inlined$inject$default$1(this, 11));
        this.audioBooksAnalytics$delegate = LazyKt__LazyJVMKt.lazy(mode, new PlacesComponents$special$$inlined$inject$default$1(this, 1));
        this.customerIoUserProps$delegate = LazyKt__LazyJVMKt.lazy(mode, new PlacesComponents$special$$inlined$inject$default$1(this, 2));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
