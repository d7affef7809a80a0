package sessiondata

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.transform

/**
 * Passes the first value at once, then at most one value every [periodMillis]: the latest one
 * that came in meanwhile (those before it are dropped).
 */
fun <T> Flow<T>.withSecondBasedDebounce(periodMillis: Long): Flow<T> =
    conflate().transform { value ->
        emit(value)
        delay(periodMillis)
    }
