/*
 * Shows each AppLanguage as a row with its name, with a check mark on the row whose locale equals
 * selectedLanguage. Tapping a row passes its item to the click callback. list and selectedLanguage
 * are plain vars, so rows redraw only after the owner notifies the adapter of a change.
 */
package gm.passion.app.ui.old_screens.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import gm.passion.app.databinding.RvItemLanguageBinding
import gm.passion.app.models.AppLanguage

class LanguageSelectionAdapter (
    private val context: Context?,
    private val onClickListener: (language: AppLanguage) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list  = emptyList<AppLanguage>()
    var selectedLanguage: String? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvItemLanguageBinding.inflate(
            LayoutInflater.from(context), parent, false)
        return LanguageSelectionViewHolder(binding, onClickListener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates LanguageSelectionViewHolder.
        val holder = viewHolder as LanguageSelectionViewHolder
        val item = list[position]
        val isSelected = item.locale == selectedLanguage
        holder.binding.tvLanguage.text = item.displayedLanguage
        holder.binding.ivChecked.apply {
            // Set in both cases so a recycled row never keeps an earlier item's check mark.
            visibility = if (isSelected) View.VISIBLE
            else View.GONE
        }
        holder.binding.root.setOnClickListener {
            holder.onClickListener(item)
        }
    }

}
