/*
 * Receives error values from two flows and shows them in the purchases fragment, with classId
 * choosing how each value is read. Mode 0 passes an ErrorDataClass straight to the fragment. Any
 * other mode reads an ErrorMessageState and renders pending network or generic action errors in
 * the Compose error modal. A value of the wrong type for the mode throws ClassCastException.
 */
package gm.passion.app.ui.purchases

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.ErrorMessageState
import gm.passion.app.ui.v2.compose.fail_states.FailStateModalContent
import gm.passion.app.util.extensions.getAnalyticIdByType
import gm.passion.app.util.extensions.getAnalyticOptionByType
import gm.passion.app.util.extensions.getAnalyticTextByType
import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector(
    private val fragment: PurchasesFragment2,
    private val classId: Int
) : FlowCollector<Any> {
    override suspend fun emit(errorData: Any) {
        when (classId) {
            0 -> {
                fragment.sendErrorMessage(errorData as ErrorDataClass)
            }

            else -> {
                val errData = errorData as ErrorMessageState
                // Every pending network / generic action error gets the error modal
                for (errorMessage in errData.displayErrorsList) {
                    // Errors of other types, and errors already marked completed, are skipped.
                    if ((errorMessage.type != ErrorMessageType.NETWORK_ACTION &&
                                errorMessage.type != ErrorMessageType.SOMETHING_WENT_WRONG_ACTION) ||
                        errorMessage.completed
                    ) {
                        continue
                    }
                    // Analytics are logged only while the modal is hidden, so an error arriving
                    // over an already visible modal is not logged again.
                    if (!fragment.binding.cvErrorModal.isVisible) {
                        fragment.viewModel.infoMessageAnalytics.apply {
                            logFailedMessageShown(
                                errorMessage.type.getAnalyticIdByType(),
                                errorMessage.type.getAnalyticTextByType(),
                                errorMessage.type.getAnalyticOptionByType()
                            )
                        }
                    }
                    // Each qualifying error replaces the modal's content, so when several qualify,
                    // the last one in the list stays shown.
                    fragment.binding.cvErrorModal.apply {
                        // The composition is disposed when the fragment's view lifecycle is
                        // destroyed, not when the view detaches.
                        setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                                fragment.viewLifecycleOwner
                            )
                        )
                        setContent {
                            fragment.FailStateModalContent(errorMessage, this@apply) {
                                // Retry refetches the data with the same navigation arguments.
                                fragment.viewModel.fetchData(fragment.args.offerId, fragment.args.id, fragment.args.chapter)
                            }
                        }
                    }
                }
            }
        }
    }
}
