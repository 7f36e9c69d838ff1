/*
 * Takes a BooksRepo as a plain constructor parameter and declares no members.
 */
package gm.passion.app.usecases

import gm.passion.app.domain.books.BooksRepo

class GetBannerSlides(
    booksRepo: BooksRepo
)
