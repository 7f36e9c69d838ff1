/*
 * Holds either a success value or a Failure that wraps an exception, both in one untyped field;
 * getOrNull returns null for a Failure and otherwise casts the value to R.
 */
package gm.passion.app.shared.base

class Response<out R>(val value: Any?) {

    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): R? {
        // The cast to R is unchecked because of erasure, so a value of the wrong type fails only
        // where the caller uses it.
        return if (value is Failure) null else value as R?
    }

    override fun toString(): String {
        return if (value is Failure) value.toString() else "Success($value)"
    }

    companion object {
        /** A response that carries the exception in place of a value. */
        fun failure(exception: Exception): Response<Nothing> = Response(Failure(exception))
    }

    class Failure(exception: Exception) {
        val exception: Throwable = exception

        override fun toString(): String = "Failure($exception)"

        /**
         * Exceptions compare by identity unless a subclass overrides equals, so two Failures are
         * usually equal only when they wrap the same exception instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false
            return exception == other.exception
        }

        override fun hashCode(): Int = exception.hashCode()
    }
}
