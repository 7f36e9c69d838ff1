package gm.passion.app.ui.main

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.models.ErrorMessageState
import gm.passion.app.models.ThreeSubTimerTimeWrapper
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerState
import gm.passion.app.util.extensions.safeLaunch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector handling emissions of the flows observed by [MainWrapperActivity];
 * [classId] selects how an emitted value is handled.
 */
internal class MainWrapperCollector(
    private val activity: MainWrapperActivity,
    private val classId: Int,
) : FlowCollector<Any?> {

    /**
     * The value is cast to the type that matches classId, so pairing an id with a flow of another
     * type throws ClassCastException. Each branch runs its UI work in launchWhenStarted, which
     * holds it until the activity is at least STARTED.
     */
    override suspend fun emit(value: Any?) {
        when (classId) {
            UI_SHOP_ERROR_MESSAGES_ID -> {
                value as ErrorMessageState

                activity.lifecycleScope.launchWhenStarted {
                    value.displayErrorsList.forEach { errorState ->
                        // Top banner errors that are not completed yet are shown in the error popup;
                        // the popup animation is started only if it is not already running.
                        if (errorState.type == ErrorMessageType.NETWORK_TOP_BANNER
                            || errorState.type == ErrorMessageType.SOMETHING_TOP_BANNER
                        ) {
                            if (!errorState.completed) {
                                val errorMessage = when (errorState.type) {
                                    ErrorMessageType.NETWORK_TOP_BANNER -> {
                                        activity.resources.getString(R.string.errors_network_error)
                                    }

                                    else -> {
                                        activity.resources.getString(R.string.errors_something_went_wrong)
                                    }
                                }

                                // The text is updated even while a popup is already showing, so a
                                // later error replaces the visible message instead of starting a
                                // second animation.
                                activity.binding.tvErrorText.text = errorMessage

                                if (!activity.isPopupAnimationRunning) {
                                    val binding =
                                        activity.binding
                                    // The flag is set before the launch so later errors in the
                                    // same list see it and do not start a second animation.
                                    activity.isPopupAnimationRunning = true

                                    activity.lifecycleScope.safeLaunch {
                                        animateErrorPopupAppearance(
                                            topContainer = binding.errorTopContainer,
                                            activity = activity,
                                            errorState = errorState
                                        )
                                    }
                                }
                            }
                        }

                        // Purchase error messages are shown in an informational dialog.
                        if (errorState.type == ErrorMessageType.PURCHASE_ACTION) {
                            if (!errorState.completed) { // If we have an ACTION message, display informational dialog
                                // Dialogs run in the view model's scope rather than the
                                // activity's, so they are not tied to the activity's
                                // lifecycleScope.
                                activity.viewModel.viewModelScope.safeLaunch {
                                    activity.viewModel.openPurchaseFailedDialog(errorState)
                                }
                            }
                        }

                        if(errorState.type == ErrorMessageType.PURCHASE_PENDING){
                            if (!errorState.completed) { // If we have a PENDING message, display informational dialog
                                activity.viewModel.viewModelScope.safeLaunch {
                                    activity.viewModel.openPurchasePendingDialog(errorState)
                                }
                            }
                        }
                    }
                }
            }
            UI_SHOP_LATEST_REGISTERED_PURCHASE_ID -> {
                value as Result<*>

                activity.lifecycleScope.launchWhenStarted {
                    handleResult(result = value, activity = activity)
                }
            }

            UI_SHOP_THREE_SUB_LAST_CHANGE_TIMER_UPDATE_ID -> {
                value as ThreeSubTimerTimeWrapper

                activity.lifecycleScope.launchWhenStarted {
                    handleThreeSubTimer(
                        activity = activity,
                        timeWrapper = value,
                    )
                }
            }

            // Any other id: last chance timer state from the rewards dialog.
            else -> {
                // Any id other than 0, 1 or 2 lands here and must carry a TimerState.
                value as TimerState

                activity.lifecycleScope.launchWhenStarted {
                    handleTimerState(timerState = value, activity = activity)
                }
            }
        }
    }
}

/**
 * We need this record of id's to determine which collector we must start based on the id passed
 * through the constructor.
 */
internal const val UI_SHOP_ERROR_MESSAGES_ID = 0
internal const val UI_SHOP_LATEST_REGISTERED_PURCHASE_ID = 1
internal const val UI_SHOP_THREE_SUB_LAST_CHANGE_TIMER_UPDATE_ID = 2

/** A purchase registered while the screen is open opens the "purchase completed" dialog at once. */
private fun handleResult(result: Result<*>, activity: MainWrapperActivity) {
    if (result.status == Status.Success) {
        activity.isTransactionCompleteDialogOpenedFromListener = true
        activity.viewModel.handlePendingTransactionCompleteModal()
    }
}

/** The last-chance offer button counts down with the three-subscriptions timer. */
private fun handleThreeSubTimer(activity: MainWrapperActivity, timeWrapper: ThreeSubTimerTimeWrapper) {
    activity.binding.tvLastChanceTimer.text = timeWrapper.formattedTime
}

/** The offer ends with its timer, and its button goes with it. */
private fun handleTimerState(timerState: TimerState, activity: MainWrapperActivity) {
    if (timerState == TimerState.STOPPED) activity.hideLastChanceBtn()
}
