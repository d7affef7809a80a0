package app.network

/**
 * Turns a backend result into a [Result]: the body picked by [mapper] on success, the call's
 * error on failure.
 */
fun <S, E, R> RouteResult<S, E>.mapToResult(mapper: (ValueWrapper<S>) -> R): Result<R> =
    when (this) {
        is ValueWrapper -> Result.success(mapper(this))
        is FailureResult -> Result.failure(error)
    }
