package gm.passion.app.util.extensions

import com.apollographql.apollo3.exception.ApolloNetworkException
import gm.passion.app.domain.billing.PurchaseNetworkException
import gm.passion.app.domain.billing.PurchaseStoreException
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The kind of error message a failure shows, looking through its causes. A cancellation (a left
 * screen, a purchase the user or the store called off) shows none. Network failures and others
 * show as a top banner when the screen still has content to show (isBanner), else as an action
 * message over the screen; a store failure of a purchase shows the purchase failed dialog.
 */
fun Throwable.getPurchaseErrorTypeByThrowable(isBanner: Boolean): ErrorMessageType? {
    val causes = generateSequence(this) { it.cause }.toList()
    return when {
        causes.any { it is CancellationException } -> null
        causes.any { it is IOException || it is ApolloNetworkException || it is PurchaseNetworkException } ->
            if (isBanner) ErrorMessageType.NETWORK_TOP_BANNER else ErrorMessageType.NETWORK_ACTION
        causes.any { it is PurchaseStoreException } -> ErrorMessageType.PURCHASE_ACTION
        else -> if (isBanner) ErrorMessageType.SOMETHING_TOP_BANNER else ErrorMessageType.SOMETHING_WENT_WRONG_ACTION
    }
}

fun ErrorMessageType.getMessageByErrorMessageType(): String = when (this) {
    ErrorMessageType.NETWORK_ACTION, ErrorMessageType.NETWORK_TOP_BANNER, ErrorMessageType.NETWORK_BOTTOM_BANNER -> "No internet connection"
    ErrorMessageType.PURCHASE_ACTION -> "Purchase failed"
    ErrorMessageType.PURCHASE_PENDING -> "Transaction Pending"
    ErrorMessageType.SOMETHING_TOP_BANNER, ErrorMessageType.SOMETHING_WENT_WRONG_ACTION -> "Something went wrong"
}

/** The message's id in info-message analytics. */
fun ErrorMessageType.getAnalyticIdByType(): String = when (this) {
    ErrorMessageType.NETWORK_ACTION, ErrorMessageType.NETWORK_TOP_BANNER, ErrorMessageType.NETWORK_BOTTOM_BANNER -> "no_internet_connection"
    ErrorMessageType.PURCHASE_ACTION -> "purchase_failed"
    ErrorMessageType.PURCHASE_PENDING -> "transaction_pending"
    ErrorMessageType.SOMETHING_TOP_BANNER, ErrorMessageType.SOMETHING_WENT_WRONG_ACTION -> "something_went_wrong"
}

fun ErrorMessageType.getAnalyticTextByType(): String = getMessageByErrorMessageType()

/** The choice the message offers: an action message (the fail-state modal) retries, the others close. */
fun ErrorMessageType.getAnalyticOptionByType(): String = when (this) {
    ErrorMessageType.NETWORK_ACTION, ErrorMessageType.SOMETHING_WENT_WRONG_ACTION -> "Retry"
    ErrorMessageType.PURCHASE_ACTION, ErrorMessageType.PURCHASE_PENDING -> "Okay"
    ErrorMessageType.NETWORK_TOP_BANNER, ErrorMessageType.NETWORK_BOTTOM_BANNER, ErrorMessageType.SOMETHING_TOP_BANNER -> "Close"
}
