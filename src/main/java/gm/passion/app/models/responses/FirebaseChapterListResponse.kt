/*
 * Wraps a nullable list of chapter entries; the list may be null.
 */
package gm.passion.app.models.responses

data class FirebaseChapterListResponse(
    val chapters: List<FirebaseListChapter>?
)
