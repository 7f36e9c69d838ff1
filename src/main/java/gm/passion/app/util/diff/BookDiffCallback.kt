/*
 * Tells DiffUtil that two books are the same row when their bookId matches, and that a row is
 * unchanged only when the whole objects are equal by ==.
 */
package gm.passion.app.util.diff

import androidx.recyclerview.widget.DiffUtil
import gm.passion.app.models.Book

class BookDiffCallback : DiffUtil.ItemCallback<Book>() {
    override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
        return oldItem.bookId == newItem.bookId
    }

    override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
        return oldItem == newItem
    }
}
