package app.network

/**
 * Outcome of a backend call: [ValueWrapper] holds the decoded body of a 2xx answer,
 * [FailureResult] the decoded error body (when there is one) and the cause.
 */
sealed class RouteResult<out S, out E>

class ValueWrapper<out S>(val value: S) : RouteResult<S, Nothing>()

class FailureResult<out E>(val body: E?, val error: Throwable) : RouteResult<Nothing, E>()
