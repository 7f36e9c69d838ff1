/*
 * Receives error values from a flow and reflects them in LibraryV2Fragment's views. When classId
 * is 0, each value goes straight to the fragment's sendErrorMessage as an ErrorDataClass. For any
 * other classId, the value is treated as an ErrorMessageState, and its message list drives two
 * views of the binding. btPrivacyPolicy, used as a ComposeView, gets FailStateModalContent for
 * each uncompleted network or something-went-wrong action message. btRedeemSubscription is shown
 * or hidden according to the bottom-banner messages. The fragment's binding must be non-null
 * whenever a value arrives, because every access goes through !!.
 */
package gm.passion.app.ui.v2.main.library

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible

import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.ErrorMessageState
import gm.passion.app.ui.v2.compose.fail_states.FailStateModalContent


import kotlinx.coroutines.flow.FlowCollector
import gm.passion.app.util.extensions.getAnalyticIdByType
import gm.passion.app.util.extensions.getAnalyticOptionByType
import gm.passion.app.util.extensions.getAnalyticTextByType
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.visible


/**
 * classId fixes how emit reads every value; a value of another type, or null, makes the cast in
 * that branch throw.
 */
internal class ErrorEmitter(
    private val fragment: LibraryV2Fragment,
    private val classId: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> fragment.sendErrorMessage(value as ErrorDataClass)
            else -> {
                value as ErrorMessageState
                // Every matching message replaces the same ComposeView's content, so with several
                // uncompleted action messages the last one in the list is the one left on screen.
                value.displayErrorsList.forEach { message ->
                    if ((message.type == ErrorMessageType.NETWORK_ACTION || message.type == ErrorMessageType.SOMETHING_WENT_WRONG_ACTION) && !message.completed) {
                        if (!fragment._binding!!.btPrivacyPolicy.isVisible) {
                            // already not visible and need to be visible
                            with(fragment.viewModel) {
                                infoMessageAnalytics.logFailedMessageShown(
                                    message.type.getAnalyticIdByType(),
                                    message.type.getAnalyticTextByType(),
                                    message.type.getAnalyticOptionByType(),
                                )
                            }
                        }
                        with(fragment._binding!!.btPrivacyPolicy as ComposeView) {
                            // Disposal is tied to the fragment's view lifecycle owner, so the
                            // composition is torn down when the view is destroyed rather than when
                            // the fragment is.
                            setViewCompositionStrategy(
                                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(fragment.viewLifecycleOwner),
                            )
                            fragment
                                ._binding!!
                                .hvTitleHeader.apply {
                                    // Nested scrolling on hvTitleHeader is switched off each time
                                    // modal content is set here.
                                    isNestedScrollingEnabled = false
                                }
                            setContent {
                                // The modal's retry action hands control back to the fragment's
                                // reloadAfterError.
                                fragment.FailStateModalContent(message, this) { fragment.reloadAfterError() }
                            }
                        }
                    }
                }
                // The banner stays visible only while some NETWORK_BOTTOM_BANNER message is
                // uncompleted. For example, a list with one completed NETWORK_BOTTOM_BANNER and
                // one uncompleted NETWORK_ACTION hides it, and so does an empty list.
                if (value.displayErrorsList.isNotEmpty() && value.displayErrorsList.any { it.type == ErrorMessageType.NETWORK_BOTTOM_BANNER && !it.completed }) {
                    with(fragment._binding!!.btRedeemSubscription) {
                        visible()
                    }
                } else {
                    with(fragment._binding!!.btRedeemSubscription) {
                        gone()
                    }
                }
            }
        }
    }
}
