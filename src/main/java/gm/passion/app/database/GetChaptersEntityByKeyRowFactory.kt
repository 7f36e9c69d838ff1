/*
 * Builds the entity type for a table id: 0 gives ChaptersEntity, 1 gives ChapterLocalEntity, any
 * other value gives SectionBooksEntity.
 */
package gm.passion.app.database

class GetChaptersEntityByKeyRowFactory(private val id: Int) : (String, Long, String) -> Any {
    override fun invoke(
        key_: String,
        updated: Long,
        data_: String
    ): Any {
        return when (id) {
            0 -> ChaptersEntity(key_, updated, data_)
            1 -> ChapterLocalEntity(key_, updated, data_)
            else -> SectionBooksEntity(key_, updated, data_)
        }
    }
}
