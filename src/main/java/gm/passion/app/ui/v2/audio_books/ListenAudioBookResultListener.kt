/*
 * Runs one action for each fragment result, chosen only by the classId fixed at construction. The
 * action runs inside the fragment's lifecycle scope, so suspend calls stop when that scope is
 * cancelled.
 */
package gm.passion.app.ui.v2.audio_books

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import android.os.Bundle

class ListenAudioBookResultListener(
    private val fragment: ListenAudioBookFragment,
    private val classId: Int,
) : (String, Bundle) -> Unit {
    
    /**
     * Invoke the listener.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.lifecycleScope.launch { when (classId) {
            
            // Ids 0, 1 and 2 map to fixed actions, and any other id opens the notification
            // permission coins screen.
            0 -> fragment.viewModel.goToStatelessFailedDialog()
            
            1 -> fragment.viewModel.unlockChapter()
            2 -> fragment.startLockOverlayTooltipFlow()
            
            else -> fragment.viewModel.openRequestNotificationPermissionCoinsFragment()
            
        } }
        
    }
}
