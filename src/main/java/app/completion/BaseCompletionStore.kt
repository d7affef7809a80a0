package app.completion

import app.completion.sync.CreationInput
import creation3.CreateSolriZoInput
import creation3.SolriZo

/**
 * Stores the completions of creations; every call gives a failed [Result] instead of throwing.
 */
interface BaseCompletionStore {

    /** Stores a completion for the recorded session [sessionId] and gives its id. */
    suspend fun saveCompletion(sessionId: Long): Result<Long>

    suspend fun insertCompletion(input: CreateSolriZoInput): Result<Long>

    suspend fun getCompletion(id: Long): Result<SolriZo>

    /** Writes the non-null fields of [input]. */
    suspend fun saveUpdates(input: CreationInput): Result<Unit>
}
