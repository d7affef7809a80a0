/*
 * Suspending call that passes the reviews mapper to F on the given RouteResult and returns the
 * result untyped.
 */
package onboarding.data

import app.result.RouteResult
import kotlin.jvm.internal.F

class FetchMappedCoroutine(private val repository: RouteResult
                          ) {
    suspend operator fun invoke(): Any? =
        repository.F(ResponseMapper.REVIEWS_MAPPER)

}
