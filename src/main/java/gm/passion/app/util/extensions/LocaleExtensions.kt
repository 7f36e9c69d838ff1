package gm.passion.app.util.extensions

import java.util.Locale

/**
 * A locale code as the language code the app keys its languages by: "pt-BR" or "en_US" (a language
 * with an ISO 3166 region) gives "pt" or "en" (ISO 639). Indonesian keeps the code java.util.Locale
 * has long reported for it, "in" (see LanguageSelectionData.INDONESIAN).
 */
fun fromIso3166ToIso639LocaleFormatter(locale: String): String {
    val language = locale.substringBefore('-').substringBefore('_').lowercase(Locale.ROOT)
    return if (language == "id") "in" else language
}
