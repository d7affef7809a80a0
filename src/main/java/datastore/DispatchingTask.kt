/*
 * Runs one of many unrelated tasks chosen by the integer kind, casting the stored target to the
 * type that task needs. invoke is the single entry point: it handles value-returning kinds itself
 * and hands side-effect kinds to runAction, which returns Unit. Kinds 11, 12 and 26 go to
 * evaluate, and kinds 22 and 24 go to createFlow. The tasks include reserving a DataStore file
 * path, compiling a Room statement, building a SQLite open helper, decoding an image with EXIF
 * orientation and sampling, and building an HTTP user agent. A target of the wrong type for its
 * kind fails with ClassCastException.
 */
package datastore

import actions.PendingAction
import actions.PendingActionImpl
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import callbackowners.CallbackOwner
import com.torrodex.outdoor.create.ui.completion.CompletionViewModel
import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel
import com.torrodex.outdoor.create.ui.tracking.end.TrackingEndBottomSheetViewModel
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import completionui.CompletionUiModel
import controllers.Controller
import flagholders.FlagHolder
import flowmappers.MappedFlow
import flowsources.FlowSource
import flowsources.FlowSourceBlock
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import androidx.lifecycle.savedStateHandlesVM
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import okio.buffer
import livedatasources.LiveDataSource
import routedetails.RouteDetailsArgs
import trackingactions.TrackingLaunchBlock
import trackingendactions.TrackingEndLaunchBlock
import valueholders.ValueHolder

