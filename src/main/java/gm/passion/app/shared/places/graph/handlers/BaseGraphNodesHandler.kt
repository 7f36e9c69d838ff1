/*
 * Shared base for handlers that edit a graph they may not have yet; every graph call is null-safe,
 * so with no graph only the analytics log runs.
 */
package gm.passion.app.shared.places.graph.handlers

import gm.passion.app.shared.places.graph.graphs.BaseGraph
import gm.passion.app.shared.places.graph.nodes.SyntheticNode
import gm.passion.app.shared.places.graph.nodes.common.LanguageSelectionNode
import gm.passion.app.util.extensions.getBookInputParams

abstract class BaseGraphNodesHandler {

    var graph: BaseGraph? = null

    abstract fun logEventWithParams(params: LinkedHashMap<String, Any?>)

    fun openReaderFromContinueReading(
        chapterPos: Long,
        bookName: String,
        bookId: String
    ) {
        val readerSynthetic = SyntheticNode()
        graph?.addNode(readerSynthetic)
        logEventWithParams(getBookInputParams(bookName, bookId, chapterPos))
        // With a graph, this last node is the synthetic just added; removal goes by name, so every
        // node sharing that name goes too.
        graph?.placesList?.lastOrNull()?.let {
            graph?.removeNode(it)
        }
    }

    fun openReaderFromSection(
        sectionSlug: String,
        bookId: String,
        chapterPos: Long,
        bookName: String,
    ) {
        val readerSynthetic = SyntheticNode(sectionSlug, 0)
        graph?.addNode(readerSynthetic)
        logEventWithParams(getBookInputParams(bookName, bookId, chapterPos))
        graph?.placesList?.lastOrNull()?.let {
            graph?.removeNode(it)
        }
    }

    fun handleLanguageChange(newSelectedLang: Int) {
        if (newSelectedLang == 1) {
            // Value 1 drops the most recent language node and any sharing its name; any other
            // value appends a fresh one.
            graph?.placesList?.lastOrNull { it is LanguageSelectionNode }?.let { languageNode ->
                graph?.removeNode(languageNode)
            }
        } else {
            val languageNode = LanguageSelectionNode()
            graph?.addNode(languageNode)
        }
    }

}
