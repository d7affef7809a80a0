package core

/**
 * The member SDK's configuration, one for the process; the start-up initializer hands it to
 * androidx.startup as the initialized component.
 */
class MemberSDKConfig private constructor() {
    companion object {
        private val config by lazy { MemberSDKConfig() }

        fun getInstance(): MemberSDKConfig = config
    }
}
