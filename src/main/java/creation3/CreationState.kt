package creation3

/**
 * Where a creation stands: the server's states first (to complete, approved, in moderation,
 * rejected), then those of a completion still on the device (being sent, to send again).
 * The list ranks entries by this order.
 */
enum class CreationState {
    TO_COMPLETE,
    APPROVED,
    IN_MODERATION,
    REJECTED,
    SYNCHRONISATION,
    RETRY,
}
