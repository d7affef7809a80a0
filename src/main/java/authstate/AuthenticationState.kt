package authstate

/** Whether the member is signed in to the member SDK. */
enum class AuthenticationState {
    AUTHENTICATED,
    UNAUTHENTICATED,
}
