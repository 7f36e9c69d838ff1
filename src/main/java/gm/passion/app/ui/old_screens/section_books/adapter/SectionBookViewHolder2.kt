/*
 * Holds a row's ItemSectionBookBinding and its book-click callback, which SectionBooksPageAdapter2
 * reads when binding.
 */
package gm.passion.app.ui.old_screens.section_books.adapter

import androidx.recyclerview.widget.RecyclerView

import gm.passion.app.databinding.ItemSectionBookBinding

class SectionBookViewHolder2(
    val binding: ItemSectionBookBinding,
    val onBookClick: (book: Any) -> Unit
) : RecyclerView.ViewHolder(binding.root)
