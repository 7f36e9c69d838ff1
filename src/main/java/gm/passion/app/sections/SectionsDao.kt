package gm.passion.app.sections

import gm.passion.app.models.Localization

/**
 * Home sections cached per localization and locale in the `Localization` table.
 */
interface SectionsDao {
    suspend fun getByIdAndLocale(localizationId: String, locale: String): Localization?

    /** Stores the row, replacing the one with the same id. */
    suspend fun save(localization: Localization)
}
