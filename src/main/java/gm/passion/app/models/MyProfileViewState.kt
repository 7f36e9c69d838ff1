/*
 * View state for the profile; the survey banner flag defaults to false.
 */
package gm.passion.app.models

data class MyProfileViewState(
    val shouldShowSurveyBanner: Boolean = false
)
