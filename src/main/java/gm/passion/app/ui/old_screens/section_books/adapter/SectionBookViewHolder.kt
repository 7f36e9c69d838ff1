/*
 * Fills one list row from a Book. The cover is loaded with a size taken from the dp_140 dimension,
 * the text views show the name, author, summary, likes and views, and a tap on the spacer view
 * hands the book to the callback supplied by the adapter.
 */
package gm.passion.app.ui.old_screens.section_books.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import gm.passion.app.R
import gm.passion.app.databinding.FrInviteFriendBinding
import gm.passion.app.models.Book
import gm.passion.app.util.extensions.loadImage


class SectionBookViewHolder(
    val binding: FrInviteFriendBinding,
    val onClickListener: (Any) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(book: Book) {
        (binding.imageView14 as ImageView).loadImage(book.coverUrl, binding.root.context?.resources?.getDimension(R.dimen.dp_140)?.toInt() ?: 0)
        (binding.v1 as TextView).text = book.name
        (binding.btAction as TextView).text = book.author?.name
        (binding.ivClose as TextView).text = book.summary


        (binding.textView20 as TextView).text = book.likes
        (binding.v2 as TextView).text = book.views
        if (book.premiumType == "PREMIUM") {
            (binding.scroll as LinearLayout).visibility = View.VISIBLE
        }
        (binding.spacer as ConstraintLayout).setOnClickListener {
            // The callback receives the bound Book typed as Any, so the receiver has to cast it
            // back.
            onClickListener.invoke(book)
        }
    }

}
