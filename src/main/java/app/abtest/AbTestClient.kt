/*
 * Chooses the button type from the current login state: a connected user gets EXPLORE, and anyone
 * else gets LOGIN_OR_SKIP after a debug log of the key.
 */
package app.abtest

import app.config2.AbTestClientAdapter
import kotlinx.coroutines.flow.first
import logging.LoggerHolder
import auth.LoginService
import app.connection.ConnectionStatus as LoginStatus

class AbTestClient(
	private val abTestConfig: AbTestClientAdapter,
	private val loginService: LoginService
)
{
	suspend fun fetchButtonType(): ButtonType
	{
		// first() suspends until the login-state flow emits once and then stops collecting, so
		// only the current state is read.
		val loginStatus = loginService.observeLoginState().first()

		return if (loginStatus == LoginStatus.CONNECTED)
		{
			ButtonType.EXPLORE
		}
		else
		{
			// Only the key lookup is logged; the login-or-skip variant is always used.
			abTestConfig.client
			LoggerHolder.logger.debug("AbTestClient -- get key: ".plus("buttonType"))

			ButtonType.values().first { it == ButtonType.LOGIN_OR_SKIP }
		}
	}
}
