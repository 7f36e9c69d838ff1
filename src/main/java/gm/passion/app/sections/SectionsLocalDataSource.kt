/*
 * Persists a localization's sections through SectionsDao as one JSON string, one row per
 * localization id and locale. Writes turn the list into JSON with Gson, and reads parse the stored
 * string back into SectionWrapper objects.
 */
package gm.passion.app.sections

import com.google.gson.Gson
import gm.passion.app.models.Localization
import gm.passion.app.models.SectionWrapper

class SectionsLocalDataSource(
    private val db: SectionsDao,
    private val gson: Gson
) {
    suspend fun getSections(localizationId: String, locale: String): List<SectionWrapper>? {
        val localization = db.getByIdAndLocale(localizationId, locale)

        val sections = localization?.sections
        // With no matching row, sections is null, Gson's fromJson returns null for null input, and
        // so getSections returns null.
        val parsed: Array<SectionWrapper>? =
            gson.fromJson(sections, Array<SectionWrapper>::class.java)
        return parsed?.toList()
    }

    suspend fun saveLocalization(
        sections: List<SectionWrapper>,
        localizationId: String,
        locale: String
    ) {
        val json: String? = gson.toJson(sections)
        if (json == null) {
            return
        }
        // Reuse the existing row id so the stored localization gets replaced
        val local = db.getByIdAndLocale(localizationId, locale)
        db.save(Localization(local?.id, localizationId, locale, json))
    }
}
