/*
 * Observes the app lifecycle state for as long as the fragment's view lives and calls
 * in_ClearModal each time the state becomes FOREGROUND; all other states are ignored.
 */
package gm.passion.app.ui.read

import gm.passion.app.models.AppLifecycleState

suspend fun ReadChapterFragment.lifecycleStateObserver(
) {
    viewModel.lifecycleAppStateUseCase.lifecycleState.observe(viewLifecycleOwner) {
        when (it) {
            AppLifecycleState.FOREGROUND -> in_ClearModal()
            else -> Unit
        }
    }
}
