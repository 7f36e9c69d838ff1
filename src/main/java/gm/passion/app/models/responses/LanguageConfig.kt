package gm.passion.app.models.responses

import ae.a_2

/**
 * No default here, so every construction must supply shouldDisplayLanguages.
 */
data class LanguageConfig(
    val shouldDisplayLanguages: Boolean
): a_2 {
}
