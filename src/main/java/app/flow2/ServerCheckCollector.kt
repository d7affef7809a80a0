/*
 * Collects a flow and, on every item, checks whether the SDK version changed. If it did, it sends
 * the SDK number to the server as a user agent and, on success, updates the DataStore preferences.
 */
package app.flow2

import android.os.Build
import androidx.datastore.preferences.core.edit
import useragent.ApiUserAgent
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import logging.LoggerHolder
import login.LoginEvent
import app.prefs3.dataStore
import app.prefs3.SaveUserAgent
import app.network.FailureResult as NetworkError
import app.network.ValueWrapper
import androidx.datastore.preferences.core.MutablePreferences

class ServerCheckCollector(
    private val host: LoginController,
) : FlowCollector<Any?> {
    /**
     * The emitted value is ignored. Every item runs a full check.
     */
    override suspend fun emit(value: Any?) {
        checkAndSync()
    }

    private suspend fun checkAndSync() {
        with(host) {
            // An unchanged SDK version means no request and no preference write.
            if (!routeRepository.isSdkVersionChanged()) return // early exit here
            // The user agent is the SDK_INT number written as a string.
            val response =
                serviceFactory()
                    .fetchAppData(ApiUserAgent("${Build.VERSION.SDK_INT}"))
            val apiResult = when (response) {
                is ValueWrapper<*> -> Result.success(Unit)
                is NetworkError -> {
                    LoggerHolder.logger.e(response.error, "Unwrapping network error")
                    // A null error is replaced by an IOException, so the failure always carries a
                    // Throwable.
                    Result.failure(response.error ?: IOException())
                }
            }
            apiResult.onSuccess {
                // This runs only on success, so a failed request leaves the preferences as they
                // were.
                routeRepository.context.dataStore
                    .edit(SaveUserAgent(2, null) as suspend (MutablePreferences) -> Unit)
            }.onFailure {
                // Failures are logged and not rethrown, so collection continues.
                LoggerHolder.logger.d(it)
            }
        }
    }
}
