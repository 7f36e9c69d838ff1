package gm.passion.app.shared.places.graph.graphs

/**
 * Where a graph stands in its flow; a graph starts and ends FINISHED.
 */
enum class GraphState {
    FINISHED,
}
