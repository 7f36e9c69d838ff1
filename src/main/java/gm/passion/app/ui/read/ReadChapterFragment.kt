package gm.passion.app.ui.read

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

class ReadChapterFragment {
    private suspend fun toggleSettingsMenu() {
        // Any state other than GONE, INVISIBLE included, counts as open, so this branch closes the
        // menu.
        if (!binding.containerSettings.isGone) {
            binding.containerSettings.isVisible = false
            binding.containerSettings.isGone = true
            showLastChanceFloatingBtn()
        } else {
            binding.containerSettings.isVisible = false
            ImageViewCompat.setImageTintList(
                binding.ivReadingSettings,
                ColorStateList.valueOf(
                    ContextCompat.getColor(binding.ivReadingSettings.context, 2131099789),
                ),
            )

            // Read again on every open so the switch reflects the view model's current setting.
            binding.switchAutoUnlock.isChecked = viewModel.isAutoUnlockEnabled()
            binding.containerSettings.isVisible = true
            runOnUiThreadSafe { hideProgressBar() }
        }
    }

}
