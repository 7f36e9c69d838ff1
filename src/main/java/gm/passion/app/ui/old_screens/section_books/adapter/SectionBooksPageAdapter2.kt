/*
 * Paging adapter for section book rows that builds ItemSectionBookBinding by hand and binds each
 * loaded Book's name, cover, author, summary and first genre. onCreateViewHolder looks up the six
 * required child views in turn and throws if any one is missing. onBindViewHolder then fills those
 * views and sends row taps through the holder's onBookClick, which is the constructor's callback.
 */
package gm.passion.app.ui.old_screens.section_books.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView
import gm.passion.app.R
import gm.passion.app.databinding.ItemSectionBookBinding

import gm.passion.app.models.Book
import gm.passion.app.models.toFirstGenre
import gm.passion.app.util.diff.BookDiffCallback
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.setDebouncingOnClickListener


class SectionBooksPageAdapter2(val onClickListener: (Any) -> Unit) :
    PagingDataAdapter<Book, RecyclerView.ViewHolder>(BookDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns SectionBookViewHolder2, and
        // viewType is ignored.
        val viewHolder = holder as SectionBookViewHolder2
        // A position whose page has not loaded yet yields null, and binding stops there.
        val item = getItem(position) ?: return
        val binding = viewHolder.binding

        binding.tvName.text = item.name
        // Here the size argument is 0, whereas SectionBookViewHolder passes the dp_140 dimension.
        binding.ivCover.loadImage(item.coverUrl, 0)
        binding.tvAuthor.text = item.author?.name
        binding.tvSummary.text = item.summary
        binding.tvGenre.text = item.toFirstGenre()

        // The listener is set again on every bind, so a tap reports the item currently shown in
        // this recycled row.
        binding.root.setDebouncingOnClickListener {
            viewHolder.onBookClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_section_book, parent, false)
        // Id of the child view currently being looked up, reported if it is missing
        var missingId = R.id.ivSectionBookCover
        // Each lookup runs only if the previous one found its view, so missingId ends on the first
        // absent ID. For example, if tvGenre is missing, the exception names tvGenre's resource.
        val ivCover = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivSectionBookCover)
        if (ivCover != null) {
            missingId = R.id.tvSectionBookAuthor
            val tvAuthor = ViewBindings.findChildViewById<TextView>(view, R.id.tvSectionBookAuthor)
            if (tvAuthor != null) {
                missingId = R.id.tvDescription
                val tvSummary = ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription)
                if (tvSummary != null) {
                    missingId = R.id.tvGenre
                    val tvGenre = ViewBindings.findChildViewById<TextView>(view, R.id.tvGenre)
                    if (tvGenre != null) {
                        missingId = R.id.tvSectionBookName
                        val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvSectionBookName)
                        if (tvName != null) {
                            missingId = R.id.tagBookPremiumBadge
                            val layout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tagBookPremiumBadge)
                            if (layout != null) {
                                // The root view must be a ConstraintLayout, or this cast throws a
                                // ClassCastException.
                                val binding = ItemSectionBookBinding(
                                    view as ConstraintLayout,
                                    ivCover,
                                    tvAuthor,
                                    tvSummary,
                                    tvGenre,
                                    tvName,
                                    layout
                                )
                                // Each holder receives the adapter's onClickListener as its
                                // onBookClick.
                                return SectionBookViewHolder2(binding, onClickListener)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored ID into a
        // readable name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
