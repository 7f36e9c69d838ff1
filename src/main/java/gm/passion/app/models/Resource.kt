/*
 * Wraps a result as Success, Error or Loading, with optional data, message and exception; the
 * private constructor leaves the companion factories as the only way to build one.
 */
package gm.passion.app.models

import androidx.annotation.Keep

@Keep
class Resource<out T> private constructor(
    val status: Status,
    val data: T?,
    val message: String?,
    val exception: Throwable?
) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.Success, data, null, null)
        }

        fun <T> error(message: String?, data: T? = null): Resource<T> {
            return Resource(Status.Error, data, message, null)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.Loading, data, null, null)
        }

        /**
         * The message is taken from the exception, so a null exception gives both a null message
         * and a null exception.
         */
        fun <T> error(exception: Throwable?, data: T? = null): Resource<T> {
            return Resource(Status.Error, data, exception?.message, exception)
        }
    }


    override fun toString(): String {
        return "Result[status=$status',message='$message',data=$data]"
    }
}
