package gm.passion.app.ui.v2.compose.fail_states

import android.view.View
import androidx.compose.runtime.Composable
import gm.passion.app.R
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.models.ErrorMessage
import gm.passion.app.ui.base.BaseFragment

/**
 * The error modal the search pages, the book page, home and the library show over their content
 * (the branches of `ui/read/ComposeOfferViewLambda` for those screens): a network or other failure
 * with a retry, marked as shown with the activity. Other error types get no text.
 */
@Composable
fun BaseFragment.FailStateModalContent(model: ErrorMessage, target: View, onRetry: () -> Unit) {
    val (title, subTitle) = when (model.type) {
        ErrorMessageType.NETWORK_ACTION ->
            getString(R.string.fail_states_lack_of_internet) to getString(R.string.fail_states_check_connection)
        ErrorMessageType.SOMETHING_WENT_WRONG_ACTION ->
            getString(R.string.fail_states_error_title) to getString(R.string.fail_states_error_subtitle)
        else -> "" to ""
    }
    setErrorCompleted(model)
    FailStateModal(titleText = title, descriptionText = subTitle, onPrimaryButtonClick = onRetry)
    target.visibility = View.VISIBLE
}
