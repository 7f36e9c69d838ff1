/*
 * Function object whose classId picks one Insetter DSL step: ids 0 and 2 select display-cutout
 * insets, and 4 or any unlisted id selects navigation-bar insets. Each of these hands its inner
 * block to a companion instance that applies them as margins.
 */
package gm.passion.app.ui.subscription

import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl

// Applies window insets to views as margins
class Subscription4InsetsLambda(private val classId: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        // The cast of p is unchecked, so each id must receive its matching DSL type or a
        // ClassCastException is thrown.
        when (classId) {
            0 -> (p as InsetterDsl).type(displayCutout = true) { INS_TYPE_5(this) }
            1 -> (p as InsetterApplyTypeDsl).margin()
            2 -> (p as InsetterDsl).type(displayCutout = true) { INS_TYPE_1(this) }
            3 -> (p as InsetterApplyTypeDsl).margin()
            4 -> (p as InsetterDsl).type(navigationBars = true) { INS_TYPE_3(this) }
            5 -> (p as InsetterApplyTypeDsl).margin()
            6 -> (p as InsetterApplyTypeDsl).margin()
            else -> (p as InsetterDsl).type(navigationBars = true) { INS_TYPE_6(this) }
        }
    }

    companion object {
        val INS_TYPE_1 = Subscription4InsetsLambda(1)
        val INS_TYPE_3 = Subscription4InsetsLambda(3)
        val INS_TYPE_5 = Subscription4InsetsLambda(5)
        val INS_TYPE_6 = Subscription4InsetsLambda(6)
    }
}
