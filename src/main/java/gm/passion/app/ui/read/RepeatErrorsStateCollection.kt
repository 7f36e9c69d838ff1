/*
 * Watches the shared errors state while the view is STARTED. For each network-action or
 * something-went-wrong-action message not yet completed, it closes the menus and settings panel
 * and shows the reading interface. It then renders the message in a Compose big error modal. The
 * modal receives the errors use case and the premium messages repository. Other message types and
 * completed messages are skipped.
 */
package gm.passion.app.ui.read

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import gm.passion.app.domain.usecases.errors.ErrorMessageType

suspend fun ReadChapterFragment.repeatErrorsStateCollection(
) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.errorsFlowUseCase.errorsState.collect { errorMessageState ->
            errorMessageState.displayErrorsList.forEach { messageToDisplay ->
                if ((messageToDisplay.type == ErrorMessageType.NETWORK_ACTION || messageToDisplay.type == ErrorMessageType.SOMETHING_WENT_WRONG_ACTION) && messageToDisplay.completed.not()) {
                    // Analytics are logged only while the modal is hidden, so messages that arrive
                    // while it is already shown are not logged again.
                    if(binding.cvErrorModal.isVisible.not()) {
                        viewModel.infoMessageAnalytics.logFailedMessageShown(
                            messageToDisplay.type.getAnalyticIdByType(),
                            messageToDisplay.type.getAnalyticTextByType(),
                            messageToDisplay.type.getAnalyticOptionByType()
                        )
                    }
                    unCheckAllMenu()
                    binding.containerSettings.visibility = View.GONE
                    showInterface()

                    binding.cvErrorModal.apply {
                        // The composition is disposed when the view lifecycle is destroyed. Each
                        // matching message replaces the content, so with several matches in one
                        // list the last one is what remains shown.
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                        setContent {
                            OfferBigErrorModal(modalMessage = messageToDisplay, errorsFlowUseCase = viewModel.errorsFlowUseCase, premiumInfoMessagesRepository = viewModel.premiumInfoMessagesRepository)
                        }
                    }
                }
            }
        }
    }
}
