/*
 * Passes sample exceptions through getPurchaseErrorTypeByThrowable and checks which
 * ErrorMessageType comes back. It covers network, cancellation, store and generic failures in both
 * banner and action form.
 */
package gm.passion.app.util.extensions

import com.apollographql.apollo3.exception.ApolloNetworkException
import gm.passion.app.domain.billing.PurchaseStoreException
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/** Which error message a failure shows, as the view models ask before emitting it. */
class ErrorMessageTypeExtensionsTest {

    @Test
    fun networkFailuresAreFoundThroughWrappersAndShowAsBannerOrAction() {
        // The network exception is only the cause here, so the lookup has to follow causes to find
        // it.
        val wrapped = Exception(ApolloNetworkException("offline"))

        assertEquals(ErrorMessageType.NETWORK_TOP_BANNER, wrapped.getPurchaseErrorTypeByThrowable(isBanner = true))
        assertEquals(ErrorMessageType.NETWORK_ACTION, UnknownHostException().getPurchaseErrorTypeByThrowable(isBanner = false))
    }

    @Test
    fun cancellationsShowNothingAndStoreFailuresThePurchaseDialog() {
        // A null type means no message is shown for a cancelled operation.
        assertNull(CancellationException("user cancelled").getPurchaseErrorTypeByThrowable(false))
        assertEquals(ErrorMessageType.PURCHASE_ACTION, PurchaseStoreException("store").getPurchaseErrorTypeByThrowable(false))
        // A failure of no other kind falls back to the generic banner or action type, chosen by
        // isBanner.
        assertEquals(ErrorMessageType.SOMETHING_TOP_BANNER, IllegalStateException().getPurchaseErrorTypeByThrowable(true))
        assertEquals(ErrorMessageType.SOMETHING_WENT_WRONG_ACTION, IllegalStateException().getPurchaseErrorTypeByThrowable(false))
    }
}
