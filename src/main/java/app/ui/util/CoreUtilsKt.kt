/*
 * Gathers helpers used across the SDK's crash, attachment, storage, device-info, database, logging
 * and UI code. Stored files are kept with only their trailing block transformed:
 * encryptOrDecryptFile and readDecryptedFile rewrite that block in place through a
 * RandomAccessFile. Crash and ANR cleanup runs through deleteCrash, deleteCrashState, deleteAnr
 * and deleteAttachment, which pair file deletion with removal of database rows. Device details
 * come from system services, usually with a "Unknown" or -1 result when a lookup fails. Database
 * helpers create, drop or trim tables inside transactions or runCatching blocks that report
 * failures instead of throwing. The remaining code covers Compose widgets, coroutine resumption,
 * persistent-list conversion and API guards.
 */
package app.ui.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.Service
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.sqlite.SQLiteDatabase
import android.graphics.PorterDuff
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.v0_2
import appcolors.LocalAppColors
import borders.BorderStyle
import com.instabug.library.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.ensureActive
import messages.LocalMessageHost
import org.json.JSONException
import org.json.JSONObject
import session.SessionColors
import theme.appTypography
import theme.shouldSkipEncryption
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.RandomAccessFile
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.pow
import kotlin.math.roundToInt
import com.instabug.commons.logging.logVerbose
import kotlin.reflect.KClass

/**
 * Decrypts the file's trailing block on disk and then returns the whole file's bytes. The file
 * itself is changed: the decrypted bytes overwrite the encrypted ones, so a second call would try
 * to decrypt plain data. Any Exception or OutOfMemoryError is logged and reported to xd.f_2.q. The
 * function then returns empty bytes flagged false, and the RandomAccessFile is closed in every
 * case.
 */
fun readDecryptedFile(path: String): com.instabug.library.internal.storage.ProcessedBytes {
    val file = File(path)
    var raf: RandomAccessFile? = null
    try {
        raf = RandomAccessFile(file, "rws")
        // Only the trailing block of the file is encrypted; decrypt it in place.
        val random = ByteArray(268)
        // The block is read from the last 268 bytes. For a 1000-byte file the seek goes to offset
        // 732. When the file is 268 bytes or shorter, no seek happens and the read starts at
        // offset 0.
        if (raf.length() > 268) {
            raf.seek(raf.length() - 268)
        }
        raf.read(random, 0, 268)
        val decryptedFooter = com.instabug.library.encryption.EncryptionManager.decrypt(random)
        // The read moved the file pointer to the end, so the pointer is set back to the block's
        // start. Without this seek the decrypted bytes would be appended after the old block
        // instead of replacing it.
        if (raf.length() > 268) {
            raf.seek(raf.length() - 268)
        }
        raf.write(decryptedFooter, 0, decryptedFooter.size)

        // The whole file is read only after the write, so actualData holds the decrypted footer.
        // The buffer is sized from the file's current length.
        val actualData = ByteArray(file.length().toInt())
        val fis = FileInputStream(file)
        try {
            fis.read(actualData)
        } catch (e: Throwable) {
            fis.close()
            throw e
        }
        fis.close()

        // The rename drops every "_e" in the full path; for example ".../step_3_e.png" becomes
        // ".../step_3.png". The bytes were read before the rename, so the returned data is the
        // same either way.
        if (file.path.isStepOrIconImage()) {
            val decryptedPath = file.path.replace("_e", "")
            file.renameTo(File(decryptedPath))
        }

        return com.instabug.library.internal.storage.ProcessedBytes(actualData, true)
    } catch (e: Exception) {
        com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", "Error: $e occurred while decrypting file in path: ${file.path}")
        xd.f_2.q(0, "Error: $e occurred while decrypting file in path: ${file.path}", e)
    } catch (e: OutOfMemoryError) {
        com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", "Error: $e occurred while decrypting file in path: ${file.path}")
        xd.f_2.q(0, "Error: $e occurred while decrypting file in path: ${file.path}", e)
    } finally {
        raf?.let {
            try {
                it.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    // Reached only when the try block threw. The false flag lets callers tell a failure apart from
    // a file that is really empty.
    return com.instabug.library.internal.storage.ProcessedBytes(ByteArray(0), false)
}

/**
 * Removes this ANR's row from anrs_table by its id. The database is untouched when a is null.
 */
fun rp.a_2.deleteAnrRecord() {
    val id = a ?: return

    val db = com.instabug.library.internal.storage.cache.db.DatabaseManager.getInstance().openDatabase()
    val selection = "anr_id=? "
    val selectionArgs = arrayOf(id)
    // The delete and setTransactionSuccessful run inside the transaction; endTransaction runs even when the delete throws.
    db.beginTransaction()
    try {
        db.delete("anrs_table", selection, selectionArgs)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
        // waits for any other holder of the database lock
        synchronized(db) {}
    }
}

/**
 * Picks one of two cleanup paths. When the ANR has a state file reference (g.K), the reference is
 * wrapped into an operation. That operation receives a sy.a_2 built from the ANR and context, and
 * this branch deletes neither the state file nor the record itself. Without a reference, the state
 * file and the database record are deleted right away, in that order.
 */
fun deleteAnr(context: Context, anr: rp.a_2) {
    if (anr.g?.K != null) {
        com.instabug.library.util.InstabugSDKLogger.v("IBG-CR", "attempting to delete state file for ANR with id: ${anr.a}")
        com.instabug.library.internal.storage.DiskUtils.with(context)
        val operation = ex.d_2.f(az.d_2(25, anr.g.K))
        (operation.b as mx.a_2).a(sy.a_2(11, anr, context))
    } else {
        com.instabug.library.util.InstabugSDKLogger.e("IBG-CR", "No state file found. deleting ANR")
        anr.deleteStateFile(context)
        anr.deleteAnrRecord()
    }
}

/**
 * Deletes the attachment's file, then its database row. A failed file delete is only logged; the
 * row is still removed. When localPath is null the function returns before touching the file or
 * the database.
 */
fun deleteAttachment(attachment: com.instabug.library.model.Attachment, crashId: String?) {
    val localPath = attachment.localPath ?: return

    val result = File(localPath).delete()
    if (!result) {
        com.instabug.library.util.InstabugSDKLogger.w("IBG-CR", "Attachment: $attachment is not removed")
    } else {
        com.instabug.library.util.InstabugSDKLogger.d("IBG-CR", "Attachment: $attachment is removed")
    }

    val id = attachment.id
    val name = attachment.name
    // A real id (anything but -1) deletes by id. Otherwise the row is deleted by name within the
    // crash, which needs both name and crashId. When neither applies, the row is left in place.
    when {
        id != -1L -> com.instabug.library.internal.storage.cache.AttachmentsDbHelper.delete(id)
        name != null && crashId != null -> com.instabug.library.internal.storage.cache.AttachmentsDbHelper.delete(name, crashId)
    }
}

/**
 * Removes every attachment of the crash and then its state. Any exception is caught and logged,
 * and it stops the remaining steps. For example, a failure on the second of three attachments
 * leaves the third attachment and the crash state in place.
 */
fun deleteCrash(context: Context, crash: st.c_2) {
    val id = crash.a
    runCatching {
        for (attachment in crash.d.a) {
            deleteAttachment(attachment, id)
        }
        deleteCrashState(context, crash)
    }.onFailure {
        com.instabug.library.util.InstabugSDKLogger.e("IBG-CR", "couldn't delete crash $id")
    }
}

/**
 * Mirrors deleteAnr for crashes. A state file reference (e.K) is wrapped into an operation, which
 * is handed an ev.c_2 built from the crash and context. Without one, the state file is deleted
 * directly and ot.b_2.z is called with the crash id when the id is non-null.
 */
fun deleteCrashState(context: Context, crash: st.c_2) {
    val id = crash.a
    if (crash.e?.K != null) {
        com.instabug.library.util.InstabugSDKLogger.v("IBG-CR", "attempting to delete state file for crash with id: $id")
        com.instabug.library.internal.storage.DiskUtils.with(context)
        val uri = crash.e!!.K
        val operation = ex.d_2.f(az.d_2(25, uri))
        (operation.b as mx.a_2).a(ev.c_2(11, crash, context))
    } else {
        com.instabug.library.util.InstabugSDKLogger.v("IBG-CR", "No state file found. deleting the crash")
        crash.deleteStateFile(context)
        id?.let {
            ot.b_2.z(it)
        }
    }
}

/**
 * Deletes depth first, so a directory is emptied before its own delete is attempted. A null
 * receiver does nothing. Failed deletes are ignored. A directory whose listing returns null is
 * still passed to delete, which fails if it is not empty.
 */
fun File?.deleteFileRecursively() {
    this?.let {
        if (this.isDirectory) {
            val files = listFiles()
            files?.let {
                it.forEach { file -> file.deleteFileRecursively() }
            }
        }
        this.delete()
    }
}

/**
 * The file from b(ctx) is deleted recursively, contents included, only when it exists. A missing
 * file is a no-op.
 */
fun ht.b_2.deleteStateFile(ctx: Context) {
    b(ctx).let { file ->
        if (file.exists()) file else null
    }?.let {
        it.deleteRecursively()
    }
}

/**
 * Snapshots the view's padding at call time before registering the insets listener. The listener
 * wrapper o5.b_2 gets both the caller's listener and the recorded start, top, end and bottom
 * values.
 */
fun View.applyWindowInsets(listener: com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener) {
    val start = ViewCompat.getPaddingStart(this)
    val top = paddingTop
    val end = ViewCompat.getPaddingEnd(this)
    val bottom = paddingBottom
    // The fields a, b, c and d hold start, top, end and bottom, in that order. Start and end come
    // from ViewCompat, so they follow the layout direction rather than left and right.
    val initialPadding = v0_2()
    initialPadding.a = start
    initialPadding.b = top
    initialPadding.c = end
    initialPadding.d = bottom
    ViewCompat.setOnApplyWindowInsetsListener(this, o5.b_2(listener, initialPadding))
    // Insets are only delivered to attached views. An attached view asks for them at once; a
    // detached one gets an attach-state listener (wm.p_2) added instead.
    if (ViewCompat.isAttachedToWindow(this)) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(wm.p_2())
    }
}

/**
 * Converts using the device's display density. For example, 8 at a density of 2.75 gives 22.0
 * pixels. The result is not rounded.
 */
fun Int.dpToPx(context: Context): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics
)

/**
 * Asks the "Files-Encryption" executor to run a ry.g_2 task for this string. A null result counts
 * as false.
 */
fun String.isFilesEncryptionEnabled(): Boolean {
    if (b00.c_2.e("Files-Encryption").a(ry.g_2(this)) as Boolean? ?: false) return true
    return false
}

/**
 * Only the exact MEDIA_MOUNTED state counts. A read-only mount or any other state returns false,
 * and so does any Exception or OutOfMemoryError thrown by the query.
 */
fun isExternalStorageMounted(): Boolean {
    return try {
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    } catch (e: Exception) {
        com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", "Couldn't get external Memory Available")
        false
    } catch (e: OutOfMemoryError) {
        com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", "Couldn't get external Memory Available")
        false
    }
}

/**
 * Passing a null receiver returns the sticky ACTION_BATTERY_CHANGED intent without registering
 * anything. Returns -1 when that intent is missing or any exception is thrown.
 */
fun Context.getBatteryLevel(): Int {
    try {
        val batteryStatus: Intent? = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        batteryStatus?.let {
            val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1).toFloat()
            val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // The level is turned into a percentage of the scale. For example, level 45 with scale
            // 100 gives 45, and level 3 with scale 4 gives 75. The float result is truncated by
            // toInt.
            return (level / scale * 100f).toInt()
        } ?: com.instabug.library.util.InstabugSDKLogger.d("IBG-Core", "Could't obtain battery level")
    } catch (e: java.lang.Exception) {
        com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", "Got error while get battery level")
    }

    return -1
}

