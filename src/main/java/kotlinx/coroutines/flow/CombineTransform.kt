/*
 * Implements five suspend lambdas in one class, chosen by classId: 0 applies a two-argument
 * transform to a pair of combined values and emits the result, 1 filters websocket events and
 * reports whether collection continues, 2 and 3 turn an exception into an ErrorDataClass on a view
 * model's _errFlow, and any other id applies a one-argument transform and emits the result. Each
 * invoke builds a fresh instance, puts its arguments into first and second, and runs
 * invokeSuspend. invokeSuspend is a resumable state machine: label records where to continue and
 * first carries the collector across suspensions, so a resume must come only after invoke.
 */
package kotlinx.coroutines.flow

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.network.ws.internal.ConnectionReEstablished
import com.apollographql.apollo3.network.ws.internal.GeneralError
import com.apollographql.apollo3.network.ws.internal.NetworkError
import com.apollographql.apollo3.network.ws.internal.OperationComplete

import dev.chrisbanes.insetter.TypesKt

import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.ui.base.PaywallViewModel
import gm.passion.app.ui.read.ReadChapterViewModel
import gm.passion.app.ui.v2.audio_books.ListenAudioBookViewModel

import io.sentry.DateUtils
import io.sentry.util.LogUtils

import kotlin.ResultKt
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * classId picks the behaviour, and transform holds that behaviour's extra input: a suspend
 * function for ids 0 and 4, an ApolloRequest for id 1, and a chapter id string for ids 2 and 3.
 */
