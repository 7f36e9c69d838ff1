/*
 * Gets the tags to show from the TAGS section of the main-screen config. The config comes from a
 * cache kept per language, or from the backend when nothing is cached.
 */
package gm.passion.app.usecases.tags

import gm.passion.app.domain.providers.BackendMainConfigProvider
import gm.passion.app.models.TagFull
import gm.passion.app.models.dto.toTagFull
import gm.passion.app.models.responses.BackendMainScreenConfig

class FetchAllTagsUseCase internal constructor(private val mainConfigProvider: BackendMainConfigProvider) {

    private val cachedTags = mutableListOf<TagFull>()

    suspend operator fun invoke(): List<TagFull> {
        if (cachedTags.isNotEmpty()) {
            return cachedTags
        }
        val lang = mainConfigProvider.languageSharedPref.getSelectedLanguage()
        // The key includes the selected language, so each language has its own cached config.
        val key = "backend_sections_fallback" + lang
        val cachedConfig = mainConfigProvider.configCache.getCachedConfig(key)
        val safeConfig = if (cachedConfig == null) {
            mainConfigProvider.fetchConfigFromBackend()
        } else {
            // A cached value of any other type is replaced by an empty config, so the method
            // returns an empty list.
            cachedConfig as? BackendMainScreenConfig ?: BackendMainScreenConfig("", "en", ArrayList())
        }
        // Only the first section whose type is TAGS is used; a null anywhere along the chain gives
        // an empty list.
        val tagSection = safeConfig.sections?.find { section ->
            section.section?.sectionType == "TAGS"
        }
        return tagSection?.section?.tags?.map { it.toTagFull() } ?: emptyList()
    }
}
