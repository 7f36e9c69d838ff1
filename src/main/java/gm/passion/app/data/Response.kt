package gm.passion.app.data

/**
 * A success holds its value directly; a failure holds a Failure wrapper.
 */
class Response<out T>(
    /** The underlying value of a [Response] is either the successful result or a [Failure] instance. */
    val value: Any?,
) {
    /** Returns `true` if the [Response] is successful, else it returns `false`. */
    val isSuccess: Boolean get() = value !is Failure

    /**
     * A success holding null also returns null, so check isSuccess to tell them apart.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = when {
        value is Failure -> null
        else -> value as T?
    }

    /**
     * Returns the encapsulated [Throwable] exception if this [Response] is failure, else it returns `null`.
     */
    fun exceptionOrNull(): Throwable? = when (value) {
        is Failure -> value.exception
        else -> null
    }

    /** The [toString]() implementation of the [Response]. */
    override fun toString(): String = when (value) {
        is Failure -> value.toString() // "Failure($exception)"
        else -> "Success($value)"
    }

    /**
     * An empty companion lets extension functions be declared on Response.Companion.
     */
    companion object

    /** Wraps the [Throwable] of a failed [Response]. */
    @PublishedApi internal class Failure(@JvmField val exception: Throwable) {
        /**
         * Two failures are equal when their exceptions are equal.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }
}
