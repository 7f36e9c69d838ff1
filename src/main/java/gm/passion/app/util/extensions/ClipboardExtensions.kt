package gm.passion.app.util.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts the text on the clipboard, as plain text. */
fun Context.copyToClipboard(text: String?) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}
