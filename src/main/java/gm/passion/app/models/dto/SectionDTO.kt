/*
 * Gson-mapped section whose title, section_type and section_id keys fill section, sectionType and
 * id, with optional lists of books, genres, tags, banners and survey links.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

data class SectionDTO(
    @SerializedName("title")
    val section: String,
    @SerializedName("section_type")
    val sectionType: String,
    @SerializedName("section_id")
    val id: String,
    val books: List<BookDTO>? = null,
    val genres: List<GenreDTO>? = null,
    val tags: List<TagDTO>? = null,
    val banners: List<BannerDTO>? = null,
    @SerializedName("survey_links")
    val surveyLinks: List<String>? = null
)
