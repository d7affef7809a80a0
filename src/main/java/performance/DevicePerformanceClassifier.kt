/*
 * Decides a device performance class and the share of logs to keep for it. Both the class and the
 * per-class trimming percentages persist through StorageFactory.preference delegates.
 * updateClassification is the entry point. It resets everything when the feature flag is off.
 * Otherwise it restores the stored class, then applies a listed-device override or a fresh
 * measurement. It then pushes the matching trimming percentage to UserDataSync. Each class change
 * goes through setDevicePerformanceClass, which keeps UserDataSync and the stored value in step.
 */
package performance

import android.app.ActivityManager
import android.content.Context
import app.compose.content.ReflectionFactory
import app.di.factories.StorageFactory
import app.logging.ViewUtils
import app.sdk.data.AutoPossibleIp
import app.sdk.data.DataHandler
import app.instabug.data.UserDataSync
import org.json.JSONArray
import instabug.core.SdkCore

internal object DevicePerformanceClassifier {
    /**
     * These are class codes. Throughout the object -1 means no class, so checks like > -1 mean a
     * class is set.
     */
    internal const val LOW_DEVICE_CLASS = 0
    internal const val AVERAGE_DEVICE_CLASS = 1
    internal const val HIGH_DEVICE_CLASS = 2

    /**
     * Holds -1 until a class is set. This is the value that updateClassification restores and that
     * applyTrimmingPercentage labels.
     */
    private var storedDevicePerformanceClass: Int by StorageFactory.preference(-1, DEVICE_PERFORMANCE_CLASS_VALUE)

    /**
     * The default of 1.0 corresponds to 100% of logs saved in the classification message.
     */
    var lowDevicesTrimmingPercentage: Float by StorageFactory.preference(1.0f, LOW_TRIMMING_PERCENTAGE)

    var averageDevicesTrimmingPercentage: Float by StorageFactory.preference(1.0f, AVERAGE_TRIMMING_PERCENTAGE)

    /**
     * An empty array gives an empty set, and duplicate numbers collapse into one entry.
     */
    fun parseIntSet(jsonArray: JSONArray): MutableSet<Int> {
        val set = mutableSetOf<Int>()
        for (i in 0 until jsonArray.length()) {
            set.add(jsonArray.getInt(i))
        }
        return set
    }

    /**
     * A local delegated property bound to the given key reads the stored set, or an empty set when
     * nothing is stored.
     */
    fun getPresidedDevices(key: String): Set<Int> {
        val presidedDevices: Set<Int> by StorageFactory.preference(emptySet<Int>(), key)
        return presidedDevices
    }

    /**
     * The assignment goes through the delegate, which stores the set under the given key.
     */
    fun setPresidedDevices(key: String, devices: Set<Int>) {
        var presidedDevices: Set<Int> by StorageFactory.preference(emptySet<Int>(), key)
        presidedDevices = devices
    }

    internal fun updateClassification() {
        if (ReflectionFactory.getInstance() == null || !DataHandler.getInstance().getBoolean("DEVICE_PERFORMANCE_CLASS", false)) {
            resetClassification()
            return
        }
        // Re-applies the persisted class first, so UserDataSync holds it before an override or a
        // measurement replaces it.
        if (storedDevicePerformanceClass > -1) {
            setDevicePerformanceClass(storedDevicePerformanceClass)
        }
        // A listed-device override takes precedence. Measuring happens only when there is no
        // override and a context exists.
        if (!applyPresidedOverride() && SdkCore.getContext() != null) {
            val context = SdkCore.getContext()!!
            setDevicePerformanceClass(DeviceClassMeasurer(context).measurePerformanceClass())
        }
        // storedDevicePerformanceClass now holds the latest class, because
        // setDevicePerformanceClass writes it.
        applyTrimmingPercentage(lowDevicesTrimmingPercentage, averageDevicesTrimmingPercentage, storedDevicePerformanceClass)
    }

