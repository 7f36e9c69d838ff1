/*
 * Receives flow values for the book preview fragment and dispatches them by classId. Ids 0 and 2
 * forward an ErrorDataClass to sendErrorMessage, id 1 turns an ErrorMessageState into a failure
 * modal, and any other id hands a list to composeUseCaseSections. Each value is cast to the type
 * its id expects, so every collector must be paired with the matching flow. showErrorView draws
 * the modal into the fragment's binding, which must be non-null.
 */
package gm.passion.app.ui.v2.books.book_preview

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.ErrorMessage
import gm.passion.app.models.ErrorMessageState
import gm.passion.app.ui.v2.compose.fail_states.FailStateModalContent
import kotlinx.coroutines.flow.FlowCollector
import gm.passion.app.util.extensions.getAnalyticIdByType
import gm.passion.app.util.extensions.getAnalyticOptionByType
import gm.passion.app.util.extensions.getAnalyticTextByType

class BookPreviewFragmentV2SectionsAndErrorsCollector(
    private val fragment: BookPreviewFragmentV2,
    private val classId: Int
) : FlowCollector<Any?> {
      override suspend fun emit(value: Any?) {
    when (classId) {
                  0 ->{
            fragment.sendErrorMessage(value as ErrorDataClass)
        }
                  1 ->{
            val allErrors = (value as ErrorMessageState).displayErrorsList
        // Each uncompleted network or generic-failure error redraws the modal, so when there are
        // several, the last one drawn stays on screen; all other types are ignored.
        allErrors.forEach {error ->
            when(error.type) {
                ErrorMessageType.NETWORK_ACTION -> {
                    if (!error.completed) {
                        showErrorView(error)
                    }
                }
                ErrorMessageType.SOMETHING_WENT_WRONG_ACTION -> {
                    if (!error.completed) {
                        showErrorView(error)
                    }
                }
                else -> {
                }
            }
        }
        }
                  2 ->{
            fragment.sendErrorMessage(value as ErrorDataClass)
        }
          else -> {
            @Suppress("UNCHECKED_CAST")
            val listDiffEntry = value as List<Nothing>
                fragment.viewModel.composeUseCaseSections(listDiffEntry)
        }
          }
      }

    private fun showErrorView(errorMessage: ErrorMessage) {
        // Throws if the view binding was already cleared, so this must run while the view exists.
        val binding = fragment._binding!!
        // Log the shown message only when the modal isn't already visible
        if (binding.cvErrorModal.visibility != View.VISIBLE) {
            fragment.viewModel.infoMessageAnalytics.logFailedMessageShown(
                errorMessage.type.getAnalyticIdByType(),
                errorMessage.type.getAnalyticTextByType(),
                errorMessage.type.getAnalyticOptionByType()
            )
        }

        // composing component
        binding.cvErrorModal.apply {
            // Ties disposal to the view lifecycle, so the composition is freed when the view is
            // destroyed, not when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(fragment.viewLifecycleOwner))
            binding.rvList.isNestedScrollingEnabled = false
            // Content is replaced on every call, and the trailing lambda handed to
            // FailStateModalContent calls reloadAfterError.
            setContent { fragment.FailStateModalContent(errorMessage, this) { fragment.reloadAfterError() } }
        }
    }
}
