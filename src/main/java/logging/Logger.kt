package logging

import gm.passion.app.util.extensions.d
import gm.passion.app.util.extensions.e

/** The native modules' log: a value under a key, and errors with their stack. */
object Logger {

    fun log(key: String, value: Any?) = d(key, value)

    fun logError(throwable: Throwable) = e(throwable)
}