/**
 * Returns "Unknown" when the sticky battery intent is missing or an exception is thrown.
 */
fun Context.getBatteryState(): String {
    try {
        val batteryStatus: Intent? = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        batteryStatus?.let {
            val status = it.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // A full battery counts as charging. Any other status, including a plugged-in battery
            // that is not charging, leaves the result at "Unplugged".
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            val plugged = it.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            var batteryState = "Unplugged"
            if (isCharging) {
                val chargingState = StringBuilder("Charging")
                // AC and USB add a suffix, for example "Charging through USB cable". Any other
                // plug type, such as wireless, leaves plain "Charging".
                when (plugged) {
                    BatteryManager.BATTERY_PLUGGED_AC -> chargingState.append(" through AC Charger")
                    BatteryManager.BATTERY_PLUGGED_USB -> chargingState.append(" through USB cable")
                    else -> chargingState.append("")
                }
                batteryState = chargingState.toString()
            }
            return batteryState
        } ?: com.instabug.library.util.InstabugSDKLogger.d("IBG-Core", "Could't obtain battery state")
    } catch (e: java.lang.Exception) {
        com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", "Got error while get battery state")
    }

    return "Unknown"
}

/**
 * Returns the operator name as the TelephonyManager reports it. Any exception, including the cast
 * failing, gives "Unknown".
 */
fun Context.getCarrierName(): String {
    return try {
        val telephonyManager = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        telephonyManager.networkOperatorName
    } catch (e: Exception) {
        com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", "Got error while get Carrier")
        "Unknown"
    }
}

/**
 * Reads the real metrics of display 0, the default display. Unlike the window's metrics, these
 * include the area taken by system decorations. Both getDensityBucket and getScreenSize depend on
 * this.
 */
