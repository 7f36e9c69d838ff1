/*
 * Holds one book row's binding together with the click callback that TagBooksPageAdapter wires to
 * the row.
 */
package gm.passion.app.ui.old_screens.tags.adapter

import androidx.recyclerview.widget.RecyclerView
import gm.passion.app.databinding.FrInviteFriendBinding
import gm.passion.app.models.Book

class TagBooksViewHolder(
    val binding: FrInviteFriendBinding,
    val onClickListener: (Book) -> Unit
) : RecyclerView.ViewHolder(binding.root)
