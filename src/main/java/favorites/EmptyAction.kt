package favorites

/** No-op callbacks used by the previews. */
object EmptyAction {
    val emptyStateAction: () -> Unit = {}

    val errorStateAction: () -> Unit = {}
}
