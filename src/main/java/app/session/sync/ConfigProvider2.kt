/*
 * Like ConfigProvider, each call returns the ConfigStore object as Any.
 */
package app.session.sync

import app.session.config.ConfigStore

internal object ConfigProvider2 : () -> Any {
    override fun invoke(): Any = ConfigStore
}
