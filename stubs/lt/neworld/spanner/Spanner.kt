// Stand-in for Spanner (lt.neworld:spanner), a text-span helper that no registry here serves: the
// text with the given spans set on every occurrence of a search string, as the coin shop's sales
// terms use it for their two links.
package lt.neworld.spanner

import android.text.SpannableStringBuilder
import android.text.Spanned

class Spanner(text: CharSequence) : SpannableStringBuilder(text) {

    fun span(search: String, vararg spans: SpanBuilder): Spanner {
        var start = toString().indexOf(search)
        while (search.isNotEmpty() && start >= 0) {
            spans.forEach { setSpan(it.build(), start, start + search.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            start = toString().indexOf(search, start + search.length)
        }
        return this
    }
}

/** Makes a new span object for each occurrence. */
fun interface SpanBuilder {
    fun build(): Any
}
