package app.flow2

import android.os.Build
import androidx.datastore.preferences.core.edit
import useragent.ApiUserAgent
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import logging.LoggerHolder
import login.LoginEvent
import app.prefs3.AppDataStore
import app.prefs3.SetSdkVersionPrefF
import response.NetworkError
import response.ValueWrapper

class ServerCheckCollector(
    private val host: LoginController,
) : FlowCollector<LoginEvent> {
    /**
     * The event value is ignored; every emitted event triggers the same check.
     */
    override suspend fun emit(value: LoginEvent) {
        checkAndSync()
    }

    private suspend fun checkAndSync() {
        with(host) {
            if (!routeRepository.shouldUpdate()) return // early exit here
            val response =
                taskHandler.serviceFactory()
                    .getAppData(ApiUserAgent("${Build.VERSION.SDK_INT}"))
            val apiResult = when (response) {
                is ValueWrapper<*> -> Result.success(Unit)
                is NetworkError -> {
                    LoggerHolder.logger.e(response.error, "Unwrapping network error")
                    // The error may be null, so a bare IOException keeps the failure carrying a
                    // throwable.
                    Result.failure(response.error ?: IOException())
                }
            }
            apiResult.onSuccess {
                // The SDK version preference is written only after a successful response; failures
                // are logged at debug level.
                AppDataStore.getDataStore(routeRepository.context)
                    .edit(SetSdkVersionPrefF(2, null))
            }.onFailure {
                LoggerHolder.logger.d(it)
            }
        }
    }
}
