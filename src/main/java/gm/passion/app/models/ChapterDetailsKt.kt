/*
 * Extension that renders a chapter's stored HTML text as styled Spanned text.
 */
package gm.passion.app.models

import android.text.Html
import android.text.Spanned

fun ChapterDetails.toText(): Spanned {
	return Html.fromHtml(this.text)
}
