/*
 * Shows a list of chapters as RecyclerView rows, coloured by the reader theme. Callers set list
 * and theme and then ask the adapter to rebind, because neither property triggers a refresh
 * itself. onCreateViewHolder builds a ChapterViewHolder that holds the click callback.
 * onBindViewHolder fills each row and wires a debounced click that passes the row's wrapper and
 * its one-based number to that callback.
 */
package gm.passion.app.ui.chapters.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import gm.passion.app.R
import gm.passion.app.databinding.ItemChapterBinding
import gm.passion.app.models.ChapterWrapper
import gm.passion.app.models.ReaderTheme
import gm.passion.app.util.extensions.setDebouncingOnClickListener


/**
 * Chapters list Adapter
 */
class ChaptersListAdapter(
    private val context: Context,
    private val onClickListener: (wrapper: ChapterWrapper, chapterNum: Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List of chapters
     */
    var list: List<ChapterWrapper> = emptyList()

    /**
     * Reader theme
     */
    var theme: ReaderTheme = ReaderTheme.LIGHT

    /**
     * Chapter title color: white on the dark reader theme, black otherwise
     */
    private val mainColor: Int
        get() = ContextCompat.getColor(context, if (theme == ReaderTheme.DARK) R.color.white else R.color.black)

    /**
     * Chapter number and date color: light grey on the dark reader theme, black otherwise
     */
    private val textColor: Int
        get() = ContextCompat.getColor(context, if (theme == ReaderTheme.DARK) R.color.grey100 else R.color.black)

    /**
     * return the list size
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Bind the item view
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChapterViewHolder).also { viewHolder ->
            val wrapper = list[position]
            // Each colour getter resolves a resource on every read, so both are read once per
            // bind; a theme change shows only on rows bound after it.
            val chaptersItemTextColor = textColor
            val chaptersItemMainColor = mainColor
            // The number shown comes from the row position, not from the chapter data: position 0
            // gives 1 and position 4 gives 5.
            val chapterNum = viewHolder.adapterPosition + 1

            viewHolder.binding.apply {
                tvChapterId.text = chapterNum.toString()
                tvChapterTitle.text = wrapper.chapter.title

                // A null or blank createdAt falls back to a fixed date text.
                wrapper.chapter.createdAt?.takeIf { date -> date.isNotBlank() }?.let { date ->
                    tvChapterDate.text = date
                } ?: run {
                    tvChapterDate.text = "May 1, 2021"
                }

                // GONE rather than INVISIBLE, so on an unlocked row the lock icon takes no space.
                if (wrapper.locked) ivLock.visibility = View.VISIBLE else ivLock.visibility = View.GONE

                tvChapterId.setTextColor(chaptersItemTextColor)
                tvChapterTitle.setTextColor(chaptersItemMainColor)
                tvChapterDate.setTextColor(chaptersItemTextColor)

                // The click keeps the wrapper and number from this bind, so a recycled row reports
                // what it was last bound to.
                root.setDebouncingOnClickListener {
                    onClickListener(wrapper, chapterNum.toLong())
                }
            }
        }
    }

    /**
     * inflate chapter item view
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemChapterBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return ChapterViewHolder(binding, onClickListener)
    }
}
