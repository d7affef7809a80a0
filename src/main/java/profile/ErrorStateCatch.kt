@file:JvmName("ErrorStateCatch")

package profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * The catch step of the profile view model's state: a failure of the combined profile flow ends it
 * with an [ErrorState] holding the exception.
 */
fun catchAsErrorState(flow: Flow<Any?>): Flow<Any?> = flow.catch { emit(ErrorState(it)) }
