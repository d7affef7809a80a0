// Stand-in for the Didomi consent SDK (io.didomi.sdk.Didomi), which no registry serves.
// It keeps only the members the app calls. The vendors come from assets/didomi_config.json
// ("app.vendors.custom", as the SDK's local configuration file does), the user's choices are kept
// in SharedPreferences, and the notice and preferences are plain dialogs.
package io.didomi.sdk

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import org.json.JSONObject

class Didomi private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<EventListener>()
    private val readyCallbacks = mutableListOf<DidomiCallable>()
    private val errorCallbacks = mutableListOf<DidomiCallable>()
    private var logLevel = Log.WARN
    private var initialized = false
    private var ready = false
    private var failed = false
    private var prefs: SharedPreferences? = null
    private var vendors: List<String> = emptyList()

    fun setLogLevel(level: Int) {
        logLevel = level
    }

    /** Loads the local vendor list and the stored choices, then runs the onReady callbacks. */
    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        initialized = true
        try {
            prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            vendors = readVendors(application)
            ready = true
            failed = false
            if (logLevel <= Log.INFO) Log.i(TAG, "initialized notice ${parameters.noticeId} with ${vendors.size} vendors")
            runAll(readyCallbacks)
        } catch (e: Exception) {
            failed = true
            Log.e(TAG, "initialization failed", e)
            runAll(errorCallbacks)
            dispatch { it.error(ErrorEvent(e.message ?: e.toString())) }
        }
    }

    fun onReady(callback: DidomiCallable) {
        if (ready) mainHandler.post { callback.call() } else readyCallbacks.add(callback)
    }

    fun onError(callback: DidomiCallable) {
        if (failed) mainHandler.post { callback.call() } else errorCallbacks.add(callback)
    }

    fun isReady(): Boolean = ready

    fun isInitialized(): Boolean = initialized

    /** True until the user has made a choice. */
    fun shouldConsentBeCollected(): Boolean = prefs?.contains(KEY_ENABLED) != true

    fun addEventListener(listener: EventListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeEventListener(listener: EventListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    val userStatus: UserStatus
        get() = UserStatus(UserStatus.Vendors(UserStatus.Ids(enabledVendors(), vendors.toSet() - enabledVendors())))

    /** The notice: agree to all vendors, refuse all, or choose one by one in the preferences. */
    fun showNotice(activity: FragmentActivity) {
        mainHandler.post {
            AlertDialog.Builder(activity)
                .setTitle("Your privacy")
                .setMessage("We and our partners use your data to measure and improve the app.")
                .setCancelable(false)
                .setPositiveButton("Agree") { _, _ -> save(vendors.toSet()); hideNotice() }
                .setNegativeButton("Disagree") { _, _ -> save(emptySet()); hideNotice() }
                .setNeutralButton("Learn more") { _, _ -> showPreferences(activity) }
                .show()
        }
    }

    /** The preferences: one switch per vendor, kept when the user saves. */
    fun showPreferences(activity: FragmentActivity) {
        mainHandler.post {
            val enabled = enabledVendors()
            val checked = BooleanArray(vendors.size) { vendors[it] in enabled }
            AlertDialog.Builder(activity)
                .setTitle("Partners")
                .setCancelable(false)
                .setMultiChoiceItems(vendors.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
                .setPositiveButton("Save") { _, _ ->
                    save(vendors.filterIndexed { index, _ -> checked[index] }.toSet())
                    hideNotice()
                }
                // As in the SDK, a user who has not answered yet goes back to the notice.
                .setNegativeButton("Cancel") { _, _ -> if (shouldConsentBeCollected()) showNotice(activity) else hideNotice() }
                .show()
        }
    }

    private fun enabledVendors(): Set<String> = prefs?.getStringSet(KEY_ENABLED, null)?.toSet() ?: emptySet()

    private fun save(enabled: Set<String>) {
        prefs?.edit()?.putStringSet(KEY_ENABLED, enabled)?.apply()
    }

    private fun hideNotice() = dispatch { it.hideNotice(HideNoticeEvent()) }

    private fun dispatch(block: (EventListener) -> Unit) {
        // Listeners may remove themselves while being told, so a copy is walked.
        val copy = synchronized(listeners) { listeners.toList() }
        copy.forEach(block)
    }

    private fun runAll(callbacks: MutableList<DidomiCallable>) {
        val copy = callbacks.toList()
        callbacks.clear()
        copy.forEach { callback -> mainHandler.post { callback.call() } }
    }

    private fun readVendors(context: Context): List<String> {
        val text = try {
            context.assets.open(CONFIG_FILE).bufferedReader().use { it.readText() }
        } catch (e: java.io.IOException) {
            return emptyList()
        }
        val custom = JSONObject(text).optJSONObject("app")?.optJSONObject("vendors")?.optJSONArray("custom")
            ?: return emptyList()
        return (0 until custom.length()).map { index ->
            val item = custom.get(index)
            if (item is JSONObject) item.getString("id") else item.toString()
        }
    }

    companion object {
        private const val TAG = "Didomi"
        private const val PREFS_NAME = "didomi_stand_in"
        private const val KEY_ENABLED = "enabled_vendors"
        private const val CONFIG_FILE = "didomi_config.json"

        @Volatile
        private var instance: Didomi? = null

        @JvmStatic
        fun getInstance(): Didomi = instance ?: synchronized(this) { instance ?: Didomi().also { instance = it } }
    }
}
