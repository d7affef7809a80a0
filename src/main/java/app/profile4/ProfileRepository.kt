package app.profile4

import account.LoginServiceImpl
import profile.api.ProfileApiHolder
import app.auth.callback.AuthListener
import contract.ProfileContract
import account.dto.PutFirstnameDto
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.network.mapToResult
import timber.log.Timber
import auth.LoginService
import app.network.FailureResult
import app.network.ValueWrapper
import app.connection.ConnectionStatus

class ProfileRepository(
	private val profileWebService: ProfileApiHolder,
	private val loginService: LoginService,
	private val notifier: AuthListener
) : ProfileContract
{
	override suspend fun fetchProfile(): Result<String> =
		profileWebService.profileApi().getProfile()
			.mapToResult(ResultUnwrapper.GET_FIRST_NAME_OR_ERROR)

	/**
	 * Logs in and, once connected, syncs the first name from the server.
	 * @return the resulting [ConnectionStatus]
	 */
	suspend fun ensureLoggedIn(): ConnectionStatus
	{
		// Throws ClassCastException if loginService is any other LoginService implementation.
		val service = loginService as LoginServiceImpl
		// Suspends until connect reports a status; resuming the continuation a second time throws
		// IllegalStateException.
		val status = suspendCoroutine<ConnectionStatus> { continuation ->
			Timber.d("login")
			service.authClient.connect(true, onResult = { result -> continuation.resume(result) })
		}

		// The name sync runs only on CONNECTED; every other status is returned without a network
		// call.
		if (status == ConnectionStatus.CONNECTED)
		{
			syncFromRemote()
		}

		return status
	}

	/**
	 * Fetches the first name from the server and hands it to the notifier.
	 */
	suspend fun syncFromRemote()
	{
		profileWebService.profileApi().getProfile()
			.mapToResult(ResultUnwrapper.SYNC_FIRSTNAME_WITH_OFFLINE_CACHE)
			.onFailure { return }
			.onSuccess { newFirstName ->
				(loginService as LoginServiceImpl).awaitData()?.let {
					notifier.showMessage(it, newFirstName)
				}
			}
	}

	/**
	 * Push firstname to server.
	 * @param update The newFirstName that will be sent to the server and will replace the old
	 */
	override suspend fun pushNewFirstName(update: String): Boolean
	{
		// Any ValueWrapper counts as success whatever its payload; only FailureResult returns
		// false.
		return when (val result = profileWebService.profileApi().updateFirstName(PutFirstnameDto(update)))
		{
			is ValueWrapper<*> ->
			{
				Timber.i("Firstname updated: \"%s\"", update)
				true
			}
			is FailureResult ->
			{
				Timber.e(
					result.error, "Failed to update firstname \"%s\"", update
				)
				false
			}
		}
	}
}
