/*
 * Tracks onboarding steps in a LibraryGraph created with classId 3, so it starts empty, and logs a
 * book open after fast onboarding.
 */
package gm.passion.app.shared.places.graph.handlers

import gm.passion.app.shared.places.graph.MPPlacesGraphManager
import gm.passion.app.shared.places.graph.graphs.LibraryGraph
import gm.passion.app.shared.places.graph.nodes.onboarding.OnboardingSyntheticNode
import gm.passion.app.util.extensions.getBookInputParams

class OnboardingGraphNodesHandler(
    val placesGraphManager: MPPlacesGraphManager,
) : BaseGraphNodesHandler() {

    override fun logEventWithParams(params: LinkedHashMap<String, Any?>) {
        placesGraphManager.logEvent("book_opened", params)
    }

    fun openOnboarding(stepName: String) {
        val onboardingSynthetic = OnboardingSyntheticNode("Onboarding")
        val onboardingNiceToMeetYouSynthetic = OnboardingSyntheticNode(stepName)
        if (graph == null) {
            graph = LibraryGraph(onboardingSynthetic, 3)
        }
        // On the first call the graph holds just these two nodes; later calls append "Onboarding"
        // and the step again.
        graph?.addNode(onboardingSynthetic)
        graph?.addNode(onboardingNiceToMeetYouSynthetic)
    }

    fun openReaderFromFastOnboarding(bookId: String, bookName: String) {
        openOnboarding("FastOnboarding")
        // The chapter position is fixed at 1 for this entry.
        logEventWithParams(getBookInputParams(bookName, bookId, 1))
    }
}
