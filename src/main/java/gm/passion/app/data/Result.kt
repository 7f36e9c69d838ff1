package gm.passion.app.data

import androidx.annotation.Keep

@Keep
class Result<out T>(
    val status: Status,
    val data: T? = null,
    val message: String? = null,
    val exception: Throwable? = null,
) {
    /**
     * Results are built through these factories, or the constructor where a state keeps earlier
     * data (loading with the previous content).
     */
    companion object {
        fun <T> success(data: T?): Result<T> {
            return Result(status = Status.Success, data = data)
        }

        fun <T> error(exception: Throwable?): Result<T> {
            // The message is copied from the exception and is null when the exception is null.
            return Result(status = Status.Error, exception = exception, message = exception?.message)
        }

        fun <T> error(message: String): Result<T> {
            // No exception is attached, so callers must rely on message.
            return Result(status = Status.Error, message = message)
        }

        fun <T> loading(): Result<T> {
            return Result(status = Status.Loading)
        }
    }

    override fun toString(): String = "Result[status=$status',message='$message',data=$data]"
}
