/*
 * Enumerates two suggestion kinds that a suggestion can be tagged with.
 */
package gm.passion.app.models

enum class SuggestionType {
  RECOMMENDATION, SERIES
}
