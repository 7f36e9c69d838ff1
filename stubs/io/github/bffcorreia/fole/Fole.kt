// Stand-in for Fole (io.github.bffcorreia:fole), a text-folding helper that no registry here
// serves: a TextView folds to maxLines and a toggle view unfolds it again.
package io.github.bffcorreia.fole

import android.text.TextUtils
import android.view.View
import android.widget.TextView

class Fole private constructor(private val textView: TextView) {

    var maxLines: Int = Int.MAX_VALUE
    var ellipsisPlaceholder: String = "..."
    lateinit var toggleView: View
    var callback: Config.Callback? = null

    /** The full text; null until set, when the view's own text is the full text. */
    var text: String? = null

    private var folded = false

    /** Folds the text when it is unfolded and unfolds it when folded; the first call folds. */
    fun handleViewState() {
        val full = text ?: textView.text.toString()
        if (folded) {
            textView.maxLines = Int.MAX_VALUE
            textView.ellipsize = null
            textView.text = full
            folded = false
            callback?.onUnfold(full)
        } else {
            textView.maxLines = maxLines
            textView.ellipsize = TextUtils.TruncateAt.END
            folded = true
            callback?.onFold(full)
        }
    }

    companion object {
        @JvmStatic
        fun alwaysFoldable(textView: TextView): Fole = Fole(textView)
    }
}
