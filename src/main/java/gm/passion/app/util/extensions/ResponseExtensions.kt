package gm.passion.app.util.extensions

import gm.passion.app.data.Response

/** A response that carries the exception in place of a value. */
fun Response.Companion.failure(exception: Throwable): Response<Nothing> = Response(Response.Failure(exception))

/** A successful response holding the value. */
@Suppress("FunctionName")
fun <T> Response.Companion.Success(value: T): Response<T> = Response(value)

fun <T> T.toSuccess(): Response<T> = Response(this)

fun Throwable.toFailure(): Response<Nothing> = Response.failure(this)

/** A failure whose exception carries this message. */
fun <T> String.toFailureResponse(): Response<T> = Response(Response.Failure(Exception(this)))

fun Throwable.failure(): Response<Nothing> = toFailure()

/** A failure whose exception carries this message. */
fun String.error(): Response<Nothing> = toFailureResponse()
