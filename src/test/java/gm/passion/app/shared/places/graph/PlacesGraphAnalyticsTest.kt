package gm.passion.app.shared.places.graph

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import gm.passion.app.analytics.params.PlacesGraphConstParam
import gm.passion.app.shared.builder.di.KoinInitLambda
import gm.passion.app.shared.core.analytics.AnalyticsLogger
import gm.passion.app.shared.core.auth.di.modules.SharedAuthHolderComponent
import gm.passion.app.shared.places.graph.di.helpers.PlacesComponents
import gm.passion.app.shared.places.graph.graphs.LibraryGraph
import gm.passion.app.shared.places.graph.nodes.ScreenNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * An event logged while the user moves through the app carries the places the places graph holds:
 * the shared Koin graph the app starts, reached through the components the app's DI graph reads,
 * with the places group registered on the analytics helper as AnalyticsSetupHelper registers it.
 */
@RunWith(RobolectricTestRunner::class)
class PlacesGraphAnalyticsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private class RecordingLogger : AnalyticsLogger {
        override val name = "firebase"
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        override fun logEvent(eventName: String, eventParams: LinkedHashMap<String, Any?>) {
            events += eventName to eventParams
        }
    }

    @Before
    fun start() {
        // The app's start began its own shared graph; this one replaces it.
        stopKoin()
        startKoin {
            KoinInitLambda({ (it as KoinApplication).androidContext(app) }, 0).invoke(this)
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun bookPreviewEventCarriesThePathFromDiscover() {
        val places = PlacesComponents()
        val analytics = SharedAuthHolderComponent().sharedAuth
        val recorder = RecordingLogger()
        analytics.registerEventsLogger(recorder)
        analytics.registerConstParamGroup(PlacesGraphConstParam(places.placesGraphManager))

        // What the discover screen does when it is shown, then a book tapped in a section.
        val discover = places.discoverGraphNodesHandler
        discover.placesGraphManager.registerGraphHandler(discover)
        discover.graph = LibraryGraph(ScreenNode("Discover"), 2)
        discover.bookPreviewGraphNodesHandler.startBookFromSection("Top Picks", "b1", "The Book")

        val params = recorder.events.single { it.first == "book_preview" }.second
        assertEquals("b1", params["book_id"])
        assertEquals("Discover", params["place0"])
        assertEquals("TopPicks", params["place1"])
        // The preview itself is on the path of the next event.
        assertEquals(listOf("Discover", "TopPicks", "BookPreview{The Book}"), places.placesGraphManager.getPlacesList("firebase"))
    }
}
