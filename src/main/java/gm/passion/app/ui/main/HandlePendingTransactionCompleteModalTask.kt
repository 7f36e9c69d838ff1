/*
 * Posts navigation to the pending-transaction-completed dialog when its preference flag is true.
 * The flag defaults to false, and this code reads it without clearing it, so the navigation is
 * posted on every run while the flag stays set.
 */
package gm.passion.app.ui.main

import androidx.core.os.bundleOf

import gm.passion.app.R

internal class HandlePendingTransactionCompleteModalTask(private val model: MainViewModel) {
    fun run() {
        val shouldShowPendingTransactionCompleteModal = model.profilePrefs.sharedPref.getBoolean(
            "key_should_show_pending_transaction_complete_modal",
            false
        )
        if (shouldShowPendingTransactionCompleteModal) {
            model._navigationFlow.postValue(
                Pair(
                    R.id.dialog_pending_transaction_completed,
                    bundleOf()
                )
            )
        }
    }
}
