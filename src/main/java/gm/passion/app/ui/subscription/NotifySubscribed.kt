package gm.passion.app.ui.subscription

import androidx.core.os.bundleOf

import kotlinx.coroutines.delay

suspend fun Subscription4Fragment.notifySubscribed() {
    // Skipped without an attached activity, but the screen still pops.
    activity?.supportFragmentManager?.setFragmentResult("action_coins_subscribed", bundleOf())

    // Reduce the reading timer by half for a locked book
    val bookId = args.book?.bookId
    // Halving needs both a book and the "reading_locked" place.
    if (bookId != null && args.place == "reading_locked")
        viewModel.reduceTimerByHalf(bookId)

    delay(100)
    controller.popBackStack()
}
