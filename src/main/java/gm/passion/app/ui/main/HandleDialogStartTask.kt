/*
 * Gets the action to take when the main screen opens and dispatches it by its id. The login flow
 * id emits to a flow, the permission id opens a dialog, and any other id becomes a navigation
 * target.
 */
package gm.passion.app.ui.main

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

internal class HandleDialogStartTask(private val model: MainViewModel) {
    suspend fun run() {
        val dialogResult = model.actionOrderUseCase.getOnOpenAction()
        val actionId = dialogResult.data?.first
        // Null data or a negative id means there is no action, so nothing is emitted or posted.
        if (actionId != null && actionId > -1) {
            when (actionId) {
                R.id.startLoginFlow -> {
                    model._startLoginFlow.emit(Result.success(true))
                }
                R.id.requestNotificationPermission -> {
                    model.openRequestNotificationPermissionDialog()
                }
                else -> {
                    // The action's bundle is passed with the navigation, or an empty bundle when
                    // the action has none.
                    model._navigationFlow.postValue(Pair(actionId, dialogResult.data?.second ?: bundleOf()))
                }
            }
        }
    }
}
