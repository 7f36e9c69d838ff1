/*
 * Turns a language code into an AppLanguage whose names come from string resources. Filipino is
 * the only code it matches, and every other code gives English.
 */
package gm.passion.app.models

import android.content.Context
import gm.passion.app.R

object AppLanguageMapper {

    fun toAppLanguage(languageCode: String?, context: Context): AppLanguage {
        // Kotlin's equals on a nullable String returns false for null, so null falls through to
        // English; case is ignored, so "FIL" also selects Filipino.
        return if (languageCode.equals(AppLanguage.FILIPINO, ignoreCase = true)) {
            AppLanguage(
                locale = AppLanguage.FILIPINO,
                displayedLanguage =
                    context.getString(R.string.fragment_choose_your_interesting_language_filipino_language),
                displayShortLanguage =
                    context.getString(R.string.fragment_choose_your_interesting_language_filipino_language_short),
            )
        } else {
            // Fallback for every other input, including null, "" and listed codes such as "tr".
            AppLanguage(
                locale = AppLanguage.ENGLISH,
                displayedLanguage =
                    context.getString(R.string.fragment_choose_your_interesting_language_english_language),
                displayShortLanguage =
                    context.getString(R.string.fragment_choose_your_interesting_language_english_language_short),
            )
        }
    }
}