public class `FlowKt__ZipKt$combine$1$1`(
    @JvmField val classId: Int,
    @JvmField val transform: Any?,
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Holds the first argument, which is a collector or an exception depending on classId; it is
     * cleared before an emit once no resume needs it.
     */
    @JvmField var first: Any? = null
    /**
     * Resume point of the state machine: 0 means not started, and 1 or 2 means suspended at a
     * known call. Any other value makes invokeSuspend throw.
     */
    @JvmField var label: Int = 0
    /**
     * Holds the second argument: a values array, an event, a single value, or the view model for
     * ids 2 and 3.
     */
    @JvmField var second: Any? = null

    /**
     * Used for the error lambdas. It stores the chapter id as transform and the view model in
     * second, and leaves first for the exception.
     */
    public constructor(
        model: PaywallViewModel?,
        chapterId: String?,
        continuation: Continuation<Any?>?,
        classId: Int
    ) : this(classId, chapterId, continuation) {
        second = model
    }

    /**
     * Builds a new instance for id 2 (ReadChapterViewModel) or, for any other id, for id 3
     * (ListenAudioBookViewModel). It copies the view model and chapter id across and sets the
     * exception as first.
     */
    public fun invoke(e: Exception?, continuation: Continuation<Any?>?): Any? = when (classId) {
        2 -> {
            val create = `FlowKt__ZipKt$combine$1$1`(
                second as ReadChapterViewModel?,
                transform as String?,
                continuation,
                2
            ).also {
                it.first = e
            }
            create.invokeSuspend(Unit)
        }
        else -> {
            val create = `FlowKt__ZipKt$combine$1$1`(
                second as ListenAudioBookViewModel?,
                transform as String?,
                continuation,
                3
            ).also {
                it.first = e
            }
            create.invokeSuspend(Unit)
        }
    }

    /**
     * Maps a three-argument call to a new instance of the same kind. p1 and p2 go to first and
     * second and p3 is the continuation. Any classId above 3 creates an instance with id 4.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            0 -> {
                val create = `FlowKt__ZipKt$combine$1$1`(0, transform, p3 as Continuation<Any?>?).also {
                    it.first = p1
                    it.second = p2
                }
                create.invokeSuspend(Unit)
            }
            1 -> {
                val create = `FlowKt__ZipKt$combine$1$1`(1, transform, p3 as Continuation<Any?>?).also {
                    it.first = p1
                    it.second = p2
                }
                create.invokeSuspend(Unit)
            }
            // The error lambdas take only two real arguments, so p1 is ignored and p2 is treated
            // as the exception.
            2, 3 -> invoke(p2 as Exception?, p3 as Continuation<Any?>?)
            else -> {
                val create = `FlowKt__ZipKt$combine$1$1`(4, transform, p3 as Continuation<Any?>?).also {
                    it.first = p1
                    it.second = p2
                }
                create.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when a called function suspends. Otherwise it returns Unit, or
     * for id 1 a Boolean.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Each branch resumes its coroutine at the step recorded in label
        return when (classId) {
            0 -> {
                var value = result
                val collector: FlowCollector<Any?>
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(value)
                        // first holds the downstream collector and second holds the latest values,
                        // for example [a, b]. The collector is stored back in first so that a
                        // resume at label 1 can find it again.
                        collector = first as FlowCollector<Any?>
                        val values = second as Array<Any?>
                        first = collector
                        label = 1
                        // Calls transform(a, b) with this as the continuation. If it suspends, the
                        // result arrives later through value when resumed at label 1.
                        value = (transform as Function3<Any?, Any?, Any?, Any?>).invoke(values[0], values[1], this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        collector = first as FlowCollector<Any?>
                        ResultKt.throwOnFailure(value)
                    }
                    // The emit has already completed, so the coroutine only checks the result for
                    // failure and finishes.
                    2 -> {
                        ResultKt.throwOnFailure(value)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Drops the collector reference and moves to label 2 before emitting, so a resume
                // after the emit goes straight to the finish branch.
                first = null
                label = 2
                if (collector.emit(value, this) === suspended) {
                    return suspended
                }
                Unit
            }
            1 -> {
                // Whether collection of further events goes on
                var proceed = false
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val collector = first as FlowCollector<Any?>
                        val event = second
                        // OperationComplete and ConnectionReEstablished are neither emitted nor
                        // printed, and proceed stays false.
                        if (event !is OperationComplete && event !is ConnectionReEstablished) {
                            // A NetworkError is emitted with label 1, and the lambda then returns
                            // false whether or not the emit suspended.
                            if (event is NetworkError) {
                                first = null
                                label = 1
                                if (collector.emit(event, this) === suspended) {
                                    return suspended
                                }
                            } else {
                                // A GeneralError is only printed with the request's operation name
                                // and the error payload. Nothing is emitted, and proceed becomes
                                // true.
                                if (event is GeneralError) {
                                    val error =
                                        "Received general error while executing operation ${(transform as ApolloRequest<*>).operation.name()}: ${event.payload}"
                                    println(error)
                                } else {
                                    // Any other event is emitted under label 2, so a resume after
                                    // a suspended emit still returns true.
                                    first = null
                                    label = 2
                                    if (collector.emit(event, this) === suspended) {
                                        return suspended
                                    }
                                }
                                proceed = true
                            }
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        proceed = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Returns a Boolean: true means continue after a GeneralError or another event,
                // and false means stop after a NetworkError or an ignored event.
                proceed
            }
            2 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val p1 = first as Exception?
                        val p2 = second as ReadChapterViewModel
                        // label is set before the possible emit, so a resume after suspension
                        // lands in branch 1 and skips the emit.
                        label = 1
                        // A null error type means nothing is emitted: emitted becomes Unit and
                        // execution falls through to the TypesKt.d call.
                        val errorType: ErrorMessageType? = DateUtils.getPurchaseErrorTypeByThrowable(p1, false)
                        val emitted = if (errorType != null) {
                            p2._errFlow.emit(
                                ErrorDataClass(
                                    LogUtils.getMessageByErrorMessageType(
                                        errorType
                                    ), "sc_read_chapter", errorType
                                ),
                                this
                            )
                        } else {
                            Unit
                        }
                        if (emitted === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs in both paths, after the emit finishes or is skipped, with the "chapter_id"
                // key and the chapter id held in transform.
                TypesKt.d("chapter_id", transform as String?)
                Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val p1 = first as Exception?
                        val p2 = second as ListenAudioBookViewModel
                        // Mirrors id 2 but tags the error with "sc_listen_audio_book_chapter" and
                        // reads the ListenAudioBookViewModel from second.
                        label = 1
                        val errorType: ErrorMessageType? = DateUtils.getPurchaseErrorTypeByThrowable(p1, false)
                        val emitted = if (errorType != null) {
                            p2._errFlow.emit(
                                ErrorDataClass(
                                    LogUtils.getMessageByErrorMessageType(
                                        errorType
                                    ), "sc_listen_audio_book_chapter", errorType
                                ),
                                this
                            )
                        } else {
                            Unit
                        }
                        if (emitted === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                TypesKt.d("chapter_id", transform as String?)
                Unit
            }
            else -> {
                var value = result
                val collector: FlowCollector<Any?>
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(value)
                        collector = first as FlowCollector<Any?>
                        val p2 = second
                        first = collector
                        label = 1
                        // Passes the single value in second to the one-argument transform. The
                        // result, now or on a label 1 resume, is what gets emitted.
                        value = (transform as Function2<Any?, Any?, Any?>).invoke(p2, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        collector = first as FlowCollector<Any?>
                        ResultKt.throwOnFailure(value)
                    }
                    2 -> {
                        ResultKt.throwOnFailure(value)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // As in id 0, the collector is cleared and label is set to 2 before the emit, so
                // that resuming after the emit ends the coroutine.
                first = null
                label = 2
                if (collector.emit(value, this) === suspended) {
                    return suspended
                }
                Unit
            }
        }
    }
}
