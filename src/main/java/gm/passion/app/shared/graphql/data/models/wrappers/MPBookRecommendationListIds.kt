/*
 * Wraps recommended book ids as one non-null list of strings.
 */
package gm.passion.app.shared.graphql.data.models.wrappers

data class MPBookRecommendationListIds(val ids: List<String>)
