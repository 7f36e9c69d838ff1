/*
 * Builds one of two lazily requested objects, chosen by classId.
 */
package gm.passion.app.ui.v2.books.book_preview

import androidx.navigation.fragment.findNavController
import gm.passion.app.ui.v2.books.book_preview.adapter.BookPreviewController
import kotlin.jvm.internal.Lambda

class BookPreviewFragmentV2Controller(
    private val fragment: BookPreviewFragmentV2,
    private val classId: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Id 0 returns the fragment's NavController.
        return when (classId) {
            0 -> {
                fragment.findNavController()
            }
            
            else -> {
                // Any other id builds a new BookPreviewController. requireContext throws if the
                // fragment is not attached, so this must run only while it is attached.
                val classContext = fragment.requireContext()

                return BookPreviewController(classContext)
            }
        }
    }
}
