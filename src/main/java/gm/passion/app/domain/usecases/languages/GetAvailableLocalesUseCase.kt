/*
 * Reads the configured locale codes, falls back to just "en" when the config has no list, and maps
 * each code through fromIso3166ToIso639LocaleFormatter for comparison with language locales.
 */
package gm.passion.app.domain.usecases.languages

import gm.passion.app.domain.providers.AvailableLocalesConfigProvider

import gm.passion.app.util.extensions.fromIso3166ToIso639LocaleFormatter

class GetAvailableLocalesUseCase internal constructor(private val getAvailableLocalesConfigProvider: AvailableLocalesConfigProvider) {
    /**
     * Only a null list triggers the fallback; an empty list yields no locales.
     */
    suspend operator fun invoke(): List<String> =
        ((getAvailableLocalesConfigProvider.provideConfig().locales) ?: listOf("en"))
            .map { localeCode ->
                fromIso3166ToIso639LocaleFormatter(localeCode)
            }
}
