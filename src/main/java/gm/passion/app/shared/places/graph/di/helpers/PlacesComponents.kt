/*
 * Gives code outside injection lazy access to the places graph manager and each graph node
 * handler, all fetched from the root scope of the globally started Koin instance. Each property
 * resolves its object on first read and then returns the same reference for this PlacesComponents
 * instance.
 */
package gm.passion.app.shared.places.graph.di.helpers

import gm.passion.app.shared.places.graph.MPPlacesGraphManager
import gm.passion.app.shared.places.graph.handlers.BookPreviewGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.LibraryGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.OnboardingGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.ProfileGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.PurchaseGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.PushNotificationsGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.ReaderGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.RewardsGraphNodesHandler

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Needed because scopeRegistry, read by every property below, is marked as internal Koin API.
 */
@OptIn(KoinInternalApi::class)
class PlacesComponents : KoinComponent{

    /**
     * SYNCHRONIZED lets only one thread run the lookup; if the lookup throws, nothing is cached
     * and the next read tries again.
     */
    val placesGraphManager: MPPlacesGraphManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        // The requested type is inferred from the property type, so the root scope must hold a
        // definition for MPPlacesGraphManager.
        getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Every handler below follows the same pattern; reading one whose definition is missing throws
     * instead of returning null.
     */
    val rewardsGraphNodesHandler: RewardsGraphNodesHandler by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        getKoin().scopeRegistry.rootScope.get()
    }

    val libraryGraphNodesHandler: LibraryGraphNodesHandler by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        getKoin().scopeRegistry.rootScope.get()
    }

    val purchaseGraphNodesHandler: PurchaseGraphNodesHandler by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        getKoin().scopeRegistry.rootScope.get()
    }

    val profileGraphNodesHandler: ProfileGraphNodesHandler by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        getKoin().scopeRegistry.rootScope.get()
    }

    val readerGraphNodesHandler: ReaderGraphNodesHandler by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        getKoin().scopeRegistry.rootScope.get()
    }

    val discoverGraphNodesHandler: DiscoverGraphNodesHandler by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        getKoin().scopeRegistry.rootScope.get()
    }

    val onboardingGraphNodesHandler: OnboardingGraphNodesHandler by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        getKoin().scopeRegistry.rootScope.get()
    }

    val bookPreviewGraphNodesHandler: BookPreviewGraphNodesHandler by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        getKoin().scopeRegistry.rootScope.get()
    }

    val pushNotificationGraphNodesHandler: PushNotificationsGraphNodesHandler by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * GlobalContext.get() throws if Koin has not been started, so no property may be read before
     * startup.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
