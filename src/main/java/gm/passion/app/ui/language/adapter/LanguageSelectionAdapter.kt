/*
 * Shows a RecyclerView list of languages, each row with a flag, a native name, an English name and
 * a check mark that appears only for selected entries. The caller supplies `list` and a
 * `toggleLanguage` callback. `onCreateViewHolder` inflates a row and confirms that its four child
 * views exist before binding it. `onBindViewHolder` then fills the row from one `SelectedLanguage`
 * and passes that model to the callback when the row is tapped.
 */
package gm.passion.app.ui.language.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import gm.passion.app.R
import gm.passion.app.databinding.ItemLanguageSelectionBinding

import gm.passion.app.models.SelectedLanguage

class LanguageSelectionAdapter(val toggleLanguage : (SelectedLanguage) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Elements are typed `Any`, but binding casts each one to `SelectedLanguage`, so an element of
     * any other type throws `ClassCastException` once its row is bound.
     */
    var list: List<Any> = emptyList()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LanguageViewHolder
        val model = list[position] as SelectedLanguage
        // Both branches set the visibility because recycled holders keep the state of the row they
        // last showed. `GONE` also removes the check mark's space from the layout.
        if (model.selected) {
            holder.binding.ivLanguageChecked.visibility = View.VISIBLE
        } else {
            holder.binding.ivLanguageChecked.visibility = View.GONE
        }
        holder.binding.tvLanguageName.text = holder.binding.tvLanguageName.context.getString(model.language.textId)
        holder.binding.tvLanguageEnglishName.text = holder.binding.tvLanguageName.context.getString(model.language.engTextId)
        holder.binding.ivLanguageFlag.setImageDrawable(ContextCompat.getDrawable(holder.binding.ivLanguageFlag.context, model.language.drawableId))
        // The listener is replaced on every bind, so a recycled row reports its current model and
        // not the one it was first bound with.
        holder.binding.root.setOnClickListener {
            holder.toggleLanguage.invoke(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language_selection, parent, false)
        // Tracks the id of the child being looked up, for the error message
        var missingId = R.id.ivLanguageChecked
        // Each lookup runs only after the previous view is found, so `missingId` ends at the first
        // absent view. For example, if the flag is absent, the message names `ivLanguageFlag`.
        val checkedIv = ViewBindings.findChildViewById<ImageView>(view, R.id.ivLanguageChecked)
        if (checkedIv != null) {
            missingId = R.id.ivLanguageFlag
            val languageIv = ViewBindings.findChildViewById<ImageView>(view, R.id.ivLanguageFlag)
            if (languageIv != null) {
                // A row root that is not a `LinearLayout` throws `ClassCastException` here.
                val layout = view as LinearLayout
                missingId = R.id.tvLanguageName
                val textTv = ViewBindings.findChildViewById<TextView>(view, R.id.tvLanguageName)
                if (textTv != null) {
                    missingId = R.id.tvLanguageEnglishName
                    val engTextTv = ViewBindings.findChildViewById<TextView>(view, R.id.tvLanguageEnglishName)
                    if (engTextTv != null) {
                        val binding = ItemLanguageSelectionBinding.bind(layout)
                        return LanguageViewHolder(binding, toggleLanguage)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class LanguageViewHolder(val binding: ItemLanguageSelectionBinding, val toggleLanguage: (SelectedLanguage) -> Unit) :
        RecyclerView.ViewHolder(binding.root)

}
