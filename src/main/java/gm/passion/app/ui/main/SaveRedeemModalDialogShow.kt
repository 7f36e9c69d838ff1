/*
 * Dismisses the redeem dialog and records in preferences that it has been shown.
 */
package gm.passion.app.ui.main

import androidx.lifecycle.viewModelScope
import gm.passion.app.data.Result
import kotlinx.coroutines.launch

fun MainViewModel.saveRedeemModalDialogShow() {
    viewModelScope.launch {
        _redeemDialogStateFlow.value = Result.success(null)
        // apply() saves the flag without waiting for the disk write.
        profilePrefs.sharedPref.edit().putBoolean("KEY_SHOWN_REDEEM_DIALOG_MODAL1", true).apply()
    }
}
