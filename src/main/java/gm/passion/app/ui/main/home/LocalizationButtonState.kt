/*
 * Describes the localization button: its visibility, optional drawable resource icon, and label.
 */
package gm.passion.app.ui.main.home

import androidx.annotation.DrawableRes

data class LocalizationButtonState(
        val isVisible: Boolean,
        @DrawableRes val icon: Int?,
        val text: String
)
