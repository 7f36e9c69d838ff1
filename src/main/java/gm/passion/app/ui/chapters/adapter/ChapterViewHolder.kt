package gm.passion.app.ui.chapters.adapter

import androidx.recyclerview.widget.RecyclerView

import gm.passion.app.databinding.ItemChapterBinding
import gm.passion.app.models.ChapterWrapper

/**
 * Chapter item view holder
 */
class ChapterViewHolder(
    val binding: ItemChapterBinding,
    val onClickListener: (wrapper: ChapterWrapper, chapterNum: Long) -> Unit
) : RecyclerView.ViewHolder(binding.root)
