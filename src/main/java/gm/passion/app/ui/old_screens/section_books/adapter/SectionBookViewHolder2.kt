package gm.passion.app.ui.old_screens.section_books.adapter

import androidx.recyclerview.widget.RecyclerView

import com.google.android.play.core.appupdate.zzz

/**
 * Holds only the binding and click callback; SectionBooksPageAdapter2 fills in its views.
 */
class SectionBookViewHolder2(
    val binding: zzz,
    val onBookClick: (book: Any) -> Unit
) : RecyclerView.ViewHolder(binding.root_2)