/** Zero-argument callback whose work is chosen by [kind] and applied to [target]. */
public class DispatchingTask(
    public val kind: Int,
    public val target: Any?,
) : () -> Any? {

    public fun createFlow(): Flow<*> {
        val target = this.target
        return when (kind) {
            22 -> {
                val source = target as FlowSource
                kotlinx.coroutines.flow.callbackFlow(FlowSourceBlock(source, null))
            }
            else -> {
                val liveData = ((target as LiveDataSource).model.value as s9.a0_2).c
                // buffer(-1) is Channel.CONFLATED, so a slow collector sees only the newest value
                // from the LiveData and skips the ones in between.
                val flow = kotlinx.coroutines.flow.callbackFlow(androidx.lifecycle.n_2(liveData, null)).buffer(-1)
                MappedFlow(flow, 9)
            }
        }
    }

    /**
     * Kinds 11 and 12 delegate to checks held by the target, and kind 26 reads a flag; a null flag
     * value makes the Boolean cast throw.
     */
    public fun evaluate(): Boolean {
        val target = this.target
        return when (kind) {
            11 -> {
                val check = target as m7.e_2
                check.c.b(check.a, check.b)
            }
            12 -> {
                val check = target as m7.h_2
                check.b.c(check.a)
            }
            else -> (target as FlagHolder).enabled.value as Boolean
        }
    }

    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                val file = (target as DataStoreImpl<*>).produceFile()
                val absolutePath = file.absolutePath
                synchronized(DataStoreImpl.activeFilesLock) {
                    val activeFiles = DataStoreImpl.activeFiles
                    // The duplicate check comes before the add, under the shared lock, so two
                    // stores opening the same absolute path cannot both register; the second one
                    // gets IllegalStateException.
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: " + file +
                            ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            1 -> (target as androidx.lifecycle.ViewModelStoreOwner).savedStateHandlesVM
            2 -> runAction()
            3 -> {
                // Only the first element is examined, so an empty list yields null, and so does a
                // first element of any other type or load type.
                val update = ((target as u4.q0).b.a as u4.u_2).a.b().firstOrNull() as u4.x0_2?
                if (update != null && update is u4.t0_2) {
                    if (update.a == androidx.paging.LoadType.REFRESH) {
                        return update
                    }
                }
                null
            }
            4 -> runAction()
            5 -> runAction()
            6 -> {
                val statement = target as androidx.room.SharedSQLiteStatement
                val sql = statement.createQuery()
                val database = statement.database as androidx.room.RoomDatabase
                // Both assertions run before the statement is compiled, so a call from the main
                // thread or from inside a suspending transaction throws before the database is
                // touched.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                database.openHelper.writableDatabase.compileStatement(sql)
            }
            7 -> {
                val config = target as androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
                val helper: SQLiteOpenHelper
                // With a name and useNoBackupDirectory set, the file goes under noBackupFilesDir by absolute
                // path. Otherwise the name is passed unchanged and may be null.
                if (config.name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = config.context.noBackupFilesDir
                    val file = File(noBackupFilesDir, config.name)
                    helper = androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper(
                        config.context,
                        file.absolutePath,
                        androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder(null),
                        config.callback,
                        config.allowDataLossOnRecovery,
                    )
                } else {
                    helper = androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper(
                        config.context,
                        config.name,
                        androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder(null),
                        config.callback,
                        config.allowDataLossOnRecovery,
                    )
                }
                // Write-ahead logging is set on the new helper before it is returned, so it
                // applies when the database is first opened.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            8 -> (target as g6.p_2).r.value as q6.i_2
            9 -> {
                val decoder = target as h6.e_2
                val options = BitmapFactory.Options()
                val source = decoder.a
                // The wrapper records a read failure in its c field instead of throwing. After
                // each decode pass the code checks that field and rethrows, so a stream error is
                // reported rather than showing up as missing bounds or a null bitmap.
                val exceptionCatchingSource = h6.b_2(source.b())
                val bufferedSource = exceptionCatchingSource.buffer()

                // First pass only reads the image bounds.
                options.inJustDecodeBounds = true
                // peek() reads ahead without consuming, so the later full decode still starts at
                // the first byte.
                BitmapFactory.decodeStream(bufferedSource.peek().B0(), null, options)
                val boundsException = exceptionCatchingSource.c as Exception?
                if (boundsException != null) {
                    throw boundsException
                }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                val exifPolicy = w.j_2.e(decoder.d)
                // Policy 0 never reads EXIF. Policy 1 reads it only for MIME types in h6.k_2.a,
                // and policy 2 always reads it.
                val exifData: h6.h_2 = if (exifPolicy == 0) {
                    h6.h_2.c
                } else if (exifPolicy == 1 && (outMimeType == null || !h6.k_2.a.contains(outMimeType))) {
                    h6.h_2.c
                } else if (exifPolicy == 1 || exifPolicy == 2) {
                    val exif = i4.g_2(h6.i_2(bufferedSource.peek().B0()))
                    val flipAttribute = exif.c("Orientation")
                    val flipOrientation = if (flipAttribute != null) {
                        try {
                            flipAttribute.e(exif.f)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // EXIF orientations 2, 4, 5 and 7 are mirrored. For example, orientation 7
                    // gives flipped true and 90 degrees, while a missing or unparsable tag counts
                    // as 1, which means no flip and 0 degrees.
                    val flipped = flipOrientation == 2 || flipOrientation == 7 ||
                        flipOrientation == 4 || flipOrientation == 5
                    val rotationAttribute = exif.c("Orientation")
                    val rotationOrientation = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.e(exif.f)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    val degrees = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    h6.h_2(flipped, degrees)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                val exifException = exceptionCatchingSource.c as Exception?
                if (exifException != null) {
                    throw exifException
                }

                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val requestOptions = decoder.b
                if (sdkInt >= 26) {
                    val colorSpace = requestOptions.c
                    if (colorSpace != null) {
                        go.h_2.n(options, colorSpace)
                    }
                }
                options.inPremultiplied = requestOptions.h
                var config = requestOptions.b
                val rotationDegrees = exifData.b
                val isFlipped = exifData.a
                // When a flip or rotation will follow and no config was requested, or the
                // requested one matches cu.a_2.e1, ARGB_8888 is used instead.
                if ((isFlipped || rotationDegrees > 0) && (config == null || cu.a_2.e1(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG carries no alpha, so RGB_565 holds the same image at 2 bytes per pixel
                // instead of 4.
                if (requestOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // An RGBA_F16 source reported by the bounds pass stays in F16 unless a HARDWARE
                // config was asked for.
                options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                val metadata = source.a()
                val isResource = metadata is h6.n_2
                val context = requestOptions.a
                val size = requestOptions.d
                // A resource requested at its original size is scaled by density in the last
                // branch; every other source is sized from the bounds read earlier.
                if (!isResource || size != r6.f_2.c) {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        val rotation = exifData.b
                        // For 90 or 270 degrees the stored width and height are swapped, so the
                        // target size is matched against the image as it will be shown.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                        val original = r6.f_2.c
                        val scale = requestOptions.e
                        val dstWidth = if (size == original) srcWidth else u6.e_2.f(size.a, scale)
                        val dstHeight = if (size == original) srcHeight else u6.e_2.f(size.b, scale)
                        val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                        // Example: a source of 3000x4000 with a target of 1000x1000 gives ratios 3
                        // and 4, which round down to powers of two, 2 and 4. Scale mode 0 takes 2
                        // and mode 1 takes 4.
                        var sampleSize = when (w.j_2.e(scale)) {
                            0 -> Math.min(widthSampleSize, heightSampleSize)
                            1 -> Math.max(widthSampleSize, heightSampleSize)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // When the target is larger than the source, the integer ratio is 0 and
                        // highestOneBit gives 0, so the sample size is clamped to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sampled = sampleSize.toDouble()
                        val widthScale = dstWidth / (srcWidth / sampled)
                        val heightScale = dstHeight / (srcHeight / sampled)
                        // Continuing the example, mode 0 with sample 2 gives max(0.667, 0.5) =
                        // 0.667, so the image ends up 1000x1333 and covers the target. Mode 1 with
                        // sample 4 gives min(1.333, 1.0) = 1.0, so the image ends up 750x1000 and
                        // fits inside it.
                        var scaleFactor = when (w.j_2.e(scale)) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With flag f set, the result is never enlarged past the sampled size.
                        if (requestOptions.f && scaleFactor > 1.0) {
                            scaleFactor = 1.0
                        }
                        options.inScaled = scaleFactor != 1.0
                        if (options.inScaled) {
                            // Density ratio produces the remaining scale after sampling.
                            if (scaleFactor > 1.0) {
                                // BitmapFactory scales by inTargetDensity / inDensity. Putting
                                // Int.MAX_VALUE on one side keeps the ratio precise; for 0.667 the
                                // target density becomes about 0.667 × Int.MAX_VALUE.
                                options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                            }
                        }
                    } else {
                        // Bounds of zero or less mean the size is unknown, so the image is decoded
                        // at full size with no scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = true
                    // The resource's own density is mapped to the display's dpi, so BitmapFactory
                    // scales the resource the way the platform would.
                    options.inDensity = (metadata as h6.n_2).b
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                }

                // use closes the buffered source once the full decode finishes, whether or not it
                // succeeds.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(it.B0(), null, options)
                }
                val decodeException = exceptionCatchingSource.c as Exception?
                if (decodeException != null) {
                    throw decodeException
                }
                var bitmap: Bitmap = checkNotNull(decoded) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }
                // The density is set to the display's dpi, so the drawable is not scaled again
                // when it is drawn.
                bitmap.density = context.resources.displayMetrics.densityDpi

                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        // Flip and rotation both pivot on the bitmap's centre, which can leave the
                        // result partly at negative coordinates.
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    val left = bounds.left
                    // Example: a 100x50 bitmap rotated 90° about (50,25) maps to x 25..75 and y
                    // -25..75. Translating by (-25, 25) places it exactly on the new 50x100
                    // canvas.
                    if (left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-left, -bounds.top)
                    }
                    val rotation = exifData.b
                    val transformed = if (rotation == 90 || rotation == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, h6.j_2.a)
                    // The source pixels are freed once they have been drawn, so only the
                    // transformed bitmap may be used after this line.
                    bitmap.recycle()
                    bitmap = transformed
                }

                val drawable = BitmapDrawable(context.resources, bitmap)
                // The result is marked as sampled when it was downsampled or density-scaled,
                // meaning it is not at the source's full resolution.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                h6.f_2(drawable, isSampled)
            }
            10 -> {
                var property = System.getProperty("http.agent")
                val sdkCore = target as com.datadog.android.core.internal.data.upload.DataOkHttpUploader
                // A non-blank system http.agent is used as it is; otherwise a user agent is built
                // from the uploader's version and device fields.
                if (property == null || property.isBlank()) {
                    val version = sdkCore.d
                    val deviceInfo = sdkCore.g
                    property = "Datadog/" + version + " (Linux; U; Android " + deviceInfo.p() + "; " +
                        deviceInfo.n() + " Build/" + deviceInfo.k() + ")"
                }
                property
            }
            11 -> evaluate()
            12 -> evaluate()
            13 -> runAction()
            14 -> runAction()
            15 -> runAction()
            16 -> (target as CompletionViewModel).uiModel.value as CompletionUiModel
            17 -> runAction()
            18 -> runAction()
            19 -> when (kind) {
                19 -> (target as kotlinx.collections.immutable.ImmutableList<*>).size
                else -> (target as androidx.compose.foundation.pager.PagerState).i()
            }
            20 -> runAction()
            // ZipInputStream returns null once no entries remain.
            21 -> (target as ZipInputStream).nextEntry
            22 -> createFlow()
            23 -> {
                val applicationContext = (target as TrackerService).applicationContext
                f3.z0_2(applicationContext)
            }
            24 -> createFlow()
            25 -> {
                // A missing routeId fails with IllegalStateException, and a value that is not a
                // String fails the cast.
                val routeId = (target as androidx.lifecycle.SavedStateHandle).get<Any?>("routeId") as String?
                    ?: error("the routeId can't be null")
                RouteDetailsArgs(routeId)
            }
            26 -> evaluate()
            // Because kind is 27 here, the inner branch for 19 never matches and PagerState.i() is
            // returned.
            27 -> when (kind) {
                19 -> (target as kotlinx.collections.immutable.ImmutableList<*>).size
                else -> (target as androidx.compose.foundation.pager.PagerState).i()
            }
            28 -> (target as ValueHolder).value
            else -> runAction()
        }
    }

    /**
     * Performs the side effect for kinds 2, 4, 5, 13 to 15, 17, 18 and 20, and for any kind invoke
     * does not list. It returns Unit.
     */
    public fun runAction() {
        val target = this.target
        when (kind) {
            2 -> (target as androidx.navigation.NavHostController).o()
            4 -> ((target as m80.s_2) as m80.q1_2).a(null)
            5 -> (target as v4.d_2).l.d(Unit)
            // The callback is read from host.action at call time, so the latest stored function
            // runs; the value must be a zero-argument function.
            13 -> ((target as CallbackOwner).host.action.value as () -> Any?).invoke()
            14 -> (target as Controller).run()
            15 -> ((target as g1.e_2) as g1.f_2).b(1)
            17 -> {
                val model = target as TrackingViewModel
                // Launching in viewModelScope ties the block's lifetime to the ViewModel, so
                // clearing the ViewModel cancels it.
                model.viewModelScope.launch(block = TrackingLaunchBlock(model, null))
            }
            18 -> {
                val model = target as TrackingEndBottomSheetViewModel
                model.viewModelScope.launch(block = TrackingEndLaunchBlock(model, null))
            }
            20 -> {
                val action = (target as PendingAction) as PendingActionImpl
                // The payload is handled before the callback runs, so the callback sees the
                // action's work already done.
                action.handle(action.payload)
                action.callback.invoke()
            }
            else -> {
                // A null target makes this branch do nothing; otherwise it sends HideKeyboard.
                val controller = target as androidx.compose.ui.platform.l1_2?
                if (controller != null) {
                    (controller.a.a as j2.i0_2).a(j2.g0_2.HideKeyboard)
                }
            }
        }
    }
}
