/*
 * Carries only a chapter's id, without Chapter's serialization annotation.
 */
package gm.passion.app.shared.graphql.data.models

data class ChapterMini(
    val chapterId: String,
)
