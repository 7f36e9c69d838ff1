/*
 * Holds a row's binding and click callback, which the adapter uses to fill and wire each row.
 */
package gm.passion.app.ui.old_screens.language.adapter

import androidx.recyclerview.widget.RecyclerView

import gm.passion.app.databinding.RvItemLanguageBinding
import gm.passion.app.models.AppLanguage

class LanguageSelectionViewHolder(
    val binding: RvItemLanguageBinding,
    val onClickListener: (language: AppLanguage) -> Unit
) : RecyclerView.ViewHolder(binding.root)
