/*
 * Keeps an ordered stack of graph node handlers and builds the visible list of place names from
 * their graphs. Registration order matters: getPlacesList reads the stack newest first to choose
 * which graphs survive, then restores oldest-first order before asking each place for its name.
 */
package gm.passion.app.shared.places.graph

import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.places.graph.graphs.BaseGraph
import gm.passion.app.shared.places.graph.graphs.ReaderGraph
import gm.passion.app.shared.places.graph.handlers.BaseGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.DiscoverGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.LibraryGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.ProfileGraphNodesHandler
import gm.passion.app.shared.places.graph.handlers.RewardsGraphNodesHandler

class MPPlacesGraphManager(private val analyticsHelper: MPAnalyticsHelper) {

    /**
     * Handlers in registration order, oldest first; registerGraphHandler keeps duplicates out.
     */
    private val registeredGraphHandlers = arrayListOf<BaseGraphNodesHandler>()

    fun getPlacesList(logger: String): ArrayList<Any> {
        var readerGraphFound = false
        // Example: stack [A, R1, B, R2, C], where R1 and R2 hold reader graphs, is walked C, R2,
        // B, R1, A and keeps C, R2, R1; the reversal below turns that into R1, R2, C.
        return arrayListOf<BaseGraph>()
            .apply {
                // Walks the newest handlers first; once a reader graph is met, only reader graphs are still collected.
                registeredGraphHandlers
                    .asReversed()
                    .mapNotNull { it.graph }
                    .forEach { graph ->
                        if (graph is ReaderGraph) {
                            this.add(graph)
                            readerGraphFound = true
                        }
                        // The flag is already set for a reader graph added just above, so each
                        // reader graph is added once.
                        if (!readerGraphFound) {
                            this.add(graph)
                        }
                    }
            }
            .asReversed()
            .flatMap { graph -> graph.placesList.map { it.getName(logger) } }
            .toCollection(ArrayList())
    }

    internal fun logEvent(params : LinkedHashMap<String, Any?>){
        // The single-argument form always reports under the book_opened event name.
        logEvent("book_opened", params)
    }

    internal fun logEvent(eventName: String, params: LinkedHashMap<String, Any?>) {
        analyticsHelper.logEvent(eventName, params)
    }

    fun registerGraphHandler(handler: BaseGraphNodesHandler) {
        // Each of these four types empties the stack first, so it becomes the only and oldest
        // handler.
        when (handler) {
            is DiscoverGraphNodesHandler,
            is LibraryGraphNodesHandler,
            is RewardsGraphNodesHandler,
            is ProfileGraphNodesHandler -> registeredGraphHandlers.clear()
        }
        if (!registeredGraphHandlers.contains(handler)) {
            registeredGraphHandlers.add(handler)
        }
    }

    fun unregisterGraphHandler(handler: BaseGraphNodesHandler) {
        registeredGraphHandlers.remove(handler)
    }
}
