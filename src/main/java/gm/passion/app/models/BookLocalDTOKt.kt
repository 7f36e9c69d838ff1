/*
 * Copies fields one-to-one between Book and its stored BookLocalDTO row, and JvmName keeps the
 * Java-facing class name BookLocalDTOKt rather than BookLocalDTOKtKt.
 */
@file:JvmName("BookLocalDTOKt")

package gm.passion.app.models

/**
 * Drops id, updatedAt and locale, so a Book that is read back cannot tell which locale or time its
 * row was stored with.
 */
fun BookLocalDTO.toBook(): Book {
    return Book(
        bookId = bookId,
        name = name,
        author = author,
        summary = summary,
        views = views,
        likes = likes,
        coverUrl = coverUrl,
        fullCover = fullCover,
        recommendedBooks = recommendedBooks,
        genreList = genreList,
        tagsFull = tagsFull,
        series = series,
        language = language,
        availableLanguages = availableLanguages,
        releaseDate = releaseDate,
        limitedStartDate = limitedStartDate,
        limitedEndDate = limitedEndDate,
        premiumType = premiumType
    )
}

/**
 * Leaves id null so Room assigns one on insert, and leaves updatedAt null because no timestamp is
 * taken here.
 */
fun Book.toBookLocalDTO(locale: String?): BookLocalDTO {
    return BookLocalDTO(
        bookId = bookId,
        name = name,
        author = author,
        summary = summary,
        views = views,
        likes = likes,
        coverUrl = coverUrl,
        fullCover = fullCover,
        recommendedBooks = recommendedBooks,
        genreList = genreList,
        tagsFull = tagsFull,
        series = series,
        language = language,
        availableLanguages = availableLanguages,
        releaseDate = releaseDate,
        limitedStartDate = limitedStartDate,
        limitedEndDate = limitedEndDate,
        premiumType = premiumType,
        locale = locale
    )
}
