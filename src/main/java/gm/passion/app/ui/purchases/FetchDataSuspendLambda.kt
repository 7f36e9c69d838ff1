/*
 * Runs one of several small error handlers or cleanup actions as a single two-argument suspend
 * function. The constructor fixes which branch runs. thisField carries the object that branch acts
 * on, such as a view model, a shared reference or a request. The view-model branches report an
 * exception either to a health logger or, for the profile screen, to an error flow. Other branches
 * close a multipart reader, send a stop message over a WebSocket transport, or turn a preferences
 * read failure into an empty result. Any unlisted id collects a shared flow.
 */
package gm.passion.app.ui.purchases

import android.app.Application
import android.util.Log

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.internal.MultipartReader
import com.apollographql.apollo3.network.ws.WebSocketNetworkTransport
import com.apollographql.apollo3.network.ws.internal.StopOperation

import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.ui.v2.books.book_preview.BookPreviewV2ViewModel
import gm.passion.app.ui.v2.main.discover.DiscoverV2ViewModel
import gm.passion.app.ui.v2.main.library.LibraryV2ViewModel
import gm.passion.app.ui.v2.main.profile.ProfileViewModelV2

import io.customer.messagingpush.ModuleMessagingPushFCM
import io.sentry.DateUtils
import io.sentry.util.LogUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__ReduceKt$single$2`
import kotlinx.coroutines.flow.SharedFlow

// Several unrelated lambdas share this class; classId selects which one runs
internal class FetchDataSuspendLambda(
    private val classId: Int,
    private var thisField: Any?): suspend (Any?, Any?) -> Unit {
    /**
     * Only the two-argument constructor sets this field, so branch 2 works only when built through
     * that constructor.
     */
    private var transport: Any? = null

    /**
     * Stores the request in thisField and the transport here, and branch 2 reads each from its own
     * field.
     */
    constructor(transport: WebSocketNetworkTransport, request: ApolloRequest<*>): this(2, request) {
        this.transport = transport
    }

    /**
     * Branch 3 needs no captured object and takes all of its input from receiver and value.
     */
    constructor(): this(3, null)

    /**
     * receiver and value are untyped, and each branch casts them itself, so pairing an id with the
     * wrong arguments throws ClassCastException.
     */
    override suspend fun invoke(receiver: Any?, value: Any?) {
        when(this.classId) {
            // Branches 0 and 4 to 7 treat value as the exception and thisField as the owning view
            // model, and they ignore receiver.
            0 -> {
                val exception = value as Exception
                val purchasesViewModel2 = this.thisField as PurchasesViewModel2
                purchasesViewModel2.sendErrorMessage(exception, false)
            }
            1 -> {
                // The reader is read from the shared reference when this runs, so whatever was
                // stored last gets closed, and a null element skips closing.
                val label = this.thisField as Ref.ObjectRef<*>

                // Anything thrown by close is caught here and does not leave this branch.
                try {
                    val listener = label.element as MultipartReader?

                    listener?.close()
                } catch (e: Throwable) {
                    Result.failure<Unit>(e)
                }
            }
            2 -> {
                val channel = (this.transport as WebSocketNetworkTransport).messages
                // Wraps the request captured at construction in a stop message and hands it to the
                // transport's message channel.
                val operation = StopOperation(this.thisField as ApolloRequest<*>)
                channel.send(operation)
            }
            3 -> {
                val flowCollector = receiver as FlowCollector<Preferences>
                // Logs the failure and then emits empty preferences, so the downstream collector
                // gets an empty value instead of the error.
                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", value as Throwable)
                flowCollector.emit(emptyPreferences())
            }
            4 -> {
                val exception = value as Exception
                (this.thisField as BookPreviewV2ViewModel).healthLogger.logException(
                    exception
                )
            }
            5 -> {
                val exception = value as Exception
                (this.thisField as DiscoverV2ViewModel).healthLogger.logException(
                    exception
                )
            }
            6 -> {
                val exception = value as Exception
                (this.thisField as LibraryV2ViewModel).healthLogger.logException(
                    exception
                )
            }
            7 -> {
                val exception = value as Exception
                (this.thisField as ProfileViewModelV2).getApplication<Application>().applicationContext
                val profileViewModelV2 = this.thisField as ProfileViewModelV2
                // A null error type means there is no message for this exception, and the branch
                // then emits nothing.
                val purchaseErrorTypeByThrowable: ErrorMessageType? = DateUtils.getPurchaseErrorTypeByThrowable(
                    exception,
                    true
                )
                if (purchaseErrorTypeByThrowable != null) {
                    val messageByErrorMessageType = LogUtils.getMessageByErrorMessageType(purchaseErrorTypeByThrowable)
                    // Tags the message with the sc_profile screen name and its error type.
                    profileViewModelV2._errFlow.emit(
                        ErrorDataClass(messageByErrorMessageType, "sc_profile", purchaseErrorTypeByThrowable)
                    )
                }
            }
            else -> {
                // Reached by every id outside 0 to 7, and requires value to be a SharedFlow and
                // thisField to be the push module.
                val ownerScope = value as SharedFlow<*>
                `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(ownerScope, 2)
                    .collect(
                        `FlowKt__ReduceKt$single$2`(
                            (this.thisField as ModuleMessagingPushFCM),
                            7
                        )
                    )
            }
        }
    }
}
