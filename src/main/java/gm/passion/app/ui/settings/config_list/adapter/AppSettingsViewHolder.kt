/*
 * Holds one row's binding together with the fragment manager and listeners from the adapter, so
 * row clicks and the edit dialog can reach them.
 */
package gm.passion.app.ui.settings.config_list.adapter

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import gm.passion.app.models.AppSettingsConfig

import gm.passion.app.databinding.ItemAppSettingsBinding

class AppSettingsViewHolder(
    val binding: ItemAppSettingsBinding,
    val childFragmentManager: FragmentManager,
    val onClickListener: (AppSettingsConfig, Int) -> Unit,
    val onSaveListener: (AppSettingsConfig) -> Unit,
) :
    RecyclerView.ViewHolder(binding.root)
