package authconfig

/**
 * The login SDK's OIDC settings. The Application fills them in at start-up (client id, the
 * redirect scheme and the login/logout redirect hosts, the identity API key) before any login,
 * token refresh or identity call reads them.
 */
object AuthSettings {
    @JvmStatic lateinit var authClientId: String
    @JvmStatic lateinit var authRedirectScheme: String
    @JvmStatic lateinit var authRedirectHostLogin: String
    @JvmStatic lateinit var authRedirectHostLogout: String
    @JvmStatic lateinit var identityApiKey: String
}
