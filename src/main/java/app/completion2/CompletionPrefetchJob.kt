package app.completion2

import app.scroll.c0_2

class CompletionPrefetchJob(private val repository: c0_2, private val id: Int) {
    suspend fun run() {
        // Calls f on c0_2 with the repository and id as arguments.
        c0_2.f(repository, id)
    }
}
