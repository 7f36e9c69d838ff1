package gm.passion.app.util.extensions

import android.os.Bundle
import androidx.core.os.bundleOf

/** Firebase Analytics keeps event parameter values up to this many characters. */
private const val MAX_PARAM_VALUE_LENGTH = 100

/**
 * A screen's navigation arguments as analytics event parameters: text (cut to 100 characters),
 * numbers and booleans are kept; parcelable and serializable values (books, chapters) and nulls
 * are dropped. No bundle gives an empty one.
 */
fun Bundle?.trimNavArgsBundle(): Bundle {
    val trimmed = Bundle()
    this ?: return trimmed
    for (key in keySet()) {
        @Suppress("DEPRECATION")
        when (val value = get(key)) {
            is String -> trimmed.putString(key, value.take(MAX_PARAM_VALUE_LENGTH))
            is Int -> trimmed.putInt(key, value)
            is Long -> trimmed.putLong(key, value)
            is Float -> trimmed.putFloat(key, value)
            is Double -> trimmed.putDouble(key, value)
            is Boolean -> trimmed.putBoolean(key, value)
        }
    }
    return trimmed
}

/** A screen's parameters as the argument bundle of its destination. */
fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())
