package partner

/** What the partner connection screen asks the member backend for. */
enum class LoginRequestType {
    GET_PARTNER_LOGIN_URL,
}
