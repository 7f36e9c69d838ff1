/*
 * Carries the row's value view, its item and its holder into the edit dialog.
 */
package gm.passion.app.ui.settings.config_list.adapter

import android.widget.TextView

import gm.passion.app.models.AppSettingsConfig

class EditConfigCallback(val etConfig: TextView, val obj: AppSettingsConfig, val holder: AppSettingsViewHolder)