    internal fun applyTrimmingPercentage(lowDevicesTrimmingPercentage: Float, averageDevicesTrimmingPercentage: Float, deviceClass: Int) {
        // HIGH and -1 both map to 1f. For example, AVERAGE with 0.5 sets 0.5 and logs "50%".
        val trimmingPercentage : Float = when (deviceClass) {
            LOW_DEVICE_CLASS -> {
                lowDevicesTrimmingPercentage
            }
            AVERAGE_DEVICE_CLASS -> {
                averageDevicesTrimmingPercentage
            }
            else -> { 1f }
        }
        UserDataSync.getInstance().trimmingPercentage = trimmingPercentage

        // The label comes from the stored class, not from the deviceClass parameter.
        val classString = when (storedDevicePerformanceClass) {
            LOW_DEVICE_CLASS -> { "LOW" }
            AVERAGE_DEVICE_CLASS -> { "AVERAGE" }
            HIGH_DEVICE_CLASS -> { "HIGH" }
            else -> { "UNDEFINED" }
        }
        ViewUtils.logErrorMessage(
            "SDK-Core",
                "Device has been classified as $classString, ${(trimmingPercentage * 100).toInt()}% of logs are being saved."
        )
    }

    /**
     * Runs when the feature flag is off or ReflectionFactory has no instance. It clears the class,
     * its stored keys and the trimming, so 1f keeps all logs.
     */
    private fun resetClassification() {
        setDevicePerformanceClass(-1)
        DataHandler.getInstance()?.removeKey(DEVICE_PERFORMANCE_CLASS_VALUE)
        DataHandler.getInstance()?.removeKey(LOW_DEVICES_PERFORMANCE_CLASS)
        DataHandler.getInstance()?.removeKey(AVERAGE_DEVICES_PERFORMANCE_CLASS)
        DataHandler.getInstance()?.removeKey(HIGH_DEVICES_PERFORMANCE_CLASS)
        DataHandler.getInstance()?.removeKey(LOW_TRIMMING_PERCENTAGE)
        DataHandler.getInstance()?.removeKey(AVERAGE_TRIMMING_PERCENTAGE)
        UserDataSync.getInstance().trimmingPercentage = 1f
        DataHandler.getInstance()?.onFeaturesResponse("DEVICE_PERFORMANCE_CLASS")
    }

    private const val DEVICE_PERFORMANCE_CLASS_VALUE = "ibg_device_performance_class_value"
    /**
     * These three keys hold the hashed device lists that applyPresidedOverride reads.
     */
    private const val LOW_DEVICES_PERFORMANCE_CLASS = "ibg_low_devices_performance_class"
    private const val AVERAGE_DEVICES_PERFORMANCE_CLASS = "ibg_average_devices_performance_class"
    private const val HIGH_DEVICES_PERFORMANCE_CLASS = "ibg_high_devices_performance_class"
    private const val LOW_TRIMMING_PERCENTAGE = "ibg_low_trimming_percentage"
    private const val AVERAGE_TRIMMING_PERCENTAGE = "ibg_average_trimming_percentage"
    /**
     * Requires an AutoPossibleIp instance, because !! throws NullPointerException when it is null.
     */
    private fun setDevicePerformanceClass(i: Int) {
        AutoPossibleIp.getInstance()!!
        UserDataSync.getInstance()
        UserDataSync.getInstance().devicePerformanceClass = i
        storedDevicePerformanceClass = i
    }

    // Devices listed under a class key are forced into that class instead of being measured.
    private fun applyPresidedOverride(): Boolean {
        val deviceClass = if (SdkCore.getContext() != null) {
            val context = SdkCore.getContext()!!
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // The lists are checked in the order LOW, AVERAGE, HIGH, so a device found in several
            // lists gets the first match.
            when {
                DeviceClassMeasurer.isDeviceListed(getPresidedDevices(LOW_DEVICES_PERFORMANCE_CLASS)) -> LOW_DEVICE_CLASS
                DeviceClassMeasurer.isDeviceListed(getPresidedDevices(AVERAGE_DEVICES_PERFORMANCE_CLASS)) -> AVERAGE_DEVICE_CLASS
                DeviceClassMeasurer.isDeviceListed(getPresidedDevices(HIGH_DEVICES_PERFORMANCE_CLASS)) -> HIGH_DEVICE_CLASS
                else -> -1
            }
        } else -1
        // Returning true tells updateClassification to skip measuring.
        if (deviceClass > -1) {
            setDevicePerformanceClass(deviceClass)
            val classString = when (deviceClass) {
                LOW_DEVICE_CLASS -> { "LOW" }
                AVERAGE_DEVICE_CLASS -> { "AVERAGE" }
                HIGH_DEVICE_CLASS -> { "HIGH" }
                else -> { "UNDEFINED" }
            }
            ViewUtils.v("SDK-Core", "Device class value has been overridden, Device class: $classString")
            return true
        }
        return false
    }

}
