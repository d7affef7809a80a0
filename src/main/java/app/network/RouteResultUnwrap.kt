package app.network

/** The decoded body of a successful backend call, as [unwrap]'s block reads it. */
class UnwrappedBody<out S>(val data: S)

/**
 * Turns a backend result into a [Result]: what [block] makes of the body on success, the call's
 * error on failure. An exception thrown by [block] is a failure too.
 */
inline fun <S, E, R> RouteResult<S, E>.unwrap(block: UnwrappedBody<S>.() -> R): Result<R> =
    when (this) {
        is ValueWrapper -> runCatching { UnwrappedBody(value).block() }
        is FailureResult -> Result.failure(error)
    }
