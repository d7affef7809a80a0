package creation3

/** A value being loaded: [Loading] until it comes, then [Success] or [Failure]. */
sealed interface Resource<out T> {
    data object Loading : Resource<Nothing>

    data class Success<out T>(val data: T) : Resource<T>

    data class Failure(val throwable: Throwable) : Resource<Nothing>
}
