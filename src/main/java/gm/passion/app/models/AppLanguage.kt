/*
 * Describes a language the app can show: its locale code, a full display name and a short display
 * name, of which only the short name can be changed.
 */
package gm.passion.app.models

data class AppLanguage(
    val locale: String,
    val displayedLanguage: String,
    var displayShortLanguage: String,
) {
    /**
     * Locale codes kept as plain strings; AppLanguageMapper in this package reads only ENGLISH and
     * FILIPINO from these.
     */
    companion object {
        const val ENGLISH = "en"
        const val FILIPINO = "fil"
        const val TURKISH = "tr"
        const val SPAIN = "es"
        const val FRENCH = "fr"
        const val ITALIAN = "it"
        const val PORTUGAL = "pt"
        const val KOREAN = "ko"
        const val INDONESIAN = "in"
        const val HINDI = "hi"
        const val THAI = "th"
        const val BULGARIAN = "bg"
        const val CZECH = "cs"
        const val GERMANY = "de"
        const val HUNGARIAN = "hu"
        const val NETHERLANDS = "nl"
        const val POLAND = "pl"
        const val ROMANIAN = "ro"
        const val SERBIAN = "sr"
    }
}
