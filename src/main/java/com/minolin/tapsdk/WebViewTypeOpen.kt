package com.minolin.tapsdk

/**
 * Which of the SDK's web views is open, as reported with remote events.
 */
enum class WebViewTypeOpen {
    NONE,
    SURVEY_WALL,
    INTERSTITIAL;

    fun getParameterValue(): String = name.lowercase()
}