fun Context.getDisplayMetrics2(): DisplayMetrics {
    val displayMetrics = DisplayMetrics()
    (getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
        .getDisplay(0)
        .getRealMetrics(displayMetrics)
    return displayMetrics
}

/**
 * Returns the text after the last dot with no leading dot. For example, "a/b.tar.gz" gives "gz",
 * while "file." and "notes" both give "".
 */
fun String.getFileExtension(): String {
    val dotIndex: Int = this.lastDotIndex()
    return if (dotIndex == -1)
        "" else substring(dotIndex + 1)
}

/**
 * A dot that comes before the last slash belongs to a directory name, so it does not count. For
 * example, "dir.v1/file" has its last dot at 3 and last slash at 6, so the result is -1.
 */
fun String.lastDotIndex(): Int {
    val lastDot = this.lastIndexOf('.')
    val lastSlash = this.lastIndexOf('/')
    return if (lastSlash > lastDot) -1 else lastDot
}

/**
 * Uses the first entry of the configuration's locale list, for example "en_US". It falls back to
 * the single legacy locale only when the list is empty.
 */
fun Context.getCurrentLocale(): String {
    return if (resources.configuration.locales.size() > 0)
        resources.configuration.locales.get(0).toString() else resources.configuration.locale.toString()
}

fun getOsLevel(): String {
    return "OS Level " + Build.VERSION.SDK_INT
}

/**
 * Each branch is an upper bound on the density. For example, a densityDpi of 420 is not below
 * XHIGH (320) but is below XXHIGH (480), so the result is "xhdpi". Anything at or above XXXHIGH is
 * "xxxhdpi".
 */
fun Context.getDensityBucket(): String {

    val density = getDisplayMetrics2().densityDpi
    return when {
        density < DisplayMetrics.DENSITY_MEDIUM -> "ldpi"
        density < DisplayMetrics.DENSITY_HIGH -> "mdpi"
        density < DisplayMetrics.DENSITY_XHIGH -> "hdpi"
        density < DisplayMetrics.DENSITY_XXHIGH -> "xhdpi"
        density < DisplayMetrics.DENSITY_XXXHIGH -> "xxhdpi"
        else -> "xxxhdpi"
    }
}

/**
 * Formats the real pixel size as width x height, for example "1080x2400". The order follows the
 * display's current rotation.
 */
fun Context.getScreenSize(): String {
    val displaymetrics = getDisplayMetrics2()
    return String.format("%sx%s", displaymetrics.widthPixels, displaymetrics.heightPixels)
}

/**
 * Adds the entry's own length to the sizes of all its descendants, recursively. A missing path is
 * 0. A directory whose listing returns null counts only its own length.
 */
fun File.getDirectorySize(): Long {
    if (!exists()) return 0L
    var result: Long = length()
    if (isDirectory) {
        val files = listFiles()
        if (files != null) for (file in files) {
            result += file.getDirectorySize()
        }
    }
    return result
}

/**
 * The annotation on a top-level function locks on the file's generated class. Concurrent calls to
 * this function therefore run one at a time.
 */
@Synchronized
fun listFilesMatching(baseDirName: String): ArrayList<File> {
    // search for all files that match the given file name
    val files = ArrayList<File>()

    // Looks only at the direct children of the parent of filesDir, which is the app's data
    // directory, filtered by ex.c_2 built from baseDirName. Subdirectories are not searched. The
    // list stays empty when there is no application context or the listing fails.
    com.instabug.library.Instabug.getApplicationContext()?.apply {
        val directory = filesDir.parentFile
        val namePattern = ex.c_2(baseDirName, 1)
        if (directory != null) {
            directory.listFiles(namePattern)?.let {
                files.addAll(Arrays.asList(*it))
            }
        }
    }

    return files
}

/**
 * Returns total device RAM in MiB; for example, 4294967296 bytes gives 4096. A zero totalMem is
 * treated as a failed read and gives -1.
 */
fun Context.getTotalMemory(): Long {
    val actManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memInfo = ActivityManager.MemoryInfo()
    actManager.getMemoryInfo(memInfo)
    val totalMemory = memInfo.totalMem
    if (totalMemory == 0L) {
        com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", "Got error while calculating total memory")
        return -1L
    }
    return totalMemory / 1048576L
}

/**
 * Reports the total size of the volume that holds the external cache directory, in MiB. It returns
 * -1 when storage is not mounted, there is no context or cache dir, or an exception occurs; each
 * of these also logs an error.
 */
fun getTotalStorage(): Long {
    try {
        val externalCacheDir = com.instabug.library.Instabug.getApplicationContext()?.externalCacheDir
        if (isExternalStorageMounted() && externalCacheDir != null) {
            return ((externalCacheDir.totalSpace / 1048576L).toInt().toLong())
        }
    } catch (e: Exception) {
    }

    com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", "Got error while calculate total storage")
    return -1L
}

/**
 * Used space is total minus free on the external cache directory's volume, in MiB. For example,
 * 64000 MiB total and 24000 MiB free gives 40000. The failure cases are the same as
 * getTotalStorage and also give -1.
 */
fun getUsedStorage(): Long {
    try {
        val externalCacheDir = com.instabug.library.Instabug.getApplicationContext()?.externalCacheDir
        if (isExternalStorageMounted() && externalCacheDir != null) {
            return ((externalCacheDir.totalSpace - externalCacheDir.freeSpace) / 1048576L)
        }
    } catch (e: Exception) {
    }
    com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", "Got error while calculate used storage")
    return -1L
}

/**
 * Shows the message once, when this composable enters the composition. The effect is keyed on
 * Unit, so a recomposition with a different message does not show it again.
 */
@Composable
fun ShowMessageEffect(message: String, modifier: Modifier = Modifier) {
    val messageHost = LocalMessageHost.current
    Box(modifier = modifier)
    LaunchedEffect(Unit) {
        messageHost.show(message)
    }
}

/**
 * Holds the map-pin vector after its first build, so later reads of MapPin reuse the same
 * instance.
 */
private var mapPinIcon: ImageVector? = null

/**
 * The icon is built lazily on first access and stored in mapPinIcon. It uses a 24 by 24 viewport
 * and a black fill that the Icon composable tints when drawing.
 */
private val MapPin: ImageVector
    get() {
        mapPinIcon?.let { return it }
        val icon = ImageVector.Builder(
            name = "MapPin",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(12.0f, 20.9f)
                lineTo(16.95f, 15.95f)
                curveTo(17.9289f, 14.971f, 18.5955f, 13.7237f, 18.8656f, 12.3659f)
                curveTo(19.1356f, 11.008f, 18.9969f, 9.6006f, 18.4671f, 8.3215f)
                curveTo(17.9373f, 7.0425f, 17.04f, 5.9493f, 15.8889f, 5.1802f)
                curveTo(14.7378f, 4.411f, 13.3844f, 4.0005f, 12.0f, 4.0005f)
                curveTo(10.6156f, 4.0005f, 9.2622f, 4.411f, 8.1111f, 5.1802f)
                curveTo(6.96f, 5.9493f, 6.0627f, 7.0425f, 5.5329f, 8.3215f)
                curveTo(5.0031f, 9.6006f, 4.8644f, 11.008f, 5.1344f, 12.3659f)
                curveTo(5.4045f, 13.7237f, 6.0711f, 14.971f, 7.05f, 15.95f)
                lineTo(12.0f, 20.9f)
                close()
                moveTo(12.0f, 23.728f)
                lineTo(5.636f, 17.364f)
                curveTo(4.3773f, 16.1053f, 3.5202f, 14.5017f, 3.1729f, 12.7558f)
                curveTo(2.8257f, 11.01f, 3.0039f, 9.2004f, 3.6851f, 7.5559f)
                curveTo(4.3663f, 5.9114f, 5.5198f, 4.5058f, 6.9999f, 3.5168f)
                curveTo(8.4799f, 2.5279f, 10.22f, 2.0001f, 12.0f, 2.0001f)
                curveTo(13.78f, 2.0001f, 15.5201f, 2.5279f, 17.0001f, 3.5168f)
                curveTo(18.4802f, 4.5058f, 19.6337f, 5.9114f, 20.3149f, 7.5559f)
                curveTo(20.9961f, 9.2004f, 21.1743f, 11.01f, 20.8271f, 12.7558f)
                curveTo(20.4798f, 14.5017f, 19.6227f, 16.1053f, 18.364f, 17.364f)
                lineTo(12.0f, 23.728f)
                close()
                moveTo(12.0f, 13.0f)
                curveTo(12.5304f, 13.0f, 13.0391f, 12.7893f, 13.4142f, 12.4142f)
                curveTo(13.7893f, 12.0391f, 14.0f, 11.5304f, 14.0f, 11.0f)
                curveTo(14.0f, 10.4696f, 13.7893f, 9.9608f, 13.4142f, 9.5858f)
                curveTo(13.0391f, 9.2107f, 12.5304f, 9.0f, 12.0f, 9.0f)
                curveTo(11.4696f, 9.0f, 10.9609f, 9.2107f, 10.5858f, 9.5858f)
                curveTo(10.2107f, 9.9608f, 10.0f, 10.4696f, 10.0f, 11.0f)
                curveTo(10.0f, 11.5304f, 10.2107f, 12.0391f, 10.5858f, 12.4142f)
                curveTo(10.9609f, 12.7893f, 11.4696f, 13.0f, 12.0f, 13.0f)
                close()
                moveTo(12.0f, 15.0f)
                curveTo(10.9391f, 15.0f, 9.9217f, 14.5786f, 9.1716f, 13.8284f)
                curveTo(8.4214f, 13.0783f, 8.0f, 12.0608f, 8.0f, 11.0f)
                curveTo(8.0f, 9.9391f, 8.4214f, 8.9217f, 9.1716f, 8.1716f)
                curveTo(9.9217f, 7.4214f, 10.9391f, 7.0f, 12.0f, 7.0f)
                curveTo(13.0609f, 7.0f, 14.0783f, 7.4214f, 14.8284f, 8.1716f)
                curveTo(15.5786f, 8.9217f, 16.0f, 9.9391f, 16.0f, 11.0f)
                curveTo(16.0f, 12.0608f, 15.5786f, 13.0783f, 14.8284f, 13.8284f)
                curveTo(14.0783f, 14.5786f, 13.0609f, 15.0f, 12.0f, 15.0f)
                close()
            }
        }.build()
        mapPinIcon = icon
        return icon
    }

