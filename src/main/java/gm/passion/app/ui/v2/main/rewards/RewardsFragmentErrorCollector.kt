/*
 * Collects flow values into the rewards fragment and handles each one according to classId. With
 * 1, the value must be an ErrorMessageState: each pending network or something-went-wrong action
 * message is rendered as fail-state Compose content, and the network bottom banner is then shown
 * or hidden. Any other classId casts the value to ErrorDataClass and passes it to
 * sendErrorMessage. A value of the wrong type throws ClassCastException at the cast.
 */
package gm.passion.app.ui.v2.main.rewards

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.ErrorMessageState
import gm.passion.app.ui.v2.compose.fail_states.FailStateModalContent
import gm.passion.app.util.extensions.getAnalyticIdByType
import gm.passion.app.util.extensions.getAnalyticOptionByType
import gm.passion.app.util.extensions.getAnalyticTextByType
import gm.passion.app.util.extensions.gone
import gm.passion.app.util.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

class RewardsFragmentErrorCollector(private val fragment: RewardsFragment,
                                   private val classId:Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when(classId){
            1->{
                val msgState = value as ErrorMessageState
                for (message in msgState.displayErrorsList) {
                    if (message.type == ErrorMessageType.NETWORK_ACTION || message.type == ErrorMessageType.SOMETHING_WENT_WRONG_ACTION) {
                        // Completed messages are skipped, so only pending ones are logged and
                        // rendered.
                        if (message.completed) continue
                        // The failure-shown event is logged only when this view is not visible at
                        // the moment the message is handled.
                        if (fragment.binding.btPreferredLanguage.isVisible) {

                        } else {
                            val analyticId: String = message.type.getAnalyticIdByType()
                            val analyticText: String = message.type.getAnalyticTextByType()
                            val analyticOption: String = message.type.getAnalyticOptionByType()
                            fragment.viewModel.infoMessageAnalytics.logFailedMessageShown(
                                analyticId,
                                analyticText,
                                analyticOption
                            )
                        }
                        (fragment.binding.btPreferredLanguage as ComposeView).apply {
                            // Composition is tied to the view lifecycle owner, so it is disposed
                            // when the fragment's view is destroyed.
                            setViewCompositionStrategy(
                                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                                    fragment.viewLifecycleOwner
                                )
                            )
                            fragment.binding.btTermsConditions.isNestedScrollingEnabled = false
                            setContent {
                                // The retry callback refetches data. If several messages qualify,
                                // each setContent call replaces the one before it, so the last one
                                // in the list is what stays on screen.
                                fragment.FailStateModalContent(message, this) { fragment.viewModel.fetchData() }
                            }
                        }
                    }
                }
                if (msgState.displayErrorsList.any { it.type == ErrorMessageType.NETWORK_BOTTOM_BANNER && !it.completed }) {
                    (fragment.binding.btPrivacyPolicy as View).visible()
                } else {
                    (fragment.binding.btPrivacyPolicy as View).gone()
                }

            }
            else->{
                fragment.sendErrorMessage(value as ErrorDataClass)

            }
        }

    }

}
