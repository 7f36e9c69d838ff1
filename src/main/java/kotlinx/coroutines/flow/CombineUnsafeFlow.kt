/*
 * Supplies a Flow whose collect either combines two flows or wraps a single upstream flow, chosen
 * by classId. For id 0 it pairs thisCombine with flowInlined, builds the combining block around a
 * null-array factory and a combine lambda of id 0 carrying transformInlined, and starts that block
 * undispatched in a FlowCoroutine. For any other id it collects thisCombine through a
 * DistinctFlowImpl collector that receives the downstream collector, an ApolloRequest and a
 * DeferredJsonMerger. Both paths return COROUTINE_SUSPENDED or Unit.
 */
package kotlinx.coroutines.flow

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.internal.DeferredJsonMerger

import kotlin.UnsignedKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons

import kotlinx.coroutines.flow.internal.`CombineKt$combineInternal$2`
import kotlinx.coroutines.flow.internal.FlowCoroutine

public class `FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`(
    @JvmField val thisCombine: Flow<Any?>,
    @JvmField val flowInlined: Any?,
    @JvmField val transformInlined: Any?,
    @JvmField val classId: Int
) : Flow<Any?> {
    override fun collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        when (classId) {
            0 -> {
                // The order matters: thisCombine supplies values[0] and flowInlined supplies
                // values[1] to the transform.
                val flows = arrayOf(thisCombine, flowInlined as Flow<Any?>)
                val block = `CombineKt$combineInternal$2`(
                    null,
                    `FlowKt__ZipKt$nullArrayFactory$1`.INSTANCE,
                    `FlowKt__ZipKt$combine$1$1`(0, transformInlined, null),
                    collector,
                    flows
                )
                // Runs the combining block in its own flow scope, started undispatched
                val coroutine = FlowCoroutine(continuation.context, continuation)
                // Starts the block in the caller's thread without dispatching. Any value other
                // than COROUTINE_SUSPENDED means the block finished, and that value is replaced by
                // Unit.
                val result = UnsignedKt.startUndispatchedOrReturn(coroutine, coroutine, block)
                if (result === CoroutineSingletons.COROUTINE_SUSPENDED) result else Unit
            }
            else -> {
                // Casts flowInlined and transformInlined to the request and merger types, so for
                // non-zero ids they must hold those types.
                val result = thisCombine.collect(
                    `DistinctFlowImpl$collect$2`(
                        collector,
                        flowInlined as ApolloRequest<*>,
                        transformInlined as DeferredJsonMerger
                    ),
                    continuation
                )
                if (result === CoroutineSingletons.COROUTINE_SUSPENDED) result else Unit
            }
        }
}
