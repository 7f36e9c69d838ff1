package gm.passion.app.ui.v2.main.library

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Collects error states from the view model while the view lifecycle is at least STARTED.
internal suspend fun LibraryV2Fragment.collectWhileStarted()=
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // repeatOnLifecycle cancels this collection on STOPPED and starts a new one on the next
        // START.
        viewModel.errorsFlowUseCase.errorsState.collect { error ->
            ErrorEmitter(this@collectWhileStarted, 1).emit(error)
        }
    }
