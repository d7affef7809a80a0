package searchjobs

import kotlinx.coroutines.Job

/** The sport search that is running for the last typed text; a newer text cancels it. */
class SearchJob(private val job: Job) {
    fun cancel() = job.cancel()
}
