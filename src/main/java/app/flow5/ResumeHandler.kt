/*
 * Callback that resumes a suspended coroutine with success. Cases 0 and the default resume with
 * Unit, and case 1 resumes with the received value cast to CallbackResult.
 */
package app.flow5

import app.callbacks.CallbackResult
import kotlinx.coroutines.CancellableContinuation

class ResumeHandler(val continuation: CancellableContinuation<Any?>, val _instanceCase: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (_instanceCase) {
            0 -> { continuation.resumeWith(Result.success(Unit)) }
            1 -> { continuation.resumeWith(Result.success(value as CallbackResult)) }
            else -> { continuation.resumeWith(Result.success(Unit)) }
        }
    }
}
