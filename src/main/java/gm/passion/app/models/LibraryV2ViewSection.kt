/*
 * Models the sections of a library screen as one closed set of kinds, each passing a section type
 * string to BaseLibraryV2ViewSection. The banner and divider are singletons with fixed type
 * strings, while each content section carries a heading string resource, a nullable item list and
 * a loading state.
 */
package gm.passion.app.models

import androidx.annotation.StringRes

/**
 * Because the class is sealed, a when over its subclasses can be exhaustive without an else
 * branch.
 */
sealed class LibraryV2ViewSection(sectionType: String) : BaseLibraryV2ViewSection(sectionType = sectionType) {
    object AdsBannerSection : LibraryV2ViewSection(sectionType = "ADS_BANNER")

    object DividerSection : LibraryV2ViewSection("DIVIDER")

    /**
     * openedBooks and loadingState are var yet feed the generated equals and hashCode, so changing
     * them in place changes how the section compares.
     */
    data class RecentSection(
        val sectionType: String,
        @StringRes val sectionNameTextId: Int,
        var openedBooks: List<OpenedBook>?,
        var loadingState: SectionLoadingState,
    ) : LibraryV2ViewSection(sectionType)

    data class WantToReadSection(
        val sectionType: String,
        @StringRes val sectionNameTextId: Int,
        var openedBooks: List<OpenedBook>?,
        var loadingState: SectionLoadingState,
    ) : LibraryV2ViewSection(sectionType)

    data class YouMightAlsoLikeSection(
        val sectionType: String,
        @StringRes val  sectionNameTextId: Int,
        var books: List<Book>?,
        var loadingState: SectionLoadingState,
    ) : LibraryV2ViewSection(sectionType)

    data class GenreSection(
        val sectionType: String,
        @StringRes val sectionNameTextId: Int,
        var genres: List<GenreFull>?,
        var loadingState: SectionLoadingState
    ) : LibraryV2ViewSection(sectionType)
}
