/*
 * Holds only a chapterId and, unlike MPChapter, is not marked @Serializable.
 */
package gm.passion.app.shared.graphql.data.models

data class MPChapterMini(
   val chapterId: String
)
