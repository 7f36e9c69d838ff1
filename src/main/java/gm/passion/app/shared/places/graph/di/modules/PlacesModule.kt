/*
 * Registers the places graph manager and the node handlers as Koin singletons, each built with
 * constructor arguments resolved by get(). Every handler receives the one shared
 * MPPlacesGraphManager instance, and several also receive the single BookPreviewGraphNodesHandler,
 * so all of them work on the same graph objects. Koin resolves definitions lazily by type, so
 * declaration order here does not matter, but each requested type must be registered in some
 * loaded module.
 */
package gm.passion.app.shared.places.graph.di.modules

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
import org.koin.dsl.module

/**
 * Because every entry is single, each handler is built once on first request and then reused; a
 * dependency cycle among these definitions would fail at resolution time.
 */
val placesModule = module {
    /** MPPlacesGraphManager **/
    single {
        // The analytics helper is not defined in this module, so it must come from another module
        // loaded into the same Koin context.
        MPPlacesGraphManager(
            analyticsHelper = get()
        )
    }

    /** BookPreviewGraphNodesHandler **/
    single {
        BookPreviewGraphNodesHandler(
            placesGraphManager = get(),
            bookPreviewAnalytics = get()
        )
    }

    /** DiscoverGraphNodesHandler **/
    single {
        DiscoverGraphNodesHandler(
            placesGraphManager = get(),
            navAnalytics = get(),
            bookPreviewGraphNodesHandler = get()
        )
    }

    /** LibraryGraphNodesHandler **/
    single {
        // This is the deepest chain here: resolving it also builds ReaderGraphNodesHandler, which
        // in turn builds BookPreviewGraphNodesHandler, which builds the manager.
        LibraryGraphNodesHandler(
            placesGraphManager = get(),
            navAnalytics = get(),
            bookPreviewGraphNodesHandler = get(),
            readerGraphNodesHandler = get()
        )
    }

    /** OnboardingGraphNodesHandler **/
    single {
        OnboardingGraphNodesHandler(
            placesGraphManager = get()
        )
    }

    /** ProfileGraphNodesHandler **/
    single {
        ProfileGraphNodesHandler(
            placesGraphManager = get(),
            navAnalytics = get(),
            bookPreviewGraphNodesHandler = get()
        )
    }

    /** PurchaseGraphNodesHandler **/
    single {
        PurchaseGraphNodesHandler(
            placesGraphManager = get(),
            purchaseAnalytics = get()
        )
    }

    /** ReaderGraphNodesHandler **/
    single {
        // Reader and Discover, Library, Profile and Rewards all receive the same
        // BookPreviewGraphNodesHandler instance rather than separate copies.
        ReaderGraphNodesHandler(
            placesGraphManager = get(),
            bookPreviewGraphNodesHandler = get()
        )
    }

    /** RewardsGraphNodesHandler **/
    single {
        RewardsGraphNodesHandler(
            placesGraphManager = get(),
            infoMessageAnalytics = get(),
            navAnalytics = get(),
            bookPreviewGraphNodesHandler = get()
        )
    }

    /** PushNotificationsGraphNodesHandler **/
    single {
        // Like OnboardingGraphNodesHandler, this handler needs only the shared graph manager and
        // no analytics.
        PushNotificationsGraphNodesHandler(
            placesGraphManager = get()
        )
    }
}
