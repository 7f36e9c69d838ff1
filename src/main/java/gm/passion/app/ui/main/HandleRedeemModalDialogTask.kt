/*
 * Opens the redeem dialog only when the show flag is true and the already-shown flag is false;
 * both default to false, so missing keys keep the dialog closed.
 */
package gm.passion.app.ui.main

import gm.passion.app.data.Result

internal class HandleRedeemModalDialogTask(private val model: MainViewModel) {
    fun run() {
        val isRedeemableModalCanBeOpen = model.profilePrefs.sharedPref.getBoolean(
            "key_should_show_redeem_dialog_modal",
            false
        )
        val isRedeemModalDialogAlreadyShowed = model.profilePrefs.sharedPref.getBoolean(
            "KEY_SHOWN_REDEEM_DIALOG_MODAL1",
            false
        )
        if (isRedeemableModalCanBeOpen && !isRedeemModalDialogAlreadyShowed) {
            // Unlike postValue, assigning the state flow's value updates it at once.
            model._redeemDialogStateFlow.value = Result.success(true)
        }
    }
}
