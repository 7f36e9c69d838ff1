/*
 * Models a book preview screen as a closed set of section kinds, each holding the data for one
 * part of the screen. Because the class is sealed, a when over it can cover all nine subclasses
 * without an else branch.
 */
package gm.passion.app.models

import android.text.SpannableString

/**
 * Each subclass stores sectionType in its own property and also forwards it to this constructor;
 * data-class equals, hashCode and copy use only the subclass's own constructor properties.
 */
sealed class BookPreviewV2ViewSection(sectionType: String) :
    BaseBookPreviewV2ViewSection(sectionType) {
    /**
     * Content fields are var and nullable, so a section can be created empty and filled in later.
     */
    data class TitleSection(
        val sectionType: String,
        var book: Book?
    ) : BookPreviewV2ViewSection(sectionType)

    data class AuthorSection(
        val sectionType: String,
        var books: List<Book>?
    ) : BookPreviewV2ViewSection(sectionType)

    /**
     * visibility is kept apart from subText, so the banner can be hidden while its styled text
     * stays set.
     */
    data class SubscriptionBannerSection(
        val sectionType: String,
        var subText: SpannableString?,
        var visibility: Boolean
    ) : BookPreviewV2ViewSection(sectionType)

    data class HeaderSection(
        val sectionType: String,
        var book: Book?
    ) : BookPreviewV2ViewSection(sectionType)

    data class DescriptionSection(
        val sectionType: String,
        val sectionNameTextId: Int,
        var bookDescription: String?
    ) : BookPreviewV2ViewSection(sectionType)

    data class ChaptersSection(
        val sectionType: String,
        var chaptersCount: Int?
    ) : BookPreviewV2ViewSection(sectionType)

    data class ReadActionButtonSection(
        val sectionType: String,
        var isAudioBook: Boolean
    ) : BookPreviewV2ViewSection(sectionType)

    data class TagsSection(
        val sectionType: String,
        val sectionNameTextId: Int,
        var tags: List<TagFull>?
    ) : BookPreviewV2ViewSection(sectionType)

    data class YouMightAlsoLikeSection(
        val sectionType: String,
        val sectionNameTextId: Int,
        var books: List<Book>?,
    ) : BookPreviewV2ViewSection(sectionType)

}