@Composable
fun LocationItem(name: String, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // clickable comes before padding in the modifier chain, so the whole padded row, not just its
    // content, responds to taps.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = MapPin,
            contentDescription = null,
            modifier = Modifier.padding(end = 12.dp),
        )
        // The name is kept to a single line and cut with an ellipsis when too long.
        Text(
            text = name,
            modifier = Modifier.padding(vertical = 12.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Inserts a user row only when lx.a_2.g finds no stored user for the uuid and the su.j0_2 feature
 * check reports ENABLED. Otherwise it does nothing. The work is serialized on the lx.a_2 class
 * lock.
 */
fun insertUser(sessionCount: Int, uuid: String) {
    if (lx.a_2.g(uuid) == null &&
        su.j0_2.h().f("INSTABUG") == su.c_2.ENABLED
    ) {
        // A new user is stamped with the current time.
        val lastSeen: Long = System.currentTimeMillis()

        val user = hy.p_2(uuid, sessionCount, lastSeen)

        synchronized(lx.a_2::class.java) {
            com.instabug.library.util.InstabugSDKLogger.d("IBG-Core", "inserting user to DB")
            val db = com.instabug.library.internal.storage.cache.db.DatabaseManager.getInstance().openDatabase()
            db.beginTransaction()
            try {
                // Keeps the table near a cap of 100 rows by first deleting the rows with the
                // oldest last_seen. Rows that share that oldest timestamp are all deleted.
                if (db.queryNumEntries("user") >= 100L) {
                    db.execSQL("DELETE FROM user WHERE last_seen = (SELECT MIN(last_seen) FROM user)")
                }
                val contentValues = ContentValues()
                contentValues.put("session_count", sessionCount)
                contentValues.put("last_seen", lastSeen)
                contentValues.put("uuid", uuid)

                val isInserted: Long = db.insertWithOnConflict("user", null, contentValues)
                // insertWithOnConflict returns -1 when no row was inserted; k is then called with the same user.
                if (isInserted == -1L) {
                    lx.a_2.k(user)
                }
                // setTransactionSuccessful is only reached when nothing above threw; endTransaction runs either way.
                db.setTransactionSuccessful()
            } catch (e: java.lang.Exception) {
                gq.e_2.Z0("Error while inserting user", "IBG-Core", e)
            } finally {
                db.endTransaction()
                synchronized(db) {}
            }
        }
    }
}

@Composable
fun ShowSessionInfo(
    sessionDuration: String?,
    sessionStatus: Pair<*, *>?,
    colors: SessionColors,
    isContrastModeEnabled: Boolean,
    textInput: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Lays the session line out under the caller's text input. The input is wrapped in a theme
    // whose subtitle1 and caption styles come from appTypography.
    Column(modifier = modifier) {
        MaterialTheme(
            typography = MaterialTheme.typography.copy(
                subtitle1 = appTypography().subtitle,
                caption = appTypography().caption,
            ),
        ) {
            textInput()
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            val textColor = colors.textColor
            // The duration takes weight 1, so it shrinks and ellipsizes while the status text
            // keeps its full width. Its color follows three cases: with contrast mode off it uses
            // the disabled alpha, with contrast mode on and colorMode 2 it uses accentColor, and
            // otherwise it uses textColor.
            sessionDuration?.let { session ->
                val color = if (!isContrastModeEnabled) {
                    textColor.copy(alpha = ContentAlpha.disabled)
                } else {
                    if (colors.colorMode == 2) colors.accentColor else textColor
                }
                Text(
                    text = session,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp)
                        .semantics { if (!isContrastModeEnabled) disabled() },
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography().caption,
                )
            }

            // The status pair is shown as "first/second"; for example, Pair(3, 10) shows "3/10".
            // With contrast mode off both texts are marked disabled for accessibility.
            sessionStatus?.let { info ->
                val color = if (!isContrastModeEnabled) textColor.copy(alpha = ContentAlpha.disabled) else textColor
                Spacer(modifier = Modifier.width(4.dp))
                "${info.first}/${info.second}".let { sessionInfo ->
                    Text(
                        text = sessionInfo,
                        modifier = Modifier
                            .semantics { if (!isContrastModeEnabled) disabled() }
                            .wrapContentWidth(),
                        color = color,
                        textAlign = TextAlign.End,
                        style = appTypography().caption,
                    )
                }
            }
        }
    }
}

/**
 * Chooses a fragment by the type's c value. 100 adds an l00.d_2 with fly-in and fly-out
 * animations, 101 adds a k00.c_2 with no animations, and any other value does nothing.
 */
fun showAnnouncementFragment(fm: FragmentManager, annFragmentType: g00.a_2) {
    when (annFragmentType.c) {
        100 -> {
            val enterAnim = com.instabug.survey.R.anim.instabug_anim_flyin_from_bottom
            val exitAnim = com.instabug.survey.R.anim.instabug_anim_flyout_to_bottom
            val items = annFragmentType.d
            if (items != null) {
                // Only the first item is used. A non-null d must therefore hold at least one
                // element, and that element must be a g00.b_2.
                val announcement = items[0] as g00.b_2
                val bundle = Bundle()
                bundle.putSerializable("announcement_item", announcement)
                val announcementsFragment: Fragment = l00.d_2()
                announcementsFragment.arguments = bundle
                fm.beginTransaction().apply {
                    setCustomAnimations(enterAnim, exitAnim, 0, 0)
                    add(com.instabug.survey.R.id.instabug_fragment_container, announcementsFragment, null)
                }.commit()
            }
        }

        101 -> {
            val items = annFragmentType.d
            if (items != null) {
                val announcement = items[0] as g00.b_2
                val bundle = Bundle()
                bundle.putSerializable("announcement_item", announcement)
                val survey: Fragment = k00.c_2()
                survey.arguments = bundle
                fm.beginTransaction().apply {
                    setCustomAnimations(0, 0, 0, 0)
                    add(com.instabug.survey.R.id.instabug_fragment_container, survey, null)
                }.commit()
            }
        }
    }
}

/**
 * Any exception from the root check is reported through j8.f_2.r and counts as not rooted.
 */
fun isDeviceRooted(): Boolean = try {
    cu.a_2.V0()
} catch (e: Exception) {
    j8.f_2.r(
        e,
        StringBuilder("Something went wrong while checking if device is rooted or not "),
        "IBG-Core",
    )
    false
}

/**
 * Builds a tab-indented "at" line for each frame, with text from preElements placed before the
 * frames. It returns that text together with how many bottom frames were dropped.
 */
fun Thread.getStackTraceOf(
    count: Int,
    logFrames: Boolean = false,
    preElements: (StringBuilder) -> Unit = {},
): Pair<String, Int> {
    val originalFrames = this.stackTrace

    val str = StringBuilder()
    preElements(str)
    // A negative count keeps every frame. A non-negative count keeps the topmost count frames, the
    // most recent calls.
    val frames = if (count >= 0) originalFrames.take(count) else originalFrames.toList()
    for (frame in frames) {
        str.append(String.format("\t at %s\n", frame))
    }

    val out = str.toString()

    // frames cut off from the bottom of the trace; none when no limit is given
    val removedCountAtTheBottom = count.takeIf { it >= 0 }
        ?.let { (originalFrames.size - it).takeIf { dropped -> dropped >= 0 } }
        ?: 0

    if (logFrames) {
        (
            "For thread ${this}: original frames' count = ${originalFrames.size}, dropped frames' count = $removedCountAtTheBottom"
        ).logVerbose()
        (
            "For thread ${this}: latest original frame = ${originalFrames.firstOrNull()}" +
                ", oldest original frame = ${originalFrames.lastOrNull()}"
        ).logVerbose()
    }

    return Pair(out, removedCountAtTheBottom)
}

/**
 * Runs the Files-Encryption check for [filePath].
 * @param filePath
 * @return [Boolean]
 */
fun isEncryptionEnabledFor(filePath: String) =
    (b00.c_2.e("Files-Encryption").a(jn.f_2(filePath, 1)) as Boolean?)
        ?: false

/**
 * Logs a failure through logError and then replaces it with a successful empty list. A success is
 * returned unchanged.
 */
fun <T> Result<List<T>>.logResultError(customMessage: String): Result<List<T>> {
    logError(customMessage)
    return if (exceptionOrNull() != null) Result.success(emptyList()) else this
}

fun String.isTemporaryAttachment(): Boolean {
    val temporaryPrefix = "vusf"
    val extendedTemporaryPrefix = "view-hierarchy-images"
    val bfrXTemp = "bug_"
    val rhStartsWith = "view_hierarchy_attachment_"
    val suTempName = "usersteps_"
    val extendedTemporarySuffix = ".zip"

    // In Kotlin && binds tighter than ||, so each suffix test applies only to the prefix on its
    // own line. For example, "bug_12_.jpg" and "usersteps_1.zip" match, while "bug_12.png" does
    // not. Matching uses contains, so the marker can appear anywhere in the string.
    return this.contains(temporaryPrefix) ||
            this.contains(extendedTemporaryPrefix) ||
            this.contains(bfrXTemp) && this.endsWith("_.jpg") ||
            this.contains(rhStartsWith) && this.endsWith(extendedTemporarySuffix) ||
            this.contains(suTempName) && this.endsWith(extendedTemporarySuffix)

}

/**
 * Collects the thread's name, id, priority and state. The thread group's name, max priority and
 * active count are added only when the group is non-null, which is not the case once a thread has
 * died.
 */
@Throws(JSONException::class)
fun Thread.threadToJson(): JSONObject {
    val result = JSONObject()
    result.put("threadName", name)
    result.put("threadId", id)
    result.put("threadPriority", priority)
    result.put("threadState", state.toString())
    threadGroup?.let { it ->
        val groupJson = JSONObject().apply {
            put("name", it.name)
            put("maxPriority", it.maxPriority)
            put("activeCount", it.activeCount())
        }
        result.put("threadGroup", groupJson)
    }
    return result
}

/**
 * Compares ignoring case and without a leading dot. For example, "PNG" matches but ".png" does
 * not.
 */
fun String.isImageExtension() = this.equals("jpeg", true) ||
        this.equals("gif", true) ||
        this.equals("png", true) ||
        this.equals("bmp", true) ||
        this.equals("jpg", true) ||
        this.equals("webp", true)


/**
 * Puts the service in the foreground with a notification. On API 26 and later the notification
 * uses the "ibg-screen-recording" channel, which is created first when vo.e_2.k reports it
 * missing. Earlier versions build it without a channel.
 */
fun Service.startScreenRecordingForeground(startId: Int, notificationId: Int) {
    val builder: NotificationCompat.Builder
    if (Build.VERSION.SDK_INT >= 26) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null && vo.e_2.k(notificationManager) == null) {
            notificationManager.createNotificationChannel(vo.e_2.b())
        }
        builder = NotificationCompat.Builder(this, "ibg-screen-recording")
    } else {
        builder = NotificationCompat.Builder(this, null as String?)
    }
    builder.setOngoing(false)
    builder.setAutoCancel(true)
    builder.setSmallIcon(R.drawable.ibg_core_ic_instabug_logo)
    val locale = ay.c_2.Y(applicationContext)
    // The title is resolved from startId in the application's locale, as given by ay.c_2.Y.
    builder.setContentTitle(ex.a_2.K(startId, applicationContext, locale, null))
    startForeground(notificationId, builder.build())
}

