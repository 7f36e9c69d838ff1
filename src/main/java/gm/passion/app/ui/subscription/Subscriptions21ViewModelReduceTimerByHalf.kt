/*
 * Halves the book's profile timer, then marks the reading flow's timer as reduced.
 */
package gm.passion.app.ui.subscription

suspend  fun Subscriptions21ViewModel.`reduceTimerByHalf`(bookId: String) {
    reduceProfileTimestampByHalf.profileManager.reduceTimerByHalf(bookId)
    readingFlowHolder.setTimerReduced()
}
