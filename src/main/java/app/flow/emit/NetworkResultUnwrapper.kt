package app.flow.emit

import app.network.FailureResult
import app.network.RouteResult
import app.network.ValueWrapper

/**
 * Turns a backend answer into a [Result]: a success carries what [mapper] makes of the answer's
 * value, a failure carries the answer's error.
 */
object NetworkResultUnwrapper {
    fun <R> unwrapNetworkError(response: RouteResult<*, *>, mapper: (ValueWrapper<*>) -> R): Result<R> =
        when (response) {
            is ValueWrapper<*> -> Result.success(mapper(response))
            is FailureResult<*> -> Result.failure(response.error)
        }
}
