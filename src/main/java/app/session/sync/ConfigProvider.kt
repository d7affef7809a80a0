/*
 * Each call returns the ConfigStore object, typed only as Any.
 */
package app.session.sync

import app.session.config.ConfigStore

internal object ConfigProvider : () -> Any {
    override fun invoke(): Any = ConfigStore
}
