/*
 * Paging adapter that inflates FrInviteFriendBinding rows and fills each one through
 * SectionBookViewHolder.bind. BookDiffCallback decides whether items changed as pages update.
 * Every holder gets the same click callback from the constructor.
 */
package gm.passion.app.ui.old_screens.section_books.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import gm.passion.app.databinding.FrInviteFriendBinding
import gm.passion.app.models.Book
import gm.passion.app.util.diff.BookDiffCallback

class SectionBooksPageAdapter(val onClickListener: (Any) -> Unit) :
    PagingDataAdapter<Book, RecyclerView.ViewHolder>(BookDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns SectionBookViewHolder,
        // whatever the viewType.
        val viewHolder = holder as SectionBookViewHolder
        // getItem returns null for positions whose page has not loaded yet, and those rows are not
        // bound.
        val book = getItem(position)
        book?.let {
            viewHolder.bind(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = FrInviteFriendBinding.inflate(layoutInflater, parent)
        return SectionBookViewHolder(binding, onClickListener)
    }
}
