package model

/**
 * The membership state a membership screen renders: its [status] and, when the programme is not
 * on, the backend's [errorCode] naming why (it picks the error screen to show).
 */
class UiState(
    @JvmField val status: MembershipStatus,
    @JvmField val errorCode: String?,
)
