package sdk

/**
 * Entry point of the login SDK: the configuration the host gave it ([configuration], replaced by
 * the host at start-up), read by the SDK's screens and jobs through [config].
 */
object LoginSdk {
    @Volatile
    var configuration: LoginSdkConfig = LoginSdkConfig()

    fun config(): LoginSdkConfig = configuration
}

/** The login SDK's settings: the base of the member backend the member's identity is sent to. */
class LoginSdkConfig(
    val apiBaseUrl: String = "http://127.0.0.1:8080/api/v1/member",
)
