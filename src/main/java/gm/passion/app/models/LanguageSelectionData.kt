/*
 * Defines the languages the app offers for selection. Each one is tied to two string resources, a
 * flag drawable and a locale code, and an entry can be found from its locale code. Lookup scans
 * the entries in the order they are declared.
 */
package gm.passion.app.models

import gm.passion.app.R

/**
 * textId and engTextId are string resource ids and drawableId is a drawable resource id. locale is
 * the code that getByLocale compares against.
 */
enum class LanguageSelectionData(val textId: Int, val drawableId: Int, val locale: String, val engTextId: Int) {
    /**
     * Here textId and engTextId point to the same resource. FILIPINO is the only other entry that
     * does this.
     */
    ENGLISH(R.string.profileScreen_language_name_english, R.drawable.countryflag_english, "en", R.string.profileScreen_language_name_english),
    GERMAN(R.string.profileScreen_language_name_german, R.drawable.countryflag_german, "de", R.string.profileScreen_language_name_german_english),
    FRENCH(R.string.profileScreen_language_name_french, R.drawable.countryflag_french, "fr", R.string.profileScreen_language_name_french_english),
    SPANISH(R.string.profileScreen_language_name_spanish, R.drawable.countryflag_spanish, "es", R.string.profileScreen_language_name_spanish_english),
    POLISH(R.string.profileScreen_language_name_polish, R.drawable.countryflag_polish, "pl", R.string.profileScreen_language_name_polish_english),
    ITALIAN(R.string.profileScreen_language_name_italian, R.drawable.countryflag_italian, "it", R.string.profileScreen_language_name_italian_english),
    ROMANIAN(R.string.profileScreen_language_name_romanian, R.drawable.countryflag_romanian, "ro", R.string.profileScreen_language_name_romanian_english),
    PORTUGAL(R.string.profileScreen_language_name_portuguese, R.drawable.countryflag_portuguese, "pt", R.string.profileScreen_language_name_portuguese_english),
    CZECH(R.string.profileScreen_language_name_czech, R.drawable.countryflag_czech, "cs", R.string.profileScreen_language_name_czech_english),
    NETHERLANDS(R.string.profileScreen_language_name_dutch, R.drawable.countryflag_dutch, "nl", R.string.profileScreen_language_name_dutch_english),
    HINDI(R.string.profileScreen_language_name_hindi, R.drawable.countryflag_hindi, "hi", R.string.profileScreen_language_name_hindi_english),
    KOREAN(R.string.profileScreen_language_name_korean, R.drawable.countryflag_korean, "ko", R.string.profileScreen_language_name_korean_english),
    THAI(R.string.profileScreen_language_name_thai, R.drawable.countryflag_thai, "th", R.string.profileScreen_language_name_thai_english),
    /**
     * The locale string is "in", so only that exact code finds this entry through getByLocale.
     */
    INDONESIAN(R.string.profileScreen_language_name_indonesian, R.drawable.countryflag_indonesian, "in", R.string.profileScreen_language_name_indonesian_english),
    /**
     * Its locale code has three letters, "fil", while every other entry's code has two.
     */
    FILIPINO(R.string.profileScreen_language_name_filipino, R.drawable.countryflag_filipino, "fil", R.string.profileScreen_language_name_filipino),
    TURKISH(R.string.profileScreen_language_name_turkish, R.drawable.countryflag_turkish, "tr", R.string.profileScreen_language_name_turkish_english),
    HUNGARIAN(R.string.profileScreen_language_name_hungarian, R.drawable.countryflag_hungarian, "hu", R.string.profileScreen_language_name_hungarian_english),
    BULGARIAN(R.string.profileScreen_language_name_bulgarian, R.drawable.countryflag_bulgarian, "bg", R.string.profileScreen_language_name_bulgarian_english),
    SERBIAN(R.string.profileScreen_language_name_serbian, R.drawable.countryflag_serbian, "sr", R.string.profileScreen_language_name_serbian_english);

    companion object {
        /**
         * Uses ==, so the match is exact and case-sensitive. "EN" or "en-US" returns null, as does
         * any code that no entry has. Each locale string is distinct, so at most one entry can
         * match.
         */
        fun getByLocale(locale: String): LanguageSelectionData? = values().firstOrNull { it.locale == locale }
    }
}
