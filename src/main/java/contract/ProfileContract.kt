package contract

/**
 * The user's profile on the backend: the stored first name, read and replaced.
 */
interface ProfileContract {
    /**
     * The first name of the signed-in user, or the call's failure.
     */
    suspend fun fetchProfile(): Result<String>

    /**
     * Replaces the first name; false when the backend refused or could not be reached.
     */
    suspend fun pushNewFirstName(update: String): Boolean
}
