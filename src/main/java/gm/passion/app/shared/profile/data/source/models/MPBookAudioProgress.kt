/*
 * Holds one book's audio listening position; every field is nullable.
 */
package gm.passion.app.shared.profile.data.source.models

data class MPBookAudioProgress(
    val bookUid: String?,
    val lastListenChapter: String?,
    val listenProgress: Long?,
    val listenChapterDuration: Long?,
)
