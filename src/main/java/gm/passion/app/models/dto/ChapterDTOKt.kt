/*
 * Converts a chapter into two Firebase response shapes, copying its id and title and filling the
 * other positional arguments with fixed values.
 */
package gm.passion.app.models.dto

import gm.passion.app.models.responses.FirebaseChapter
import gm.passion.app.models.responses.FirebaseListChapter

fun ChapterDTO.toFirebaseChapter(): FirebaseChapter {
    // A missing episode gives empty text, not null.
    return FirebaseChapter(
        chapterId,
        title,
        0L,
        episode?.text ?: "",
        null,
        null
    )
}

fun ChapterDTO.toFirebaseListChapter(): FirebaseListChapter {
    return FirebaseListChapter(
        chapterId,
        -1L,
        title,
        0L,
        null,
        null
    )
}
