package gm.passion.app.util.extensions

import java.util.Locale

/**
 * A count in short form: 1.2K, 3M. Below a thousand, or for no count, there is no short form and
 * callers show their own text.
 */
fun Number?.toKeyFormat(): String? {
    val value = this?.toDouble() ?: return null
    val (scaled, suffix) = when {
        value >= 1_000_000 -> value / 1_000_000 to "M"
        value >= 1_000 -> value / 1_000 to "K"
        else -> return null
    }
    return String.format(Locale.US, "%.1f", scaled).removeSuffix(".0") + suffix
}
