/*
 * Logs an open-book analytics event for a local notification, with book name, id and chapter
 * number plus the current firebase places. The handler is registered with the places graph manager
 * only while this runs, and finally unregisters it even when a step throws.
 */
package gm.passion.app.ui.launch

import androidx.lifecycle.viewModelScope

import gm.passion.app.models.Book
import gm.passion.app.shared.places.graph.graphs.LibraryGraph
import gm.passion.app.shared.places.graph.nodes.onboarding.OnboardingSyntheticNode
import gm.passion.app.util.extensions.getBookInputParams

import kotlinx.coroutines.launch

fun LaunchViewModel.logOpenBookFromLocalNotification(book: Book) {
    viewModelScope.launch {
        val handler = notificationsGraphNodesHandler
        handler.placesGraphManager.registerGraphHandler(handler)
        try {

        // Add the push notification node to the handler's graph, creating the graph if needed
        val node = OnboardingSyntheticNode("PushNotification", 0)
        // Without a graph, one is built around this node, and addNode is then also called with it.
        if (handler.graph == null) {
            handler.graph = LibraryGraph(node, 5)
        }
        handler.graph?.addNode(node)

        val paramsFromFirebase = LinkedHashMap<String, Any>()
        // Each place is keyed by its index, so three places give place0, place1 and place2.
        handler.placesGraphManager.getPlacesList("firebase").forEachIndexed { index, place ->
            paramsFromFirebase["place$index"] = place
        }

        handler.graph?.clear()

        val chapterNum = resolveChapterNumByChapterIdUseCase(book).toLong()

        // A null book name or id is sent as default.
        getBookInputParams(
            book.name ?: "default",
            book.bookId ?: "default",
            chapterNum
        ).apply {
            putAll(paramsFromFirebase)
            put("snapshot_place_graph_feature_name", "push_notification_place_graph")
        }.also {
            handler.logEventWithParams(it)
        }

        } finally {
            handler.placesGraphManager.unregisterGraphHandler(handler)
        }
    }
}
