package app.login.callback

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the waiting coroutine with the status a login or logout reports. */
class ResumeCallback(
    private val kind: Int,
    private val continuation: Continuation<Any?>
) : (Any?) -> Unit {
    override fun invoke(status: Any?) {
        continuation.resume(status)
    }
}
