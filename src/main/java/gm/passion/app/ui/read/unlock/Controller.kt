package gm.passion.app.ui.read.unlock

/** What the unlock-benefits dialog asks of its controller. */
sealed class MviAction {
    object Unlock : MviAction()
}

/** The subscription steps the controller hands to [Controller.onHandleAction]. */
sealed class SubscriptionAction {
    object Subscribe : SubscriptionAction()
    object OpenDialogSubscriptionTerms : SubscriptionAction()
    object OpenDialogPrivacyPolicy : SubscriptionAction()
    object OpenDialogTos : SubscriptionAction()
}

/** Turns the dialog's actions into subscription steps; a subclass handles them. */
abstract class Controller {
    fun process(action: MviAction) {
        when (action) {
            MviAction.Unlock -> onHandleAction(SubscriptionAction.Subscribe)
        }
    }

    open fun onHandleAction(action: SubscriptionAction) {}
}
