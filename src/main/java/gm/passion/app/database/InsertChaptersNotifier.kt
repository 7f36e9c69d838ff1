/*
 * Emits the table name that an insert with this id changed, so listeners on that table are
 * notified.
 */
package gm.passion.app.database

class InsertChaptersNotifier(private val id: Int) : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) {
        when (id) {
            0 -> emit("ChaptersEntity")
            1 -> emit("ChapterLocalEntity")
            else -> emit("SectionBooksEntity")
        }
    }
}
