/*
 * Abstract base that turns item indices into measured items. Subclasses build items through a,
 * while b measures an index's measurables into placeables and caches them by index.
 */
package androidx.compose.foundation.lazy.layout

import androidx.collection.MutableIntObjectMap
import androidx.collection.mutableIntObjectMapOf
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

public abstract class LazyLayoutMeasuredItemProvider<T : LazyLayoutMeasuredItem> {
    /**
     * Private, so only b writes it; nothing in this class removes entries.
     */
    private final val  a: MutableIntObjectMap<List<Placeable>> = mutableIntObjectMapOf()

    public abstract fun a(
        index: Int,
        lane: Int,
        span: Int,
        constraints: Constraints
    ): T

    // Measures the measurables of the item at the given index once and caches the placeables.
    public fun LazyLayoutMeasureScope.b(
        index: Int,
        constraints: Constraints
    ): List<Placeable> {
        var list = a.get(index)
        // On a miss, each measurable is measured once with the given constraints and the list is
        // stored. A later call for the same index returns that list whatever constraints are
        // passed.
        if (list == null) {
            val measurables = t2(index)
            val size = measurables.size
            val placeables = ArrayList<Placeable>(size)
            for (i in 0 until size) {
                placeables.add(measurables[i].measure(constraints))
            }
            a[index] = placeables
            list = placeables
        }
        return list
    }
}
