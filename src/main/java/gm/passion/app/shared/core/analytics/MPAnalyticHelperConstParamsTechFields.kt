package gm.passion.app.shared.core.analytics

/**
 * Keys that callers put into an event's params to steer MPAnalyticsHelper; they are read there
 * and never sent to a provider.
 */
enum class MPAnalyticHelperConstParamsTechFields(val key: String) {
    SNAPSHOT_PLACE_GRAPH_FEATURE_NAME("snapshot_place_graph_feature_name"),
}
