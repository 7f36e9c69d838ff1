/*
 * Predicate object whose invoke returns true when its argument is null and false otherwise.
 */
package kotlin.sequences

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object `SequencesKt___SequencesKt$filterNotNull$1` : Lambda<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(it: Any?) = it == null
}
