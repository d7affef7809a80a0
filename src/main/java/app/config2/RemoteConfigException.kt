package app.config2

import kotlin.reflect.KClass

/**
 * A remote-config failure: a value asked for in a type that the config cannot give, or a failed
 * activation or update (with the underlying error as its cause).
 */
class RemoteConfigException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    constructor(type: KClass<*>) : this("Unsupported remote config value type: ${type.simpleName}")
}
