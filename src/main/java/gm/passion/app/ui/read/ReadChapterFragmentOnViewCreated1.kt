/*
 * One class provides inset setups and value observers for ReadChapterFragment, and classId picks
 * the behaviour of each shared companion instance. Ids 0, 5, 7 and 9 choose which system insets to
 * watch and pass the per-type DSL to instances 2, 4, 6 or 8. Those instances then apply either
 * padding or margin. Ids 1 and 3 only cast the observed value to Boolean.
 */
package gm.passion.app.ui.read

import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import dev.chrisbanes.insetter.InsetterDsl

/**
 * Window inset setups and value observers used by [ReadChapterFragment]; [classId] selects the behaviour.
 */
class ReadChapterFragmentOnViewCreated1(private val classId: Int) : (Any?) -> Unit {

    fun invoke(dsl: InsetterApplyTypeDsl) {
        when (classId) {
            // Ids 2 and 4 pad both axes, while ids 6, 8 and any other id apply a margin.
            2, 4 -> dsl.padding(horizontal = true, vertical = true)
            else -> dsl.margin()
        }
    }

    fun invoke(dsl: InsetterDsl) {
        when (classId) {
            // Inside the lambda, this is the InsetterApplyTypeDsl, so the overload above runs. For
            // example, INSTANCE watches the display cutout and pads it through INSTANCE2.
            0 -> dsl.type(displayCutout = true) { INSTANCE2.invoke(this) }
            5 -> dsl.type(statusBars = true, displayCutout = true) { INSTANCE4.invoke(this) }
            7 -> dsl.type(navigationBars = true) { INSTANCE6.invoke(this) }
            else -> dsl.type(displayCutout = true) { INSTANCE8.invoke(this) }
        }
    }

    override fun invoke(value: Any?) {
        when (classId) {
            // Boolean observers whose value is not used
            1 -> (value as Boolean?)!!
            // A null value passes here, unlike id 1, but a non-Boolean value still throws
            // ClassCastException.
            3 -> value as Boolean?
            2, 4, 6, 8 -> invoke(value as InsetterApplyTypeDsl)
            else -> invoke(value as InsetterDsl)
        }
    }

    /**
     * There is one instance per id from 0 to 9, and the lambdas in the InsetterDsl overload refer
     * to them.
     */
    companion object {
        @JvmField val INSTANCE1 = ReadChapterFragmentOnViewCreated1(1)
        @JvmField val INSTANCE2 = ReadChapterFragmentOnViewCreated1(2)
        @JvmField val INSTANCE3 = ReadChapterFragmentOnViewCreated1(3)
        @JvmField val INSTANCE = ReadChapterFragmentOnViewCreated1(0)
        @JvmField val INSTANCE4 = ReadChapterFragmentOnViewCreated1(4)
        @JvmField val INSTANCE5 = ReadChapterFragmentOnViewCreated1(5)
        @JvmField val INSTANCE6 = ReadChapterFragmentOnViewCreated1(6)
        @JvmField val INSTANCE7 = ReadChapterFragmentOnViewCreated1(7)
        @JvmField val INSTANCE8 = ReadChapterFragmentOnViewCreated1(8)
        @JvmField val INSTANCE9 = ReadChapterFragmentOnViewCreated1(9)
    }
}
