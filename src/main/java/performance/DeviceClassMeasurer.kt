/*
 * Classifies the device as low, average or high performance from its core count, total RAM, app
 * memory class and summed maximum CPU frequency, and logs the figures it used.
 * measurePerformanceClass tests the cheap figures first and returns early, so it reads CPU
 * frequencies from sysfs only for devices that pass the low test. The companion also provides the
 * hash-based device lookup that DevicePerformanceClassifier uses for overrides.
 */
package performance

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import app.logging.ViewUtils
import app.ui.util.getTotalMemory
import performance.DevicePerformanceClassifier.AVERAGE_DEVICE_CLASS
import performance.DevicePerformanceClassifier.HIGH_DEVICE_CLASS
import performance.DevicePerformanceClassifier.LOW_DEVICE_CLASS
import java.io.RandomAccessFile
import java.util.Locale

class DeviceClassMeasurer(internal val context: Context) {
    internal val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /**
     * Anything that is neither low nor average, including a run that ends in a caught error, falls
     * through to HIGH. The log line then carries null for any value that was not reached.
     */
    internal fun measurePerformanceClass(): Int {
        var ram: Long? = null
        var memoryClass: Int? = null
        var maxFreq: Int? = null
        val numCores = Runtime.getRuntime().availableProcessors()
        try {
            ram = context.getTotalMemory()
            // Scales the value by 1048576 (2^20) so it can be compared with the 2 GiB byte
            // threshold. For example, 3072 becomes 3221225472, which is above 2147483648 and so
            // passes. A -1 stays -1 and is therefore classed LOW.
            ram = if (ram > -1) ram * 1048576 else ram
            //numCores <= 2 or ram <= 2Gb
            if (numCores <= 2 || ram <= 2 * 1024 * 1024 * 1024L) {
                logDeviceInfo("LOW", numCores, ram, null, null)
                return LOW_DEVICE_CLASS
            }
            memoryClass = activityManager.memoryClass
            maxFreq = getTotalMaxCpuFreq()
            // Integer division of the summed MHz gives a per-core average. For example, 8 cores
            // summing 17600 give 2200, which is above 2055; with a memoryClass of 192 the device
            // is not average, so it ends as HIGH.
            if ((numCores < 8 || maxFreq / numCores <= 2055 /*MHz*/) || memoryClass <= 160) {
                logDeviceInfo("AVERAGE", numCores, ram, memoryClass, maxFreq)
                return AVERAGE_DEVICE_CLASS
            }
        } catch (error: OutOfMemoryError) {
            ViewUtils.e("SDK-Core", "OOM error while measuring device performance class")
        } catch (e: Exception) {
            ViewUtils.e("SDK-Core", "Error while measuring device performance class")
        }
        logDeviceInfo("HIGH", numCores, ram, memoryClass, maxFreq)
        return HIGH_DEVICE_CLASS
    }

    companion object {

        fun logDeviceInfo(deviceClass: String, cpuCount: Int?, ram: Long?, memoryClass: Int?, maxFreq: Int?) {
            // Divides by 2^30, so the figure shown is in GiB. A null ram yields a null value that
            // the format prints as text.
            val ramGB = ram?.let { it.toDouble() / 1073741824 }
            val logMessages = "OS-Version: ${Build.VERSION.SDK_INT}, " +
                    "RAM: ${String.format("%.1f", ramGB)}GB, " +
                    "CPU-Count: $cpuCount, " +
                    "MaxFreq: $maxFreq, " +
                    "MemoryClass: $memoryClass, " +
                    "DeviceClass: $deviceClass"
            ViewUtils.v("SDK-Core", logMessages)
        }

        /**
         * Hashes the uppercased manufacturer followed by the device name and looks for that hash
         * in the set. If either name is null, -1 is compared instead.
         */
        fun isDeviceListed(devices: Set<Int>): Boolean {
            val device = Build.DEVICE
            val manufacturer = Build.MANUFACTURER
            val deviceAndManufacture =
                if (device != null && manufacturer != null) (manufacturer + device).uppercase()
                    .hashCode() else -1
            return devices.firstOrNull { deviceAndManufacture == it } != null
        }

        /**
         * Adds each core's cpuinfo_max_freq divided by 1000; with kHz input this gives MHz. For
         * example, 4 cores at 2000000 each give 8000. A core that fails to read is logged and adds
         * 0.
         */
        fun getTotalMaxCpuFreq(): Int {
            var totalFreq = 0
            for (core in 0 until (Runtime.getRuntime().availableProcessors() /*CPU corese*/)) {
                try {
                    val readerPath = String.format(
                        Locale.ENGLISH,
                        "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq",
                        core
                    )
                    val reader = RandomAccessFile(readerPath, "r")
                    val maxFreqLine: String? = reader.readLine()
                    if (maxFreqLine != null) totalFreq += maxFreqLine.toInt() / 1000
                    reader.close()
                } catch (e: Throwable) {
                    ViewUtils.v("SDK-Core", "Error while getting CPU frequency: $e")
                }
            }
            return totalFreq
        }
    }
}
