/*
 * Reorders the books of new-release and most-popular sections and leaves every other section as it
 * came. getShuffledSections walks the wrapper list in order and, for a matching section, first
 * asks MPSectionBooksLocalDataSource for a stored book list, rebuilding the wrapper from it
 * through the companion helper. When none is stored, the section's books are shuffled, converted
 * to MPBook objects, JSON-encoded into a SectionWithBooks row, and written to that source and to
 * the MMKV source under the seed. The returned list has the same length and order as the input.
 */
package gm.passion.app.usecases.main_screen

import gm.passion.app.util.extensions.toBookList
import gm.passion.app.models.Book
import gm.passion.app.models.Section
import gm.passion.app.models.SectionWrapper
import gm.passion.app.sections.SectionMMKVLocalDataSource
import gm.passion.app.shared.data.local.domain.data.section_book.MPSectionBooksLocalDataSource
import gm.passion.app.shared.data.local.domain.models.SectionWithBooks
import gm.passion.app.shared.graphql.data.models.MPAuthor
import gm.passion.app.shared.graphql.data.models.MPBook
import gm.passion.app.shared.graphql.data.models.MPGenreFull
import gm.passion.app.shared.graphql.data.models.MPTagFull
import java.util.Collections
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.datetime.Clock

class ShuffleSectionsUseCase(
    private val sectionMMKVLocalDataSource: SectionMMKVLocalDataSource,
    private val sectionBooksLocalDataSource: MPSectionBooksLocalDataSource
) {

    /**
     * Shuffles the books of the new releases and most popular sections.
     * A section's stored book list is reused when there is one; otherwise the
     * section's own books are shuffled, stored and saved for the given seed.
     */
    suspend fun getShuffledSections(seed: String, sections: List<SectionWrapper>): List<SectionWrapper> {
        return sections.map { sectionWrapper ->
            val section = sectionWrapper.section
            // A wrapper with no section, or with any other sectionType, is returned as is, which
            // keeps one output entry per input wrapper.
            if (section == null || (
                        section.sectionType != "NEW_RELEASES_LIST" &&
                        section.sectionType != "MOST_POPULAR"
                      )) return@map sectionWrapper

            val sectionId = section.id

            val savedShuffledBooks = sectionMMKVLocalDataSource
                .getSectionShuffledBooksList(seed, sectionId)

            // The stored list is looked up by section id alone and the seed is not passed, so once
            // a row exists its order is returned for whatever seed is given.
            val savedMPBooks = sectionBooksLocalDataSource.getSectionBookList(sectionId)
            val savedBooks = savedMPBooks?.toBookList()

            if (savedBooks != null) {
                return@map getSectionWrapperWithShuffledBooks(section, savedBooks)
            }

            // A section whose books are null is returned unchanged and nothing is stored;
            // shuffling a mutable copy leaves section.books in its original order.
            val books = section.books?.toMutableList() ?: return@map sectionWrapper
            // Collections.shuffle with no Random argument uses its own default random source, so
            // the seed does not decide the order.
            Collections.shuffle(books)
            val shuffledSectionWrapper = getSectionWrapperWithShuffledBooks(section, books)

            // Each Book is copied field by field into an MPBook, with nested author, genres and
            // tags mapped to their MP types, so the list can be encoded by kotlinx.serialization.
            val mpBooks = books.map { book ->
                MPBook(
                    bookId = book.bookId,
                    name = book.name,
                    author = book.author?.let {
                        MPAuthor(
                            userId = it.userId,
                            name = it.name,
                            "",
                            photoPath = it.photoPath
                        )
                    },
                    summary = book.summary,
                    views = book.views,
                    likes = book.likes,
                    coverUrl = book.coverUrl,
                    recommendedBooks = book.recommendedBooks,
                    0,
                    genreList = book.genreList?.map { genre ->
                        MPGenreFull(
                            id = genre.id,
                            name = genre.name,
                            coverUrl = genre.coverUrl,
                            coverUrlV2 = genre.coverUrlV2,
                            slug = genre.slug
                        )
                    },
                    tagsFull = book.tagsFull?.map { tag ->
                        MPTagFull(
                            id = tag.id,
                            name = tag.name,
                            isHot = tag.isHot,
                            slug = tag.slug
                        )
                    },
                    seriesId = book.seriesId,
                    releaseDate = book.releaseDate,
                    fullCover = book.fullCover,
                    isListenable = book.isListenable,
                    restrict = book.restrict
                )
            }

            // The key joins section id, selected language and a fixed suffix, e.g. id 42 and
            // language en give "42:en:v3"; updated holds the current time in epoch milliseconds.
            val mpSection = SectionWithBooks(
                key = "$sectionId:${sectionBooksLocalDataSource.languageSharedPref.getUserSelectedLanguage()}:v3",
                updated = Clock.System.now().toEpochMilliseconds(),
                data = Json.encodeToString(mpBooks)
            )

            sectionBooksLocalDataSource.addOrUpdateItem(mpSection)

            // The same shuffled order is also saved under the seed and section id, after the row
            // above has been written.
            sectionMMKVLocalDataSource.saveSectionShuffledBooksList(seed, sectionId, books)

            return@map shuffledSectionWrapper
        }
    }

    private companion object {

        /**
         * Builds a new Section from section, sectionType, id and slug, with the given books put in
         * place of the old ones. The new SectionWrapper gets only the section argument, so nothing
         * else from the original wrapper is carried over.
         */
        private fun getSectionWrapperWithShuffledBooks(
            section: Section,
            books: List<Book>
        ): SectionWrapper {
            val shuffledSection = Section(
                section = section.section,
                sectionType = section.sectionType,
                id = section.id,
                books = books,
                slug = section.slug
            )

            return SectionWrapper(
                section = shuffledSection
            )
        }
    }
}
