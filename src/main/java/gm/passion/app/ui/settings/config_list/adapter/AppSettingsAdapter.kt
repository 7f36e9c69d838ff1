/*
 * Binds a list of config items to rows that each show a key, a value and an enabled icon,
 * optionally narrowed by a search text. The rows come from shown, which is rebuilt from list and
 * searchStr on every call, so getItemCount and onBindViewHolder must see the same values.
 * Assigning either field does not notify the RecyclerView. Tapping the icon hands the item and its
 * position to onClickListener, and tapping the value opens EditTextDialog, whose save goes through
 * the holder's onSaveListener.
 */
package gm.passion.app.ui.settings.config_list.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import gm.passion.app.R

import gm.passion.app.models.AppSettingsConfig
import gm.passion.app.ui.settings.config_list.EditTextDialog

import gm.passion.app.databinding.ItemAppSettingsBinding

class AppSettingsAdapter(
    private val fragmentManager: FragmentManager,
    private val onClickListener: (AppSettingsConfig, Int) -> Unit,
    private val onSaveListener: (AppSettingsConfig) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list = listOf<AppSettingsConfig>()

    /** The search text: only the keys that hold it are shown (all while it is blank). */
    var searchStr: String? = null

    /**
     * A match is a case-insensitive substring of the key; for example, searchStr "tim" keeps the
     * key "Timeout". A null or blank searchStr keeps every item.
     */
    private val shown get() = list.filter { searchStr.isNullOrBlank() || it.key.contains(searchStr!!, ignoreCase = true) }

    override fun getItemCount(): Int {
        return shown.size
    }

    /**
     * position indexes the filtered rows, not list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only AppSettingsViewHolder.
        val viewHolder = holder as AppSettingsViewHolder
        val obj = shown[position]
        val binding = viewHolder.binding
        binding.tvKey.text = obj.key
        binding.tvConfig.text = obj.config
        if (obj.enabled) {
            binding.btEnable.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.btEnable.context,
                    R.drawable.ic_config_enabled
                )
            )
        } else {
            binding.btEnable.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.btEnable.context,
                    R.drawable.ic_config_disabled
                )
            )
        }

        binding.btEnable.setOnClickListener {
            // Copies the row's shown text into the item before the item is passed on.
            obj.config = binding.tvConfig.text.toString()
            // Shows the state the item will have after the click is handled
            if (!obj.enabled) {
                binding.btEnable.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.btEnable.context,
                        R.drawable.ic_config_enabled
                    )
                )
            } else {
                binding.btEnable.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.btEnable.context,
                        R.drawable.ic_config_disabled
                    )
                )
            }
            // The adapter never flips enabled itself: the icon above shows the negated flag, and
            // the change is left to onClickListener. The position passed counts the filtered rows.
            viewHolder.onClickListener.invoke(obj, viewHolder.absoluteAdapterPosition)
        }
        binding.tvConfig.setOnClickListener {
            val dialog = EditTextDialog()
            dialog.arguments = Bundle()
            // The dialog reads preview and callback in onViewCreated, so both are set before show.
            dialog.preview = binding.tvConfig.text.toString()
            dialog.callback = EditConfigCallback(binding.tvConfig, obj, viewHolder)
            // The dialog is hosted by the manager that was passed to the adapter's constructor and
            // is held by the holder.
            dialog.show(viewHolder.childFragmentManager, "edit_config")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_app_settings, parent, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.btEnable
        val btEnable = ViewBindings.findChildViewById<ImageView>(view, id)
        if (btEnable != null) {
            id = R.id.tvConfig
            val view2 = ViewBindings.findChildViewById<TextView>(view, id)
            if (view2 != null) {
                id = R.id.textView
                val view3 = ViewBindings.findChildViewById<TextView>(view, id)
                if (view3 != null) {
                    id = R.id.tvKey
                    val view4 = ViewBindings.findChildViewById<TextView>(view, id)
                    if (view4 != null) {
                        val binding = ItemAppSettingsBinding.bind(view)
                        return AppSettingsViewHolder(binding, fragmentManager, onClickListener, onSaveListener)
                    }
                }
            }
        }
        // id names the first of btEnable, tvConfig, textView and tvKey that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
