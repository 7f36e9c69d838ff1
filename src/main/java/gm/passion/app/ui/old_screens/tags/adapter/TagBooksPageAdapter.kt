/*
 * Shows a paged list of books in rows built from the FrInviteFriend layout. Paging supplies the
 * items, and BookDiffCallback decides which rows change. onCreateViewHolder inflates a row and
 * wraps it in a TagBooksViewHolder that carries the adapter's click callback. onBindViewHolder
 * then fills that row's views from the Book at its position, so tapping the row hands that Book to
 * the callback.
 */
package gm.passion.app.ui.old_screens.tags.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import gm.passion.app.R
import gm.passion.app.databinding.FrInviteFriendBinding
import gm.passion.app.models.Book
import gm.passion.app.util.diff.BookDiffCallback
import gm.passion.app.util.extensions.loadImage

class TagBooksPageAdapter(
    val context: Context?,
    val onClickListener: (Book) -> Unit
) : PagingDataAdapter<Book, RecyclerView.ViewHolder>(BookDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast to TagBooksViewHolder holds.
        val genericHolder = holder as TagBooksViewHolder
        val item = getItem(position)
        // getItem returns null for a placeholder that is not loaded yet, and such a row is not
        // bound.
        if (item != null) {
            with(genericHolder.binding) {
                (imageView14 as ImageView).loadImage(item.coverUrl, root.context?.resources?.getDimension(R.dimen.popular_book_cover_size)?.toInt()
                        ?: 0)
                (v1 as TextView).text = item.name
                (btAction as TextView).text = item.author?.name
                (ivClose as TextView).text = item.summary
                (textView20 as TextView).text = item.likes
                (v2 as TextView).text = item.views
                // Both branches set visibility because holders are reused. Only the exact value
                // PREMIUM shows scroll; anything else, null included, hides it again.
                if (item.premiumType == "PREMIUM") {
                    (scroll as LinearLayout).visibility = View.VISIBLE
                } else {
                    (scroll as LinearLayout).visibility = View.GONE
                }
                (spacer as ConstraintLayout).setOnClickListener {
                    // The lambda captures this bind's item, so rebinding the row to another book
                    // replaces the listener with one for the new book.
                    genericHolder.onClickListener.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FrInviteFriendBinding.inflate(LayoutInflater.from(context), parent)
        return TagBooksViewHolder(binding, onClickListener)
    }
}
