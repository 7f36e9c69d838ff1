package gm.passion.app.util.extensions

import timber.log.Timber

/** Logs a throwable with its stack, or any other value as text, at error level. */
fun e(value: Any?) {
    if (value is Throwable) Timber.e(value) else Timber.e(value.toString())
}

@JvmName("eOf")
fun Any?.e() = e(this)

fun d(value: Any?) = Timber.d(value.toString())

fun d(key: String, value: Any?) = Timber.d("%s: %s", key, value)

@JvmName("dOf")
fun Any?.d() = d(this)

fun i(key: String, value: Any?) = Timber.i("%s: %s", key, value)

fun tagD(tag: String, message: Any?) = Timber.tag(tag).d(message.toString())