fun View.isLayoutRtl() =
    ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL


@Suppress("TooGenericExceptionCaught")
fun createDiagnosticsTables(db: SQLiteDatabase?) {
    // A null database is a no-op. Every statement uses IF NOT EXISTS, so calling this again on an
    // existing schema changes nothing.
    if (db != null) {
        runCatching {
            // Tables are created before the tables whose foreign keys point at them. The first
            // failing statement skips the rest, and the error is passed to q6.a_2.x instead of
            // being thrown.
            db.execSQL(vv.g_2.b)
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS diagnostics_custom_traces ( " +
                        "trace_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "name TEXT," +
                        "start_time INTEGER," +
                        "started_on_bg INTEGER," +
                        "ended_on_bg INTEGER," +
                        "duration INTEGER default -1 )"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS custom_traces_attributes ( " +
                        "attribute_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "trace_id INTEGER," +
                        "attribute_key TEXT," +
                        "attribute_value TEXT," +
                        "CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES diagnostics_custom_traces(trace_id) ON DELETE CASCADE )"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS non_fatal ( " +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "exception_type TEXT," +
                        "declaring_class TEXT," +
                        "file_name TEXT," +
                        "method_name TEXT," +
                        "message TEXT," +
                        "stackTrace TEXT," +
                        "line_number INTEGER," +
                        "priority INTEGER DEFAULT 0)"
            )
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS non_fatal_occurrence ( " +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "reported_at INTEGER," +
                        "state_file TEXT," +
                        "non_fatal_id INTEGER, " +
                        "CONSTRAINT non_fatal_id, FOREIGN KEY " +
                        "(non_fatal_id) REFERENCES non_fatal(id) ON DELETE CASCADE )"
            )
        }.exceptionOrNull()?.let {
            q6.a_2.x(null, it, 0, it, "IBG-Core")
        }
    }
}

/**
 * Maps the result of w.j_2.e(d) to validity: 1 is invalid, and 0, 2 and 3 are valid. Any other
 * value throws.
 */
fun l20.f_2.hasValidState() =
    when (w.j_2.e(d)) {
        0 -> true
        1 -> false
        2,
        3 -> true
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Matches PNG names containing "step" or "icon" but excludes user-steps files. For example,
 * "step_1.png" matches and "usersteps_1.png" does not.
 */
fun String.isStepOrIconImage(): Boolean {
    return (this.contains("step") || this.contains("icon")) &&
            this.endsWith(".png") &&
            !this.contains("usersteps_") &&
            !this.endsWith(".zip")
}

/**
 * Closes the writer and logs any failure instead of throwing it, so the call cannot interrupt
 * cleanup code.
 */
fun OutputStreamWriter.closeWriterQuietly() {
    runCatching {
        this.close()
    }.onFailure {
        com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", "Failed to close ${this::class.java.simpleName}")
    }
}

/**
 * Compares ignoring case and without a leading dot. For example, "MP4" and "aac" both match.
 */
fun String.isVideoExtension() = this.equals("mp4", true) ||
        this.equals("avi", true) ||
        this.equals("mpg", true) ||
        this.equals("3gp", true) ||
        this.equals("3gpp", true) ||
        this.equals("ts", true) ||
        this.equals("AAC", true) ||
        this.equals("webm", true) ||
        this.equals("mkv", true)

fun Result<*>.logError(
    customMessage: String,
    enableLogging: Boolean = false,
    tag: String = "IBG-Core",
) {
    // A failure is always sent to xd.f_2.q; enableLogging only picks the logger call for the log
    // line. A success does nothing.
    this.exceptionOrNull()?.let {
        xd.f_2.q(0, customMessage + (it.message ?: ""), it)
    }
    this.exceptionOrNull()?.let {
        val message = customMessage + (it.message ?: "")
        val e = it.takeIf { enableLogging }
        if (e != null) {
            com.instabug.library.util.InstabugSDKLogger.e(tag, message)
        } else {
            com.instabug.library.util.InstabugSDKLogger.e(tag, message)
        }
    }
}

/**
 * The exception's message is appended straight after "due to". A null message appears as the text
 * "null".
 */
fun logApiFailure(apiName: String, e: Exception) {
    com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", String.format("Instabug failed to execute {%s}", apiName) + " due to" + e.message)
}

/**
 * Stores next only if the reference is still empty. When another value is already present, next
 * has c() called on it. An error is reported through ao.b_2.I unless the stored value is
 * r60.b_2.DISPOSED. A null next throws before anything else.
 */
fun setOnce(reference: AtomicReference<o60.b_2?>, next: o60.b_2?, consumerClass: Class<*>) {
    if (next == null) {
        throw NullPointerException("next is null")
    }
    // compareAndSet fails only when the reference holds a value. The loop retries only if that
    // value has since been cleared back to null, so it exits once a non-null value is actually
    // present.
    do {
        if (reference.compareAndSet(null, next)) {
            return
        }
    } while (reference.get() == null)
    next.c()
    if (reference.get() != r60.b_2.DISPOSED) {
        val name = consumerClass.name
        ao.b_2.I(
            jm.c_2(
                "It is not allowed to subscribe with a(n) " + name +
                        " multiple times. Please create a fresh instance of " + name +
                        " and subscribe that to the target source instead."
            )
        )
    }
}

fun logNotBuiltWarning(apiName: String) {
    com.instabug.library.util.InstabugSDKLogger.e(
        "IBG-Core",
        String.format(
            "Instabug API {%s} was called before the SDK is built. To build it, please call Instabug.Builder().build().",
            apiName,
        ),
    )
}

/**
 * Names in lv.a_2.a take their state from the c flag of tr.c_2.F(), and names in lv.a_2.b take it
 * from the d flag. Any other name is enabled.
 */
fun String.isFeatureEnabled() =
    if (this in lv.a_2.a) tr.c_2.F().c
    else !(this in lv.a_2.b) || tr.c_2.F().d

fun logDisabledWarning(apiName: String) {
    com.instabug.library.util.InstabugSDKLogger.e(
        "IBG-Core",
        String.format(
            "Instabug API {%s} was called while the SDK is disabled. To enable it, please call Instabug.enable().",
            apiName,
        ),
    )
}

/**
 * Transforms the file's trailing block in place and returns true on success. It returns false when
 * there is no application context, when shouldSkipEncryption applies, or when an Exception or
 * OutOfMemoryError is caught and reported.
 */
@Suppress("TooGenericExceptionCaught")
fun encryptOrDecryptFile(mode: Int, file: File): Boolean {
    val context = com.instabug.library.Instabug.getApplicationContext()
    if (context == null || shouldSkipEncryption(context)) {
        return false
    }
    // The mode only selects the text in error messages. The later checks treat every mode other
    // than 1 as decryption.
    val modeStatement = when (mode) {
        1 -> "encrypting"
        2 -> "decrypting"
        else -> ""
    }
    var stream: FileInputStream? = null
    var raf: RandomAccessFile? = null

    val traceStatement = "Error: %s occurred while %s file in path: %s"

    try {
        stream = FileInputStream(file)
        raf = RandomAccessFile(file, "rws")
        // an encrypted trailing block is 12 bytes longer than a plain one
        val blockSize = if (mode == 2) 268 else 256
        // For example, encrypting a 1000-byte file reads bytes 744 to 999. The block is then
        // rewritten starting at offset 744.
        val random = ByteArray(blockSize)
        if (raf.length() > blockSize) {
            raf.seek(raf.length() - blockSize)
        }
        raf.read(random, 0, blockSize)
        val processedFooter = if (mode == 1) com.instabug.library.encryption.EncryptionManager.encrypt(
            random,
        ) else com.instabug.library.encryption.EncryptionManager.decrypt(random)
        // The read advanced the pointer past the block, so it is reset before writing. This makes
        // the transformed bytes replace the block instead of being appended.
        if (raf.length() > blockSize) {
            raf.seek(raf.length() - blockSize)
        }
        raf.write(processedFooter, 0, processedFooter.size)
        return true
    } catch (e: Exception) {
        val format = String.format(
            traceStatement,
            e,
            modeStatement,
            file.path,
        )
        com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", format)
        xd.f_2.q(0, format, e)
    } catch (e: OutOfMemoryError) {
        val format = String.format(
            traceStatement,
            e,
            modeStatement,
            file.path,
        )
        com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", format)
        xd.f_2.q(0, format, e)
    } finally {
        try {
            stream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            raf?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return false
}

/**
 * Returns the angle equivalent to from that lies within 180 degrees of value, rounded to six
 * decimals. For example, value 10 and from 350 give (880 % 360) - 180 + 10 = -10, while value 350
 * and from 10 give 370.
 */
fun wrapAngleDifference(value: Double, from: Double): Double {
    val precision = 10.0.pow(6)
    // Kotlin's % keeps the sign of the dividend, so adding 540 keeps it non-negative whenever from
    // - value is at least -540.
    val wrappedValue = ((from - value + 540) % 360 - 180 + value)
    // The result is scaled by 10^6 before rounding and divided by the same factor after.
    return (wrappedValue * precision).roundToInt() / precision
}

/**
 * Drops every user table in the database. A null database is a no-op, and any failure is passed to
 * q6.a_2.x, leaving the tables that were not yet dropped in place.
 */
fun dropAllTables(db: SQLiteDatabase?) {
    if (db == null) return
    runCatching {
        // All table names are collected from sqlite_master before any drop runs. Tables whose
        // names start with "sqlite_" are internal to SQLite and are skipped.
        db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null).use { cursor ->
            val tables = ArrayList<String>(cursor.count).apply {
                while (cursor.moveToNext()) {
                    add(cursor.getString(0))
                }
            }
            tables.forEach { table ->
                if (!table.startsWith("sqlite_")) {
                    db.execSQL("DROP TABLE IF EXISTS $table")
                    com.instabug.library.util.InstabugSDKLogger.v("DBDestructiveMigration", "Dropped table $table")
                }
            }
        }
    }.exceptionOrNull()?.let {
        q6.a_2.x(null, it, 0, it, "IBG-Core")
    }
}

/**
 * Maps an integer code to a blend mode. For example, 3 gives SRC_OVER, 14 gives MULTIPLY and 16
 * gives ADD. Any unlisted value returns defaultMode, which may be null.
 */
fun toPorterDuffMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? {
    val mode: PorterDuff.Mode?

    when (value) {
        3 -> return PorterDuff.Mode.SRC_OVER
        5 -> return PorterDuff.Mode.SRC_IN
        9 -> return PorterDuff.Mode.SRC_ATOP
        14 -> mode = PorterDuff.Mode.MULTIPLY
        15 -> mode = PorterDuff.Mode.SCREEN

        16 -> return PorterDuff.Mode.ADD
        else -> mode = defaultMode
    }
    return mode
}


/**
 * Compares this thread by identity with the main looper's thread. The result is false if there is
 * no main looper.
 */
fun Thread.isMainThread(): Boolean {
    if (Looper.getMainLooper() != null) {
        val mainLooper = Looper.getMainLooper()
        if (this === mainLooper.getThread()) {
            return true
        }
    }
    return false
}

/**
 * Builds a persistent list with the elements in argument order; with no arguments it is empty.
 */
fun <T> persistentListFrom(vararg elements: T): PersistentList<T> =
    persistentListOf<T>().addAll(elements.asList())

/**
 * Runs three steps in order: it deletes the non_fatal_state files, drops every table, and
 * recreates only the diagnostics tables. Other tables are not recreated here.
 */
fun runDestructiveMigration(db: SQLiteDatabase?) {
    runCatching {
        // dropAllTables and createDiagnosticsTables catch their own errors, so onFailure only sees
        // a failure from deleteStateFiles. Such a failure also skips the drop and the recreate.
        com.instabug.library.internal.storage.DiskUtils.deleteStateFiles("non_fatal_state")
        dropAllTables(db)
        createDiagnosticsTables(db)
    }.onFailure {
        com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", "Failed running destructive migration")
    }
}

/**
 * Adds [value] to [current]: a single element becomes a list holding both.
 */
@Suppress("UNCHECKED_CAST")
fun appendToList(current: Any?, value: Any?): Any? =
    when (current) {
        // For example, appending "a" to null gives "a", then appending "b" gives ["a", "b"], and
        // appending "c" adds to that same list in place. Any current value that is an ArrayList is
        // treated as the accumulated list, even if it was stored as a single value.
        null -> value
        is ArrayList<*> -> {
            (current as ArrayList<Any?>).add(value)
            current
        }
        else -> ArrayList<Any?>(4).apply {
            add(current)
            add(value)
        }
    }

/**
 * Runs the call through the "API-executor" executor with a task built from the client, the name
 * and the default value, and returns that executor's result.
 */
fun executeApiCall(
    apiClient: xu.b_2,
    defaultValue: Serializable?,
    apiName: String,
): Any? {
    // The main-thread check goes by thread name only, and it only logs a warning. The call still
    // runs.
    if (Thread.currentThread().name == "main") {
        com.instabug.library.util.InstabugSDKLogger.w(
            "IBG-Core",
            String.format(
                "Threading violation: {%s} should only be called from a background thread, but was called from main thread.",
                apiName,
            ),
        )
    }
    return b00.c_2.e("API-executor").a(com.batch.android.m0.o_2(apiClient, apiName, defaultValue, 10))
}

/**
 * Builds enabled and disabled border strokes 2 dp wide. The disabled stroke uses the theme border
 * color at 38% alpha.
 */
@Composable
fun rememberThemeColors(): BorderStyle {
    val borderWidth = 2.dp
    val enabledColor = LocalAppColors.current.border
    val disabledColor = LocalAppColors.current.border.copy(alpha = 0.38f)

    // The strokes are rebuilt only when the width or a color changes. Otherwise recomposition
    // reuses the same BorderStyle.
    return remember(borderWidth, enabledColor, disabledColor) {
        BorderStyle(
            BorderStroke(borderWidth, SolidColor(enabledColor)),
            BorderStroke(borderWidth, SolidColor(disabledColor)),
        )
    }
}

/**
 * Submits the call to the "API-executor" executor and returns at once, without waiting for a
 * result.
 */
fun executeApiCallAsync(
    apiClient: xu.c_2,
    apiName: String,
) {
    b00.c_2.e("API-executor")
        .execute(xu.a_2(apiClient, apiName, 1))
}

/**
 * Sorts in place with the y.c_2 comparator. Any exception is logged and not rethrown, so callers
 * must not assume the list ended up sorted.
 */
fun <T> ArrayList<T>.sortSafely() {
    runCatching {
        Collections.sort(this, y.c_2(18))
    }.onFailure {
        com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", "Exception ${it.message} while sorting list")
    }
}

/**
 * Throws xu.d_2 when the SDK has not been built. Callers use it as a guard at the start of a
 * public API.
 */
fun requireBuilt() {
    if (!com.instabug.library.Instabug.isBuilt())
        throw xu.d_2("Instabug API called before Instabug.Builder().build() was called")
}

/**
 * Starts a Koin application under the lock on GlobalContext and throws if one is already started.
 */
fun startKoinApp(appDeclaration: androidx.navigation.compose.p_2) {
    synchronized(org.koin.core.context.GlobalContext) {
        val koinApp = org.koin.core.KoinApplication.init()
        // Only one application can be started; the check and the assignment share the lock on
        // GlobalContext.
        if (org.koin.core.context.GlobalContext.getOrNull() != null) {
            throw org.koin.core.error.KoinAppAlreadyStartedException("A Koin Application has already been started")
        }
        // The Koin instance is stored before the declaration runs. createEagerInstances runs last,
        // after the declaration has configured koinApp.
        ga0.a_2.b = koinApp.koin
        appDeclaration.invoke(koinApp)
        koinApp.createEagerInstances()
    }
}

/**
 * Throws xu.e_2 when the SDK is disabled.
 */
fun requireEnabled() {
    if (!com.instabug.library.Instabug.isEnabled())
        throw xu.e_2("Instabug API called while Instabug SDK was disabled")
}

/**
 * Always throws. The message depends on the case: a missing discriminator (null className) gets
 * one message, and an unregistered class name gets the other, which also explains how to register
 * it.
 */
fun throwSerializerNotFound(
    className: String?, baseClass: KClass<*>,
): Nothing {
    val scopeDetails = "in the scope of '${baseClass.simpleName}'"
    throw kotlinx.serialization.SerializationException(
        if (className == null) "Class discriminator was missing and no default polymorphic serializers were registered " + scopeDetails
        else "Class '${className}' is not registered for polymorphic serialization " +
                "$scopeDetails.\n" +
                "To be registered automatically, class '${className}' has to be '@Serializable', and the base class '${baseClass.simpleName}' has to be sealed and '@Serializable'.\n" +
                "Alternatively, register the serializer for '${className}' explicitly in a corresponding SerializersModule."
    )
}

/**
 * A null receiver does nothing. With no pending throwable, close() runs and its exception
 * propagates. With a pending one, a close failure is added to it as suppressed, so the first error
 * is not replaced.
 */
fun Closeable?.closeWithSuppressed(trowable: Throwable?) {
    when {
        this == null -> {}
        trowable == null -> close()
        else ->
            try {
                close()
            } catch (e: Throwable) {
                trowable.addSuppressed(e)
            }
    }
}

/**
 * A list that is already an ImmutableList is returned as is. Anything else is copied into a new
 * persistent list, keeping its order and duplicates.
 */
fun <T> Iterable<T>.toPersistentList(): ImmutableList<T> = this as? ImmutableList<T> ?: toPersistentSet()

/**
 * Builds a block from transform, the collector and the flows, then runs it in a m80.z1_2 coroutine
 * tied to the caller's continuation. The function suspends only if that run reports
 * COROUTINE_SUSPENDED; otherwise it returns Unit at once.
 */
suspend fun runOnContext(
    transform: (Any?, Any?, Any?) -> Any?,
    collector: kotlinx.coroutines.flow.FlowCollector<*>,
    flows: Array<kotlinx.coroutines.flow.Flow<*>>,
): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
    val block = q80.x_2(null, p80.j1_2.c, transform, collector, flows)
    val coroutine = m80.z1_2(continuation.context, continuation, 1)
    val result = gj.d_2.z(coroutine, coroutine, block)
    if (result === COROUTINE_SUSPENDED) result else Unit
}

/**
 * Returns a PersistentList unchanged, builds a PersistentList.Builder, and copies any other
 * iterable into a new list in iteration order.
 */
fun <T> Iterable<T>.toPersistentSet(): PersistentList<T> {
    return when (this) {
        is PersistentList<T> -> this
        is PersistentList.Builder<T> -> this.build()
        else -> persistentListOf<T>() + this
    }
}

/**
 * Shrinks the set's timing when its latest-ending child would end after maxEnd. An empty set, or
 * one that already fits, is left unchanged.
 */
fun AnimatorSet.scaleAnimatorDurations(maxEnd: Long) {
    val maxAnimator: Animator? = childAnimations.maxByOrNull { it.startDelay + it.duration }
    if (maxAnimator != null) {
        val maxAnimatorEnd = maxAnimator.startDelay + maxAnimator.duration
        if (maxAnimatorEnd > maxEnd) {
            // Delays and durations are scaled by the same factor and truncated. For example,
            // children ending at 0+400 and 200+600 with maxEnd 400 give a scale of 0.5, so the
            // second becomes a delay of 100 and a duration of 300.
            val scale = maxEnd.toDouble() / maxAnimatorEnd
            childAnimations.forEach {
                it.startDelay = (it.startDelay * scale).toLong()
                it.duration = (it.duration * scale).toLong()
            }
        }
    }
}


/**
 * Checks for cancellation and then re-dispatches the current continuation when its dispatcher
 * allows. Some paths complete without suspending.
 */
suspend fun resumeOnDispatcher(): Unit = suspendCoroutineUninterceptedOrReturn { completion ->
    val context = completion.context
    // A cancelled coroutine throws here, before anything is dispatched.
    context.ensureActive()
    // A continuation that is not an r80.h_2 cannot be re-dispatched, so the function returns at
    // once without suspending.
    val dispatched = completion.intercepted() as? r80.h_2
        ?: return@suspendCoroutineUninterceptedOrReturn Unit
    val dispatcher = dispatched.d
    // When dispatcher.y(context) is true, the continuation gets f and c set and is handed to
    // dispatcher.x, and the caller suspends.
    val result: Any = if (dispatcher.y(context)) {
        dispatched.f = Unit
        dispatched.c = 1
        dispatcher.x(context, dispatched)
        COROUTINE_SUSPENDED
    } else {
        val yieldContext = m80.l2_2(m80.l2_2.c)
        dispatched.f = Unit
        dispatched.c = 1
        dispatcher.x(context + yieldContext, dispatched)
        if (yieldContext.b) {
            // the dispatcher was unconfined: run the continuation on the current event loop
            val eventLoop = m80.c2_2.a()
            val queue = eventLoop.e
            // With an empty or missing queue there is nothing to run, so the function returns
            // without suspending.
            if (queue == null || queue.isEmpty()) {
                Unit
            } else if (!eventLoop.E()) {
                eventLoop.D(true)
                try {
                    dispatched.run()
                    while (eventLoop.G()) {
                    }
                } catch (e: Throwable) {
                    dispatched.h(e, null)
                } finally {
                    eventLoop.A(true)
                }
                Unit
            } else {
                dispatched.f = Unit
                dispatched.c = 1
                eventLoop.B(dispatched)
                COROUTINE_SUSPENDED
            }
        } else {
            COROUTINE_SUSPENDED
        }
    }
    if (result === COROUTINE_SUSPENDED) result else Unit
}

/**
 * Returns the copied file path for the given sourceFilePath in the desired destinationDir
 */
fun copyFileToDir(context: Context, sourceFilePath: String?, destinationDir: String?): String? {
    // A null source or destination gives null, with no copy attempted.
    if (sourceFilePath == null || destinationDir == null) {
        return null
    }
    try {
        // The destination path is built by plain concatenation, so destinationDir must end with a
        // separator. For example, "/data/files/" with source ".../a.jpg" gives
        // "/data/files/a.jpg".
        val copiedFile = File(
            destinationDir + Uri.parse(sourceFilePath).lastPathSegment,
        )
        val copiedFileParentDir: File? = copiedFile.parentFile
        // Without a parent directory no copy is made, and the original path is returned.
        if (copiedFileParentDir == null) {
            return sourceFilePath
        }
        if (!copiedFileParentDir.exists()) {
            copiedFileParentDir.mkdirs()
        }
        copiedFile.createNewFile()
        com.instabug.library.internal.storage.DiskUtils.copyFromUriIntoFile(
            context,
            Uri.fromFile(File(sourceFilePath)),
            copiedFile,
        )
        // After the copy, a task built from the source path is passed to b00.c_2.h before the new
        // absolute path is returned. An IOException instead falls through and returns the source
        // path.
        b00.c_2.h(ex.b_2(sourceFilePath, 0))

        return copiedFile.absolutePath
    } catch (e: IOException) {
        com.instabug.library.util.InstabugSDKLogger.w("IBG-Core", "Something went wrong while copying the file")
    }
    return sourceFilePath
}

/**
 * Starts every animator in the list at the same time. The set is given a copy of the array made
 * from the list.
 */
fun ArrayList<Animator>.toAnimatorSet(): AnimatorSet {
    val animSet = AnimatorSet()
    val animators = toTypedArray()
    animSet.playTogether(*animators.copyOf())
    return animSet
}
