/*
 * Holds a flag for whether to show a survey, plus its link.
 */
package gm.passion.app.models

data class SurveyViewState(
    val show: Boolean,
    val link: String
)
