/*
 * Supplies Insetter configuration callbacks as shared singleton function objects. Ids 0 and 4 pick
 * navigation-bar insets but not status-bar insets. They then hand the per-type setup to the id 2
 * and id 3 callbacks, and both of those apply the insets as margins.
 */
package gm.passion.app.ui.v2.books.book_preview

import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl

// One class backs several Insetter callbacks; classId selects which one runs.
class BookPreviewFragmentV2InsetterCallbacks(
    private val classId: Int
) : Function1<Any?, Unit> {

    override fun invoke(dsl: Any?) {
        // Each branch casts dsl to the type that its companion instance declares, so passing any
        // other type throws ClassCastException.
        when (classId) {
            2 -> (dsl as InsetterApplyTypeDsl).apply {
                when (classId) { 2 -> margin(); else -> margin() }
            }
            3 -> (dsl as InsetterApplyTypeDsl).apply {
                when (classId) { 2 -> margin(); else -> margin() }
            }
            1 -> dsl as String?
            0 -> (dsl as InsetterDsl).type(navigationBars = true, statusBars = false) {
                INSTANCE_2(this)
            }
            else -> (dsl as InsetterDsl).type(navigationBars = true, statusBars = false) {
                INSTANCE_3(this)
            }
        }
    }

    /**
     * The function type declared for each instance must match the cast that its id takes in
     * invoke.
     */
    companion object {
        val INSTANCE: Function1<InsetterDsl, Unit> = BookPreviewFragmentV2InsetterCallbacks(0)
        val INSTANCE_1: Function1<String, Unit> = BookPreviewFragmentV2InsetterCallbacks(1)
        val INSTANCE_2: Function1<InsetterApplyTypeDsl, Unit> = BookPreviewFragmentV2InsetterCallbacks(2)
        val INSTANCE_3: Function1<InsetterApplyTypeDsl, Unit> = BookPreviewFragmentV2InsetterCallbacks(3)
        val INSTANCE_4: Function1<InsetterDsl, Unit> = BookPreviewFragmentV2InsetterCallbacks(4)
    }
}
