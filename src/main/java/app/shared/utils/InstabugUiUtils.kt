/*
 * Gathers standalone helpers: Android resource, locale and directory utilities, a cached keystore
 * key, converters from navigator horizon types to app models, IPv6 and hostname canonicalization,
 * coroutine-context plumbing, a JSON builder, survey condition checks, and Compose screens and
 * widgets. The only shared state is a few top-level caches, such as encryptionKey and imageIcon,
 * which are filled on first use and reused afterwards. toCanonicalHost calls decodeIpv6 for input
 * containing a colon, the sub-directory helpers build on getInstabugInternalDirectory, and Dialog
 * lays out its content through DialogLayout. The file-level suppression lets the code reach
 * library members that are not public, such as DialogWrapper and internal coroutine classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.shared.utils

import account.DecathlonAccountContent
import account.DecathlonAccountTopBar
import account.handleAccountNavigation
import android.app.Activity
import android.content.Context
import android.os.Environment
import android.os.LocaleList
import android.security.keystore.KeyGenParameterSpec
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.getAndroidTypefaceStyle
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.intl.LocaleListHelperMethods
import androidx.compose.ui.text.platform.URLSpanCache
import androidx.compose.ui.text.platform.extensions.setColor
import androidx.compose.ui.text.platform.extensions.setFontSize
import androidx.compose.ui.text.platform.extensions.setSpan
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import appinfo.AppInfo
import bottomsheet.AppBottomSheetScaffold
import button.IconButtonColors
import button.IconButtonLayout
import button.IconButtonState
import button.PrimaryButton
import button.defaultButtonColors
import button.defaultIconButtonColors
import buttons.ActionButtonsRow
import buttons.PrimaryActionButton
import buttons.SecondaryActionButton
import com.torrodex.outdoor.profile.ui.decathlon.DecathlonAccountViewModel
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel
import com.torrodex.quechuafinder.R
import com.instabug.library.encryption.StaticKeyProvider
import com.mapbox.navigator.ElectronicHorizonEdge
import com.mapbox.navigator.Gate
import com.mapbox.navigator.Position
import com.mapbox.navigator.RoadObjectType
import common.NavigationIcon
import common.getUserAttributes
import components.SectionTitle
import components.rememberAppSheetState
import components.reportNonFatal
import connectivity.ConnectivityStatus
import container.FieldContainer
import core.RouteSheetLoadingScreen
import core.SdkLogger
import core.UserEventCounter
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import app.horizon.model.EHorizonEdge
import app.horizon.model.EHorizonGraphPosition
import gate.RoadObjectGate
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.security.Key
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.crypto.KeyGenerator
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.UndispatchedMarker
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ThrowingCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonImpl
import kotlinx.serialization.json.internal.PolymorphismValidator
import kotlinx.serialization.modules.EmptySerializersModule
import keystore.KeyStoreHolder
import mapnode.MapApplier
import mapping.ModelMapper
import mapscope.DktMapScope
import model.ModelInput
import model.ModelOutput
import navline.NavigationLineNode
import okhttp3.internal.parseHexDigit
import okio.Buffer
import permission.LocationAccuracy
import permission.rememberLocationPermissionState
import placeholder.PlaceholderTexts
import dranovo.DranoVoPosition
import routedetail.DownloadInfo
import routeline.RouteLineOptions
import routeprogress.RouteProgress
import lorreren.LorreRenContent
import lorreren.LorreRenDimens
import lorreren.LorreRenLoaded
import lorreren.LorreRenLoading
import lorreren.LorreRenUiState
import lorreren.handleLorreRenEvents
import sdk.CustomTextKey
import instabug.core.SdkCore
import sheet.SheetPosition
import sport.Sport
import surveys.Condition
import texts.ExpandableText
import theme.LocalAppColors
import theme.LocalAppTypography
import toast.LocalToastHostState
import toast.rememberToastHostState
import tracking.SportList
import tracking.StartTrackingButton
import tracking.TrackingSheetDefaults

/**
 * Process-wide cache for getEncryptionKey. It stays null until that function first runs. It then
 * holds either the keystore key or the fallback value, and later calls return it unchanged.
 */
var encryptionKey: Key? = null

var cachedImageBitmap: ImageBitmap? = null

var cachedCanvas: Canvas? = null

var cachedDrawScope: CanvasDrawScope? = null

var cachedVector: ImageVector? = null

/**
 * Returns true only when all eight radius components equal the top-left x radius, meaning every
 * corner is circular and all four are identical. Example: four corners of CornerRadius(8f, 8f)
 * give true, while a single corner of (8f, 4f) gives false because its y differs. The comparison
 * uses exact float equality, so 8f and 8.0001f count as different.
 */
fun isUniformCornerRadius(roundRect: RoundRect): Boolean {
    val topLeft = roundRect.topLeftCornerRadius
    val topRight = roundRect.topRightCornerRadius
    val bottomRight = roundRect.bottomRightCornerRadius
    val bottomLeft = roundRect.bottomLeftCornerRadius
    return topLeft.x == topLeft.y &&
        topLeft.x == topRight.x && topLeft.x == topRight.y &&
        topLeft.x == bottomRight.x && topLeft.x == bottomRight.y &&
        topLeft.x == bottomLeft.x && topLeft.x == bottomLeft.y
}

/**
 * Tries two ways to read a string in a given locale. First it builds a configuration context for
 * the locale and reads the text there; any exception is logged and resets the result to null. Only
 * then does the fallback run, which swaps the locale on the shared Resources, reads the string and
 * restores the locale. With a null context the function returns an empty string.
 */
fun getLocalizedString(resId: Int, context: Context?, locale: Locale, vararg args: Any?): String? {
    val string: String?
    var result: String? = null
    if (context != null) {
        try {
            // Copying the configuration leaves the context's own resources untouched, so only the
            // derived context sees the new locale.
            val newConfig = android.content.res.Configuration(context.resources.configuration)
            newConfig.setLocale(locale)
            result = context.createConfigurationContext(newConfig)?.getText(resId)?.toString()
            if (args != null && result != null) {
                result = String.format(result, *args)
            }
        } catch (e: Exception) {
            SdkLogger.e("IBG-Core", "Error: ${e.message} while getting localized string")
            result = null
        }
    }
    // The fallback changes the live Resources configuration. The original locale must therefore be
    // restored right after the read, because any other reader of these Resources would see the
    // swapped locale in between.
    if (result == null) {
        if (context != null) {
            val resources = context.resources
            val config = resources.configuration
            val originalLocale = config.locale
            config.locale = locale
            resources.updateConfiguration(config, null)
            string = resources.getString(resId)
            config.locale = originalLocale
            resources.updateConfiguration(config, null)
        } else {
            string = null
        }

        if (string == null) {
            // With no context there is nothing to read, so an empty string is returned rather than
            // null.
            if (context == null) return ""
            result = context.getString(resId)
            if (args != null) {
                result = String.format(result, *args)
            }
        } else {
            result = if (args != null) {
                String.format(string, *args)
            } else {
                string
            }
        }
    }
    return result
}

/**
 * Recursively converts a horizon edge, and every edge reachable through its out list, into an
 * EHorizonEdge tree. The child list is handed to the parent before it is filled, so the parent
 * returned at the end already holds every converted child in the original order. A leaf with an
 * empty out list yields an edge with no children. The recursion depth equals the depth of the
 * tree.
 */
fun convertEdge(electronicHorizonEdge: ElectronicHorizonEdge): EHorizonEdge {
    val subEdges = ArrayList<EHorizonEdge>()
    val edge = EHorizonEdge(
        electronicHorizonEdge.id,
        electronicHorizonEdge.level,
        electronicHorizonEdge.probability,
        subEdges
    )
    val electronicHorizonSubEdges = electronicHorizonEdge.out
    for (electronicHorizonSubEdge in electronicHorizonSubEdges) {
        val subEdge = convertEdge(electronicHorizonSubEdge)
        subEdges.add(subEdge)
    }
    return edge
}

/**
 * Converts each gate in order and maps its position through convertPosition. The result is a
 * read-only copy, so callers cannot add to it. An empty input gives an empty list.
 */
fun convertGates(gates: List<Gate>): List<RoadObjectGate> {
    val convertedGates = ArrayList<RoadObjectGate>(gates.size)
    for (gate in gates) {
        convertedGates.add(
            RoadObjectGate(
                gate.id,
                convertPosition(gate.position),
                gate.probability,
                gate.distance
            )
        )
    }

    return convertedGates.toList()
}

/**
 * Splits the navigator position into its graph part, which holds the edge id and the percentAlong
 * value, and its coordinate, which is passed on unchanged.
 */
fun convertPosition(position: Position): DranoVoPosition {
    return DranoVoPosition(
        EHorizonGraphPosition(
            position.position.edgeId,
            position.position.percentAlong
        ),
        position.coordinate
    )
}

/**
 * Applies the same mapping as convertPosition to each element. Unlike convertGates, it returns the
 * mutable ArrayList itself, pre-sized to the input length.
 */
fun convertPositions(value: List<Position>): ArrayList<DranoVoPosition> {
    val convertedList = ArrayList<DranoVoPosition>(value.size)
    for (position in value) {
        val convertedPosition = convertPosition(position)
        convertedList.add(convertedPosition)
    }

    return convertedList
}

/**
 * Resolves a named folder under the internal instabug directory. When the folder does not exist
 * yet, it creates it together with a .nomedia marker so the Android media scanner skips its
 * contents. The marker is written only on that first creation. A failure to create the marker is
 * printed, and the folder is still returned.
 */
fun getSubDirectory(context: Context?, directory: String): File {
    val file = File(getInstabugInternalDirectory(context).toString() + "/" + directory + "/")

    if (!file.exists()) {
        file.mkdirs()

        val noMedia = File(file, ".nomedia")
        try {
            noMedia.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return file
}

/**
 * Translates each RoadObjectType into a distinct integer code from 0 to 12. The when has no else
 * branch, so a new enum entry makes this fail to compile until it is mapped here. Changing a
 * number changes the code that every caller receives for that type.
 */
fun mapDranoVoType(type: RoadObjectType): Int {
    return when (type) {
        RoadObjectType.BRIDGE -> 6
        RoadObjectType.BORDER_CROSSING -> 2
        RoadObjectType.TOLL_COLLECTION_POINT -> 1
        RoadObjectType.INCIDENT -> 0
        RoadObjectType.RESTRICTED_AREA -> 4
        RoadObjectType.TUNNEL -> 3
        RoadObjectType.SERVICE_AREA -> 5
        RoadObjectType.CUSTOM -> 7
        RoadObjectType.RAILWAY_CROSSING -> 8
        RoadObjectType.IC -> 9
        RoadObjectType.JCT -> 10
        RoadObjectType.NOTIFICATION -> 11
        RoadObjectType.MERGING_AREA -> 12
    }
}

fun getInstabugDirectory(context: Context?): File? {
    // A null context is replaced by SdkCore's context, but only once SdkCore.isBuilt() is true.
    // Otherwise the null carries through and the function returns null.
    val cnt = if (context == null && SdkCore.isBuilt()) SdkCore.getContext() else context

    if (cnt == null) return null

    var directoryPath = ""

    // External app storage is used only when it exists and is mounted; otherwise the private files
    // directory is chosen. The second getExternalFilesDir call can still return null, and the
    // NullPointerException catch turns that case into the same internal fallback.
    if (cnt.getExternalFilesDir(null) == null || Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
        directoryPath = cnt.filesDir.absolutePath
    } else {
        try {
            directoryPath = cnt.getExternalFilesDir(null)!!.absolutePath
        } catch (e: NullPointerException) {
            directoryPath = cnt.filesDir.absolutePath
        }
    }

    // Follows the same create-once logic as the other directory helpers. The folder and its
    // .nomedia marker are created only when the folder is missing, and an IOException on the
    // marker is printed and ignored.
    val file = File("$directoryPath/instabug/")
    if (!file.exists()) {
        file.mkdirs()

        val noMedia = File(file, ".nomedia")
        try {
            noMedia.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return file
}

/**
 * Works like getInstabugDirectory but always uses the app's private files directory, so the path
 * does not depend on the state of external storage. It returns null when no context is given and
 * SdkCore is not built or provides none.
 */
fun getInstabugInternalDirectory(context: Context?): File? {
    val contextToUse =
        if (context == null && SdkCore.isBuilt())
            SdkCore.getContext()
        else
            context

    if (contextToUse == null) return null

    val directoryPath = contextToUse.filesDir.absolutePath
    val file = File("$directoryPath/instabug/")
    if (!file.exists()) {
        file.mkdirs()
        val noMedia = File(file, ".nomedia")
        try {
            noMedia.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return file
}

/**
 * Builds the auto_recording folder under the internal instabug directory. On first use it creates
 * the folder with a .nomedia marker; later calls return the existing folder without touching it.
 */
fun getAutoRecordingDirectory(context: Context?): File {
    val file = File(
        getInstabugInternalDirectory(context)
            .toString() + "/auto_recording/"
    )

    if (!file.exists()) {
        file.mkdirs()

        val noMedia = File(file, ".nomedia")
        try {
            noMedia.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return file
}

/**
 * Only computes a path; no file is created. The timestamp is precise to the millisecond, and
 * Locale.ENGLISH keeps the digits ASCII whatever the device locale. The fixed-width names
 * therefore sort chronologically, and two calls within the same millisecond produce the same name.
 */
fun createAutoRecordingFile(context: Context?): File {
    val recordingStorageDir = getAutoRecordingDirectory(context)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss.SSS", Locale.ENGLISH)
    val fileName = "auto-recording-" + dateFormat.format(Date()) + ".mp4"
    return File(recordingStorageDir, fileName)
}

/**
 * Deletes depth-first: children are removed before their directory because File.delete fails on a
 * non-empty directory. listFiles returns null when the directory cannot be read, and the directory
 * delete is still attempted in that case. The return values of delete are ignored, so partial
 * failures go unreported.
 */
fun deleteRecursively(fileOrDirectory: File) {
    if (fileOrDirectory.isDirectory) {
        val children = fileOrDirectory.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                deleteRecursively(child)
            }
        }

        fileOrDirectory.delete()
        return
    }
    fileOrDirectory.delete()
}

/**
 * Returns the single coroutine scope stored on the lifecycle and creates it at most once, even
 * when several threads race. Each pass reads the stored reference; if it is empty, the pass builds
 * a candidate and tries to install it with compareAndSet. A pass that loses the race discards its
 * candidate and loops to return the winner's scope, so every caller gets the same instance.
 */
fun getLifecycleScope(lifecycleOwner: LifecycleOwner): LifecycleCoroutineScopeImpl {
    val lifecycle = lifecycleOwner.lifecycle

    while (true) {
        val existing = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) return existing

        // SupervisorJob keeps one failing child from cancelling its siblings. Main.immediate runs
        // work without re-dispatching when the caller is already on the main thread.
        val newScope = LifecycleCoroutineScopeImpl(
            lifecycle, SupervisorJob() + Dispatchers.Main.immediate
        )

        if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
            // Observe the lifecycle from the main thread so the scope is cancelled once it is destroyed.
            newScope.launch(Dispatchers.Main.immediate) {
                // A state below INITIALIZED can only be DESTROYED. In that case there is nothing
                // left to observe, so the scope's job is cancelled at once.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(newScope)
                } else {
                    coroutineContext.cancel()
                }
            }
            return newScope
        }
    }
}

/**
 * Cache for the Image getter. It stays null until the first read builds the vector.
 */
var imageIcon: ImageVector? = null

/**
 * Builds a 24 by 24 dp vector made of one black NonZero path with four closed subpaths. It then
 * stores the vector in imageIcon so later reads skip the builder.
 */
val Image: ImageVector
    get() {
        val currentIcon = imageIcon
        if (currentIcon != null) return currentIcon

        return ImageVector.Builder(
            name = "Image",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(4.828f, 21.0f)
                lineTo(4.808f, 21.02f)
                lineTo(4.787f, 21.0f)
                horizontalLineTo(2.992f)
                curveTo(2.7288f, 20.9997f, 2.4765f, 20.895f, 2.2905f, 20.7088f)
                curveTo(2.1045f, 20.5226f, 2.0f, 20.2702f, 2.0f, 20.007f)
                verticalLineTo(3.993f)
                curveTo(2.0018f, 3.7304f, 2.1069f, 3.479f, 2.2925f, 3.2932f)
                curveTo(2.4781f, 3.1074f, 2.7294f, 3.0021f, 2.992f, 3.0f)
                horizontalLineTo(21.008f)
                curveTo(21.556f, 3.0f, 22.0f, 3.445f, 22.0f, 3.993f)
                verticalLineTo(20.007f)
                curveTo(21.9982f, 20.2696f, 21.8931f, 20.521f, 21.7075f, 20.7068f)
                curveTo(21.5219f, 20.8926f, 21.2706f, 20.9979f, 21.008f, 21.0f)
                horizontalLineTo(4.828f)
                close()
                moveTo(20.0f, 15.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(19.0f)
                lineTo(14.0f, 9.0f)
                lineTo(20.0f, 15.0f)
                close()
                moveTo(20.0f, 17.828f)
                lineTo(14.0f, 11.828f)
                lineTo(6.828f, 19.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(17.828f)
                close()
                moveTo(8.0f, 11.0f)
                curveTo(7.4696f, 11.0f, 6.9609f, 10.7893f, 6.5858f, 10.4142f)
                curveTo(6.2107f, 10.0391f, 6.0f, 9.5304f, 6.0f, 9.0f)
                curveTo(6.0f, 8.4696f, 6.2107f, 7.9609f, 6.5858f, 7.5858f)
                curveTo(6.9609f, 7.2107f, 7.4696f, 7.0f, 8.0f, 7.0f)
                curveTo(8.5304f, 7.0f, 9.0391f, 7.2107f, 9.4142f, 7.5858f)
                curveTo(9.7893f, 7.9609f, 10.0f, 8.4696f, 10.0f, 9.0f)
                curveTo(10.0f, 9.5304f, 9.7893f, 10.0391f, 9.4142f, 10.4142f)
                curveTo(9.0391f, 10.7893f, 8.5304f, 11.0f, 8.0f, 11.0f)
                close()
            }
        }.build().also { imageIcon = it }
    }

/**
 * Forwards every element of the channel to the collector. A ThrowingCollector is rejected before
 * anything is read, by rethrowing the exception it carries. When consume is true, the channel is
 * cancelled in finally with the failure cause, or with null after normal completion, whether the
 * loop ended, threw or was cancelled. When consume is false, the channel is left open for other
 * readers.
 */
suspend fun <T> emitAllImpl(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
    if (collector is ThrowingCollector) throw collector.e
    var cause: Throwable? = null
    try {
        for (element in channel) {
            collector.emit(element)
        }
    } catch (e: Throwable) {
        // The cause is kept so finally can pass it to cancelConsumed; the error is then rethrown
        // unchanged.
        cause = e
        throw e
    } finally {
        if (consume) channel.cancelConsumed(cause)
    }
}

/**
 * Merges two coroutine contexts, giving CopyableThreadContextElement entries copy-or-merge
 * behaviour instead of plain replacement. When neither side holds such an element, the result is
 * simply originalContext + appendContext. Otherwise, each copyable element of the original is
 * merged with the element of the same key from appendContext when one exists. If none exists, it
 * is copied for a new coroutine or kept as is. Matched keys are removed from the leftover context
 * so they are not added twice.
 */
fun foldCopies(
    originalContext: CoroutineContext,
    appendContext: CoroutineContext,
    isNewCoroutine: Boolean
): CoroutineContext {
    val hasElementsLeft = originalContext.fold(false) { result, element ->
        result || element is CopyableThreadContextElement<*>
    }
    val hasElementsRight = appendContext.fold(false) { result, element ->
        result || element is CopyableThreadContextElement<*>
    }
    if (!hasElementsLeft && !hasElementsRight) {
        return originalContext + appendContext
    }
    var leftoverContext = appendContext
    val folded = originalContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        if (element !is CopyableThreadContextElement<*>) return@fold result + element
        val newElement = leftoverContext[element.key]
        if (newElement == null) {
            result + if (isNewCoroutine) element.copyForChild() else element
        } else {
            leftoverContext = leftoverContext.minusKey(element.key)
            @Suppress("UNCHECKED_CAST")
            result + (element as CopyableThreadContextElement<Any?>).mergeForChild(newElement)
        }
    }
    // Copyable elements that exist only on the append side still need a fresh copy, while other
    // elements pass through unchanged. Adding folded + leftoverContext last lets leftover entries
    // override non-copyable entries of the same key from the original, as plain context addition
    // would.
    if (hasElementsRight) {
        leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            if (element is CopyableThreadContextElement<*>) result + element.copyForChild() else result + element
        }
    }
    return folded + leftoverContext
}

/**
 * Unwraps holders until a GeneratedComponent is reached. A component is cast directly. A
 * GeneratedComponentManager is asked for its component, and the function recurses on that.
 * Anything else throws IllegalStateException. Class.cast throws ClassCastException when the
 * component does not implement the entry point type.
 */
fun <T> getEntryPoint(entryPoint: Class<T>, component: Any): T {
    if (component is GeneratedComponent) {
        return entryPoint.cast(component)
    }
    if (component !is GeneratedComponentManager<*>) {
        throw IllegalStateException(
            String.format(
                "Given component holder %s does not implement %s or %s",
                component.javaClass,
                GeneratedComponent::class.java,
                GeneratedComponentManager::class.java
            )
        )
    }
    return getEntryPoint(entryPoint, component.generatedComponent()!!)
}

/**
 * Uses the platform's locale-based layout direction. For example, an Arabic or Hebrew locale gives
 * true and English gives false.
 */
fun isRtl(locale: Locale): Boolean {
    return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
}

fun createMutableIntState(value: Int): ParcelableSnapshotMutableIntState {
    return ParcelableSnapshotMutableIntState(value)
}

/**
 * Combines the scope and the context with copy semantics for a new coroutine, then makes sure a
 * dispatcher is present. If the result has no ContinuationInterceptor, Dispatchers.Default is
 * added. Example: a scope holding only a Job and a CoroutineName yields Job + name + Default,
 * while a context carrying Dispatchers.Main keeps Main. The identity check skips the addition when
 * the combined context is Default itself.
 */
fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
    val combined = foldCopies(scope.coroutineContext, context, true)
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) {
        combined + Dispatchers.Default
    } else {
        combined
    }
}

/**
 * Saturates instead of wrapping: 3.0e9 returns Int.MAX_VALUE and -3.0e9 returns Int.MIN_VALUE.
 * In-range values use Math.round, which rounds halves upward, so 2.5 gives 3 and -2.5 gives -2.
 * NaN has no integer equivalent and is rejected.
 */
fun roundToInt(value: Double): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return if (value > Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else if (value < Int.MIN_VALUE) {
        Int.MIN_VALUE
    } else {
        Math.round(value).toInt()
    }
}

/**
 * Math.round on a float already returns an Int and saturates at the Int limits, so only NaN needs
 * an explicit check. For example, 1.5f gives 2.
 */
fun roundToInt(value: Float): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * Math.round on a double returns a Long and saturates at Long.MIN_VALUE and Long.MAX_VALUE. NaN is
 * rejected because Math.round would otherwise turn it into 0.
 */
fun roundToLong(value: Double): Long {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * Applies a locale to the activity's resources and to the JVM default locale that formatting APIs
 * use. Layout direction follows the locale, so a right-to-left locale mirrors the layout. With a
 * null locale, only the current configuration is applied again.
 */
fun setLocale(activity: Activity, locale: Locale?) {
    val configuration = activity.resources.configuration
    if (locale != null) {
        configuration.setLocales(LocaleList(locale))
        Locale.setDefault(locale)
        val localeConfiguration = activity.resources.configuration
        localeConfiguration.setLocale(locale)
        localeConfiguration.setLayoutDirection(locale)
        activity.createConfigurationContext(localeConfiguration)
    }
    activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
}

fun mapModel(input: ModelInput): ModelOutput {
    return ModelMapper.instance.map(input)
}

/**
 * Shows a text field with a label above it, inside FieldContainer. Focus is tracked through the
 * field's own remembered interaction source. textColor is applied only to the label.
 */
@Composable
fun LabeledTextField(
    label: String,
    value: String,
    enabled: Boolean,
    minLines: Int,
    textColor: Color,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = false,
    keyboardActions: KeyboardActions = KeyboardActions(),
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    onFocusLost: () -> Unit = {},
    trailingIcon: @Composable () -> Unit = {},
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    FieldContainer(enabled, modifier) {
        Column {
            Text(text = label, color = textColor)
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                singleLine = singleLine,
                minLines = minLines,
                maxLines = maxLines,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                interactionSource = interactionSource,
            )
            trailingIcon()
        }
        // The effect restarts whenever focus changes and calls onFocusLost when focus is false. It
        // also runs on the first composition, so a field that starts unfocused triggers
        // onFocusLost once when it appears.
        LaunchedEffect(isFocused.value) {
            if (!isFocused.value) onFocusLost()
        }
    }
}

/**
 * Converts Compose AnnotatedString styling into Android spans so platform accessibility services
 * receive the same formatting. Each span style is translated on its own range. Afterwards, TTS
 * annotations become TtsSpan objects and URL annotations become spans obtained from urlSpanCache.
 */
@OptIn(ExperimentalTextApi::class)
fun toAccessibilitySpannableString(
    text: AnnotatedString,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    urlSpanCache: URLSpanCache
): SpannableString {
    val spannableString = SpannableString(text.text)
    for (range in text.spanStyles) {
        val style = range.item
        val start = range.start
        val end = range.end
        spannableString.setColor(style.color, start, end)
        spannableString.setFontSize(style.fontSize, density, start, end)
        // An Android typeface style needs both a weight and a style, so when only one is set the
        // other defaults to Normal. For example, Bold alone becomes bold upright.
        if (style.fontWeight != null || style.fontStyle != null) {
            val weight = style.fontWeight ?: FontWeight.Normal
            val fontStyle = style.fontStyle ?: FontStyle.Normal
            spannableString.setSpan(
                StyleSpan(getAndroidTypefaceStyle(weight, fontStyle)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val decoration = style.textDecoration
        if (decoration != null) {
            // A combined decoration such as Underline plus LineThrough sets both spans over the
            // same range.
            if (decoration.contains(TextDecoration.Underline)) {
                spannableString.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (decoration.contains(TextDecoration.LineThrough)) {
                spannableString.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        val geometricTransform = style.textGeometricTransform
        if (geometricTransform != null) {
            spannableString.setSpan(ScaleXSpan(geometricTransform.scaleX), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val localeList = style.localeList
        if (localeList != null) {
            spannableString.setSpan(LocaleListHelperMethods.localeSpan(localeList), start, end)
        }
        if (style.background != Color.Unspecified) {
            spannableString.setSpan(BackgroundColorSpan(style.background.toArgb()), start, end)
        }
    }
    // Annotation ranges are queried over the whole text, from 0 to its length.
    for (range in text.getTtsAnnotations(0, text.length)) {
        val span = when (val annotation = range.item) {
            is VerbatimTtsAnnotation -> TtsSpan.VerbatimBuilder(annotation.verbatim).build()
        }
        spannableString.setSpan(span, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    for (range in text.getUrlAnnotations(0, text.length)) {
        spannableString.setSpan(
            urlSpanCache.toURLSpan(range.item),
            range.start,
            range.end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}

@Composable
fun SportSelectionSheet(
    onSportSelected: (Sport) -> Unit,
    onStartTracking: () -> Unit,
    modifier: Modifier = Modifier,
    selectedSport: Sport? = null,
) {
    // remember keeps a single list instance across recompositions, so SportList always receives
    // the same stable collection.
    val sports = remember {
        persistentListOf(
            Sport.HIKING,
            Sport.HYBRID_BIKE,
            Sport.MOUNTAIN_BIKE,
            Sport.GRAVEL,
            Sport.ROAD_BIKE,
            Sport.SNOWSHOEING
        )
    }
    // The height limit is recomputed only when the configuration changes, for example on rotation.
    // An 800 dp tall screen gives a 320 dp limit.
    val configuration = LocalConfiguration.current
    // The sheet may take up to 40% of the screen height.
    val sheetMaxHeight = remember(configuration) { (configuration.screenHeightDp * 0.4).toFloat().dp }
    // The sheet starts collapsed and holds the sport list. The start button sits in the scaffold's
    // main content.
    AppBottomSheetScaffold(
        modifier = modifier,
        sheetState = rememberAppSheetState(SheetPosition.COLLAPSED),
        header = TrackingSheetDefaults.header,
        sheetContent = { SportList(sheetMaxHeight, sports, selectedSport, onSportSelected) },
        content = { StartTrackingButton(selectedSport, onStartTracking) },
        peekHeight = 150,
    )
}

/**
 * Normalizes a host. Input containing a colon is treated as IPv6, with or without brackets; it is
 * decoded with decodeIpv6 and re-encoded in its shortest form. Other input goes through
 * IDN.toASCII and lowercasing, and is rejected if it contains control characters, non-ASCII
 * characters or delimiter characters. Any invalid input returns null. Example: "[0:0:0:0:0:0:0:1]"
 * becomes "::1" and "Example.COM" becomes "example.com".
 */
fun toCanonicalHost(host: String): String? {
    if (host.contains(":")) {
        val inetAddress = if (host.startsWith("[") && host.endsWith("]")) {
            decodeIpv6(host, 1, host.length - 1)
        } else {
            decodeIpv6(host, 0, host.length)
        }
        if (inetAddress == null) return null
        val address = inetAddress.address
        if (address.size == 16) {
            // Find the longest run of zero groups so it can be collapsed to "::".
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            while (i < address.size) {
                val currentRunOffset = i
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset
                // Only runs of at least two groups (four bytes) are collapsed, and a tie keeps the
                // first run. Example: 1:0:0:2:0:0:0:3 has runs of 4 and 6 bytes, so the second run
                // becomes "::", giving "1:0:0:2::3".
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                i += 2
            }
            val result = Buffer()
            i = 0
            while (i < address.size) {
                // At the collapsed run, one colon is written here and the next group adds its own
                // separator colon, which together form "::". A run that reaches the end needs a
                // second colon written here, because no group follows it.
                if (i == longestRunOffset) {
                    result.writeByte(':'.code)
                    i += longestRunLength
                    if (i == 16) result.writeByte(':'.code)
                } else {
                    if (i > 0) result.writeByte(':'.code)
                    val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                    // Groups are printed as lowercase hex without leading zeros. For example,
                    // bytes 0x0d and 0x0b become "d0b".
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            return result.readUtf8()
        }
        if (address.size != 4) {
            throw AssertionError("Invalid IPv6 address: '$host'")
        }
        return inetAddress.hostAddress
    }

    try {
        // Converts international labels to their ASCII form and lowercases with Locale.US, so the
        // result does not depend on the device locale, as in the Turkish dotless i case.
        val result = IDN.toASCII(host).lowercase(Locale.US)
        if (result.isEmpty()) return null
        for (i in 0 until result.length) {
            val c = result[i]
            // Any character at or below 0x1f, at or above 0x7f, or in the listed set of
            // delimiters, such as space, slash or '@', makes the host invalid.
            if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                return null
            }
        }
        return result
    } catch (_: IllegalArgumentException) {
        return null
    }
}

/**
 * Convenience overload that creates a Transition keyed on targetState, labelled for tooling, and
 * passes it to the Transition.Crossfade extension.
 */
@Composable
fun <T> Crossfade(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    label: String = "Crossfade",
    content: @Composable (T) -> Unit
) {
    val transition = updateTransition(targetState, label)
    transition.Crossfade(modifier, animationSpec, content = content)
}

/**
 * Adds the element if it is absent or removes it if it is present, and returns a new persistent
 * set. The receiver is not changed. Example: {a, b}.toggle(b) gives {a}, and {a}.toggle(c) gives
 * {a, c}.
 */
fun <T> PersistentSet<T>.toggle(element: T): PersistentSet<T> {
    val updated = if (contains(element)) {
        (this as Set<T>).minus(element)
    } else {
        (this as Set<T>).plus(element)
    }
    return updated.toPersistentSet()
}

/**
 * Keeps every state that is still fading in or out in currentlyVisible and draws each one stacked
 * in a Box. Alpha animates to 1 for the target state and to 0 for the others. contentMap holds one
 * composable per visible state and is rebuilt whenever a new target arrives, so its closures
 * capture the current list.
 */
@Composable
fun <T> Transition<T>.Crossfade(
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    contentKey: (targetState: T) -> Any? = { it },
    content: @Composable (targetState: T) -> Unit
) {
    val currentlyVisible = remember { mutableStateListOf<T>().apply { add(currentState) } }
    val contentMap = remember { mutableMapOf<T, @Composable () -> Unit>() }
    // Once the transition has settled, states left over from earlier targets are dropped and the
    // map is cleared. This forces the rebuild below, so only the target is shown.
    if (currentState == targetState) {
        if (currentlyVisible.size != 1 || currentlyVisible[0] != targetState) {
            currentlyVisible.removeAll { it != targetState }
            contentMap.clear()
        }
    }
    if (!contentMap.containsKey(targetState)) {
        // A new target replaces, in place, a visible state that has the same contentKey instead of
        // being appended, so its composition is kept and it does not fade. Example with the
        // default key: switching from A to B appends B, giving [A, B]; A then fades out while B
        // fades in.
        val replacementId = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(targetState) }
        if (replacementId == -1) {
            currentlyVisible.add(targetState)
        } else {
            currentlyVisible[replacementId] = targetState
        }
        contentMap.clear()
        for (index in 0 until currentlyVisible.size) {
            val stateForContent = currentlyVisible[index]
            contentMap[stateForContent] = {
                val alpha by animateFloat(transitionSpec = { animationSpec }) {
                    if (it == stateForContent) 1f else 0f
                }
                Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                    content(stateForContent)
                }
            }
        }
    }
    Box(modifier) {
        for (index in 0 until currentlyVisible.size) {
            val stateForContent = currentlyVisible[index]
            // key ties each child's composition to its contentKey, so reordering or replacing list
            // entries does not move remembered state between children.
            key(contentKey(stateForContent)) {
                contentMap[stateForContent]?.invoke()
            }
        }
    }
}

/**
 * Looks for an UndispatchedCoroutine above this continuation and records on it the thread context
 * to restore later. Nothing happens unless the continuation is a stack frame and the context
 * carries UndispatchedMarker. The walk climbs callerFrame links and stops at the first
 * UndispatchedCoroutine. It gives up at a DispatchedCoroutine or when the chain ends. When a
 * coroutine is found, the context and oldValue are saved on it and it is returned; otherwise the
 * result is null.
 */
fun updateUndispatchedCompletion(
    continuation: Continuation<*>,
    context: CoroutineContext,
    oldValue: Any?
): UndispatchedCoroutine<*>? {
    if (continuation !is CoroutineStackFrame) return null
    if (context[UndispatchedMarker] == null) return null
    var completion: UndispatchedCoroutine<*>? = null
    var frame: CoroutineStackFrame = continuation
    while (frame !is DispatchedCoroutine<*>) {
        frame = frame.callerFrame ?: break
        if (frame is UndispatchedCoroutine<*>) {
            completion = frame
            break
        }
    }
    completion?.saveThreadContext(context, oldValue)
    return completion
}

@Composable
fun DecathlonAccountScreen(
    openRemoveAccount: (String) -> Unit,
    openManageThirdPartyAccess: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DecathlonAccountViewModel = hiltViewModel(),
) {
    // The context is read during composition and captured by the effect. The effect is keyed on
    // the view model, so the navigation handler runs once per view model instance and is cancelled
    // when the screen leaves composition.
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        handleAccountNavigation(viewModel, onBack, openRemoveAccount, context, openManageThirdPartyAccess)
    }
    Scaffold(
        modifier = modifier,
        topBar = { DecathlonAccountTopBar(viewModel) },
        content = { DecathlonAccountContent(viewModel) },
    )
}

@Composable
fun Dialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    // DialogWrapper is created once per view and density. Later changes to onDismissRequest,
    // properties and layout direction are passed through updateParameters instead of recreating
    // the window.
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val composition = rememberCompositionContext()
    // rememberUpdatedState lets the dialog's content always call the latest lambda, even though
    // setContent runs only once per wrapper.
    val currentContent by rememberUpdatedState(content)
    // rememberSaveable keeps the same id across configuration changes, so DialogWrapper receives
    // the same id after the activity is recreated.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    val dialog = remember(view, density) {
        DialogWrapper(onDismissRequest, properties, view, layoutDirection, density, dialogId).apply {
            setContent(composition) {
                DialogLayout(Modifier.semantics { dialog() }) {
                    currentContent()
                }
            }
        }
    }
    // Showing the dialog in the effect ties the window to composition. The window appears when the
    // dialog enters composition. It is dismissed, and its inner composition disposed, when the
    // dialog leaves composition or when a change of view or density creates a new wrapper.
    DisposableEffect(dialog) {
        dialog.show()
        onDispose {
            dialog.dismiss()
            dialog.disposeComposition()
        }
    }
    // SideEffect runs after every successful recomposition, so the wrapper only receives
    // parameters from compositions that were applied.
    SideEffect {
        dialog.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}

@Composable
fun DktMapScope.DktNavigationLine(
    routes: ImmutableCollection<*>,
    lineOptions: RouteLineOptions,
    routeProgress: RouteProgress,
    routeColor: Color? = null,
    routeCasingColor: Color? = null,
    traveledColor: Color? = null,
    traveledCasingColor: Color? = null,
) {
    // A NavigationLineNode is constructed on every recomposition, but ComposeNode calls the
    // factory only when the node is first inserted; after that, only the update block runs.
    // routes, lineOptions and routeProgress are reassigned when they differ from their last
    // values. The four colours reach the node only through its constructor.
    val node = NavigationLineNode(
        this,
        routes,
        lineOptions,
        routeProgress,
        routeColor,
        routeCasingColor,
        traveledColor,
        traveledCasingColor
    )
    ComposeNode<NavigationLineNode, MapApplier>(
        factory = { node },
        update = {
            set(routes) { this.routes = routes }
            set(lineOptions) { this.lineOptions = lineOptions }
            set(routeProgress) { this.routeProgress = routeProgress }
        }
    )
}

/**
 * Builds a Json instance starting from the settings of Json.Default, then validates the builder:
 * array polymorphism cannot be combined with a custom class discriminator, a custom indent
 * requires prettyPrint, and an indent may contain only spaces, tabs, carriage returns and
 * newlines. Example: prettyPrint = true with prettyPrintIndent = "\t" is accepted, while
 * prettyPrint = false with the same indent throws IllegalArgumentException.
 */
fun buildJson(builderAction: JsonBuilder.() -> Unit): Json {
    val from = Json.Default
    val builder = JsonBuilder(from)
    val initialConfiguration = from.configuration
    builder.builderAction()
    val prettyPrint = builder.prettyPrint
    val prettyPrintIndent = builder.prettyPrintIndent
    val useArrayPolymorphism = builder.useArrayPolymorphism
    val classDiscriminator = builder.classDiscriminator
    // "type" and four spaces are the builder's default discriminator and indent, so these checks
    // detect values the caller changed.
    if (useArrayPolymorphism && classDiscriminator != "type") {
        throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
    }
    if (!prettyPrint) {
        if (prettyPrintIndent != "    ") {
            throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
        }
    } else if (prettyPrintIndent != "    ") {
        for (c in prettyPrintIndent) {
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                throw IllegalArgumentException(
                    "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had "
                        .plus(prettyPrintIndent)
                )
            }
        }
    }
    val configuration = JsonConfiguration(
        builder.encodeDefaults,
        builder.ignoreUnknownKeys,
        builder.isLenient,
        builder.allowStructuredMapKeys,
        builder.prettyPrint,
        builder.explicitNulls,
        builder.prettyPrintIndent,
        builder.coerceInputValues,
        builder.useArrayPolymorphism,
        builder.classDiscriminator,
        builder.allowSpecialFloatingPointValues,
        builder.useAlternativeNames
    )
    val module = builder.serializersModule
    val json = JsonImpl(configuration, module)
    // Polymorphic registrations in a module that is not equal to EmptySerializersModule() are
    // checked against the discriminator settings, so a conflicting registration throws while the
    // instance is being built.
    if (module != EmptySerializersModule()) {
        module.dumpTo(PolymorphismValidator(configuration.useArrayPolymorphism, configuration.classDiscriminator))
    }
    return json
}

@Composable
fun RouteDescription(description: String, modifier: Modifier = Modifier) {
    // mergeDescendants makes accessibility services read the title and the text as one item. The
    // text stays collapsed to eight lines until it is expanded.
    Column(
        modifier = modifier
            .background(LorreRenDimens.backgroundColor(), RectangleShape)
            .padding(LorreRenDimens.contentPadding)
            .semantics(mergeDescendants = true) {}
    ) {
        SectionTitle(stringResource(R.string.route_screen_description_title))
        ExpandableText(
            text = description,
            style = LorreRenDimens.bodyTextStyle(),
            collapsedMaxLines = 8,
        )
    }
}

@Composable
fun LorreRenScreen(
    state: LorreRenUiState,
    connectivityStatus: ConnectivityStatus,
    isDownloaded: Boolean,
    onBack: () -> Unit,
    openExpandPath: () -> Unit,
    onElevationProfileTouch: () -> Unit,
    closeExpandPath: () -> Unit,
    startRoute: () -> Unit,
    onCheckedDownloadChanged: (Boolean) -> Unit,
    onClickFavorite: (Boolean) -> Unit,
    openMoreReviews: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the loading object and loaded states render anything; any other state leaves the Box
    // empty. The caller's modifier is applied to the Box, so LorreRenContent receives a plain
    // Modifier.
    Box(modifier) {
        if (state == LorreRenLoading) {
            RouteSheetLoadingScreen(onBack = onBack)
        } else if (state is LorreRenLoaded) {
            // Because it sits inside the loaded branch, this effect is active only while a route
            // is loaded, and it restarts whenever downloadInfo changes.
            RouteDownloadEffect(state.route.downloadInfo)
            LorreRenContent(
                state,
                connectivityStatus,
                isDownloaded,
                onBack,
                openExpandPath,
                onElevationProfileTouch,
                closeExpandPath,
                startRoute,
                onCheckedDownloadChanged,
                onClickFavorite,
                openMoreReviews,
                Modifier,
            )
        }
    }
}

@Composable
fun RouteDownloadEffect(downloadInfo: DownloadInfo) {
    val toastHostState = LocalToastHostState.current
    val context = LocalContext.current
    LaunchedEffect(downloadInfo) {
        downloadInfo.errorMessage(context)?.let { toastHostState.show(it) }
    }
}

@Composable
fun LorreRenRoute(
    lorreRenSharedViewModel: LorreRenSharedViewModel,
    onBack: () -> Unit,
    startRoute: (String, String, Boolean, Boolean) -> Unit,
    openLoginBottomSheetDownloadRoute: () -> Unit,
    openLoginBottomSheetStartNavigation: () -> Unit,
    openLoginBottomSheetAddFavoriteNavigation: () -> Unit,
    openDownloadBottomSheet: () -> Unit,
    openDeleteDownloadBottomSheet: () -> Unit,
    openMoreReviews: (String) -> Unit,
    openPermissionCatchup: () -> Unit,
    openGpsSettings: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LorreRenViewModel = hiltViewModel(),
) {
    // The three collected states drive recomposition. The callbacks below read .value when they
    // are called, so they see the latest state rather than a snapshot taken when the lambda was
    // created.
    val uiState = viewModel.uiState.collectAsState()
    val connectivityStatus = viewModel.connectivityStatus.collectAsState()
    val isDownloaded = viewModel.isDownloaded.collectAsState()
    val toastHostState = rememberToastHostState()
    val offlineMessage = stringResource(R.string.default_offline_message)
    // Requests fine location. The result callback passes the current UI state to the view model,
    // and grant or denial is reported to the shared view model. Rationale requests are ignored.
    val locationPermissionState = rememberLocationPermissionState(
        LocationAccuracy.FINE,
        onGranted = { lorreRenSharedViewModel.onLocationPermissionGranted() },
        onResult = { viewModel.onLocationPermissionResult(lorreRenSharedViewModel, uiState.value) },
        onRationale = {},
        onDenied = { lorreRenSharedViewModel.onLocationPermissionDenied() },
    )
    val coroutineScope = rememberCoroutineScope()
    val favoriteAddedMessage = stringResource(R.string.favorite_activity_added_toast)
    val favoriteDeletedMessage = stringResource(R.string.favorite_activity_delete_toast)
    // Runs the action only when online, otherwise shows the offline message.
    val runWhenOnline: (() -> Unit) -> Unit = { action ->
        if (connectivityStatus.value == ConnectivityStatus.ONLINE) {
            action()
        } else {
            coroutineScope.launch { toastHostState.show(offlineMessage) }
        }
    }
    val onStartRoute: () -> Unit = { viewModel.onStartRoute(locationPermissionState) }
    // Keyed on Unit, this loads the route once each time the screen enters composition, using the
    // id held by the shared view model.
    LaunchedEffect(Unit) {
        viewModel.load(lorreRenSharedViewModel.routeId)
    }
    // Restarts on every connectivity change and shows a toast only for OFFLINE; going back online
    // shows nothing. Because it also runs on the first composition, opening the screen while
    // offline shows the message at once.
    LaunchedEffect(connectivityStatus.value) {
        if (connectivityStatus.value == ConnectivityStatus.OFFLINE) {
            toastHostState.show(offlineMessage)
        }
    }
    // Every new UI state is forwarded to the shared view model, starting with the initial one.
    LaunchedEffect(uiState.value) {
        lorreRenSharedViewModel.onLorreRenStateChanged(uiState.value)
    }
    // The event handler starts once and runs for the lifetime of the composition. Its callbacks
    // and strings are captured at launch, so later changes to these parameters do not reach it.
    LaunchedEffect(Unit) {
        handleLorreRenEvents(
            lorreRenSharedViewModel,
            openDeleteDownloadBottomSheet,
            openDownloadBottomSheet,
            openLoginBottomSheetDownloadRoute,
            openLoginBottomSheetStartNavigation,
            openLoginBottomSheetAddFavoriteNavigation,
            startRoute,
            viewModel,
            toastHostState,
            favoriteAddedMessage,
            favoriteDeletedMessage,
            onBack,
            openMoreReviews,
            openPermissionCatchup,
            openGpsSettings,
        )
    }
    // Providing this host lets RouteDownloadEffect, deeper inside LorreRenScreen, show toasts on
    // the same host used here.
    CompositionLocalProvider(LocalToastHostState provides toastHostState) {
        LorreRenScreen(
            state = uiState.value,
            connectivityStatus = connectivityStatus.value,
            isDownloaded = isDownloaded.value,
            onBack = { lorreRenSharedViewModel.onBack() },
            openExpandPath = { viewModel.openExpandPath() },
            onElevationProfileTouch = { viewModel.onElevationProfileTouch() },
            closeExpandPath = { viewModel.closeExpandPath() },
            startRoute = onStartRoute,
            onCheckedDownloadChanged = { checked -> runWhenOnline { viewModel.onCheckedDownloadChanged(checked) } },
            onClickFavorite = { favorite -> runWhenOnline { viewModel.onClickFavorite(favorite) } },
            openMoreReviews = { viewModel.openMoreReviews() },
            modifier = modifier,
        )
    }
}

@Composable
fun StartLorreRenContent(showDownloadTips: Boolean, startRoute: () -> Unit, modifier: Modifier = Modifier) {
    // Download tips appear above the start button only when requested. The full-width button
    // always appears.
    Column(modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
        if (showDownloadTips) {
            Column(Modifier.padding(bottom = 8.dp)) {
                Text(
                    text = stringResource(R.string.go_to_navigation_bottomsheet_tips_download_title),
                    modifier = Modifier.padding(top = 20.dp),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.titleSmall,
                )
                Text(
                    text = stringResource(R.string.go_to_navigation_bottomsheet_tips_download_message),
                    style = LocalAppTypography.current.bodyMedium,
                )
            }
        }
        PrimaryButton.Content(
            text = stringResource(R.string.go_to_navigation_button_start),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            icon = rememberVectorPainter(NavigationIcon),
            colors = PrimaryButton.colors(),
            onClick = startRoute,
        )
    }
}

/**
 * Provides rippleTheme to the button's subtree so only this button's ripple changes, then passes
 * layout, colours and click handling to IconButtonLayout. The default state is remembered at each
 * call site. Default, pressed and disabled elevation are all zero by default.
 */
@Composable
fun AppIconButton(
    icon: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = defaultIconButtonColors(),
    buttonColors: ButtonColors = defaultButtonColors(),
    rippleTheme: RippleTheme = LocalRippleTheme.current,
    state: IconButtonState = remember { IconButtonState(null, null) },
    elevation: ButtonElevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
    onClick: () -> Unit,
) {
    CompositionLocalProvider(LocalRippleTheme provides rippleTheme) {
        IconButtonLayout(
            modifier,
            colors,
            enabled,
            state,
            onClick,
            elevation,
            buttonColors,
            icon,
            contentDescription,
            iconModifier,
        )
    }
}

/**
 * The default title is the library's notification-title format string filled in with the app name,
 * or an empty string when there is no context. The returned text comes from PlaceholderTexts for
 * CHATS_TEAM_STRING_NAME, with this default passed along.
 */
fun getChatsTeamTitle(): String {
    val context = SdkCore.getContext()
    val defaultTitle = if (context == null) {
        ""
    } else {
        String.format(
            context.getString(com.instabug.library.R.string.instabug_str_notification_title),
            AppInfo(context).appName
        )
    }
    return PlaceholderTexts.get(CustomTextKey.CHATS_TEAM_STRING_NAME, defaultTitle)
}

/**
 * Computes the key once and caches it in encryptionKey. When the keystore holder has no store, or
 * the alias is absent, an AES-256 GCM key without padding is generated under that alias;
 * generation errors are logged and reported, not thrown. The key is then read from the store. If
 * no key is found, the result of StaticKeyProvider.a() is cached instead. Errors while reading the
 * keystore propagate as the declared exceptions.
 */
@Throws(KeyStoreException::class, NoSuchAlgorithmException::class, UnrecoverableKeyException::class)
fun getEncryptionKey(): Key? {
    if (encryptionKey == null) {
        val keyStore = KeyStoreHolder.keyStore
        if (keyStore == null || !keyStore.containsAlias("aes_key")) {
            try {
                val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                keyGenerator.init(
                    KeyGenParameterSpec.Builder("aes_key", 3)
                        .setBlockModes("GCM")
                        .setEncryptionPaddings("NoPadding")
                        .setKeySize(256)
                        .setRandomizedEncryptionRequired(false)
                        .build()
                )
                keyGenerator.generateKey()
            } catch (e: Exception) {
                SdkLogger.e("IBG-Core", "Failed to generate encryption key using keystore")
                reportNonFatal(0, "Failed to generate encryption key using keystore", e)
            }
        }
        val key = if (keyStore == null) null else keyStore.getKey("aes_key", KeyStoreHolder.password)
        encryptionKey = key ?: StaticKeyProvider.a()
    }
    return encryptionKey
}

/**
 * Reports the failure as a non-fatal with the condition's text form and logs a warning. Only the
 * report receives the exception itself.
 */
fun logConditionError(condition: Condition, e: NumberFormatException) {
    reportNonFatal(0, "Failed to resolve condition: $condition", e)
    SdkLogger.w("IBG-Surveys", "Failed to resolve condition: $condition")
}

/**
 * Evaluates user-attribute conditions and combines them with "and" or "or". With no conditions,
 * the result is true for "and" and false for any other operator. The first condition sets the
 * result; each later one is combined with AND unless the operator is exactly "or". A null entry
 * counts as a match. Example with "or": results false, true and false give true.
 */
fun checkCustomAttributes(conditions: ArrayList<*>?, conditionsOperator: String): Boolean {
    val size = conditions?.size ?: 0
    SdkLogger.v(
        "IBG-Surveys",
        "checkCustomAttributesConditions(customAttributesConditions: $size, conditionsOperator: $conditionsOperator)"
    )
    var result = conditionsOperator == "and"
    for (i in 0 until size) {
        val condition = conditions!![i] as Condition?
        var matches = true
        if (condition != null) {
            // Attributes are read again for each condition. A missing key fails the condition, and
            // a value that is present is cast to String? before the comparison.
            val attributes = getUserAttributes()
            if (!attributes.containsKey(condition.key) ||
                !checkStringCondition(condition, attributes[condition.key] as String?)
            ) {
                matches = false
            }
        }
        if (i == 0) {
            result = matches
        } else if ("or" == conditionsOperator) {
            result = result or matches
        } else {
            result = result and matches
        }
    }
    return result
}

/**
 * Compares the user's value with the expected value using the condition's operator. The comparison
 * is case-sensitive. A null on either side, a null operator or an unknown operator gives false.
 * Example: with actual value "premium_user" and expected value "premium", contain is true and
 * equal is false.
 */
fun checkStringCondition(condition: Condition, actualValue: String?): Boolean {
    SdkLogger.v("IBG-Surveys", "checkStringCondition(condition: $condition, actualValue: $actualValue)")
    val expectedValue = condition.value
    if (expectedValue != null && actualValue != null) {
        val operator = condition.operator
        if (operator != null) {
            return when (operator) {
                "not_contain" -> !actualValue.contains(expectedValue)
                "equal" -> actualValue == expectedValue
                "contain" -> actualValue.contains(expectedValue)
                "not_equal" -> actualValue != expectedValue
                else -> false
            }
        }
    }
    return false
}

@Composable
fun RouteActionButtons(onFirstAction: () -> Unit, onSecondAction: () -> Unit, modifier: Modifier = Modifier) {
    // The column scrolls, so the buttons stay reachable when space is short. The spacer adds 24 dp
    // above the row.
    Column(modifier.verticalScroll(rememberScrollState())) {
        Spacer(Modifier.padding(top = 24.dp))
        ActionButtonsRow(
            modifier = Modifier.fillMaxWidth(),
            buttons = persistentListOf<@Composable () -> Unit>(
                { PrimaryActionButton(onClick = onFirstAction) },
                { SecondaryActionButton(onClick = onSecondAction) },
            ),
        )
    }
}

@Composable
fun DialogLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}

/**
 * Returns the cursor rectangle in the scroller's coordinate space. The cursor offset is first
 * mapped through the visual transformation; for right-to-left text, the rectangle is then mirrored
 * across the field width. Example with width 200, cursor left 50 and thickness 2 px: left-to-right
 * gives 50 to 52, right-to-left gives 148 to 150. Without a layout result, the rectangle starts
 * from Rect.Zero.
 */
fun getCursorRectInScroller(
    measureScope: MeasureScope,
    cursorOffset: Int,
    transformedText: TransformedText,
    textLayoutResult: TextLayoutResult?,
    rtl: Boolean,
    textFieldWidth: Int
): Rect {
    val cursorRect = if (textLayoutResult != null) {
        textLayoutResult.getCursorRect(transformedText.offsetMapping.originalToTransformed(cursorOffset))
    } else {
        Rect.Zero
    }
    val thickness = with(measureScope) { DefaultCursorThickness.roundToPx() }
    val cursorLeft = if (rtl) textFieldWidth - cursorRect.left - thickness else cursorRect.left
    val cursorRight = if (rtl) textFieldWidth - cursorRect.left else thickness + cursorRect.left
    return Rect(cursorLeft, cursorRect.top, cursorRight, cursorRect.bottom)
}

/**
 * Animates between the full and faded colours. Becoming highlighted takes 500 ms with linear
 * easing; fading takes 200 ms with the default tween easing. The default faded colour is the same
 * colour with zero alpha, so it fades to transparent without changing hue.
 */
@Composable
fun animateHighlightColor(
    highlighted: Boolean,
    color: Color,
    fadedColor: Color = color.copy(alpha = 0f),
): State<Color> {
    return animateColorAsState(
        targetValue = if (!highlighted) fadedColor else color,
        animationSpec = if (highlighted) tween(500, easing = LinearEasing) else tween(200),
    )
}

/**
 * Uses the same combining rules as checkCustomAttributes, but compares logged event counts with
 * integer thresholds. A null list returns the initial value, which is true only for "and". A null
 * condition matches, and a condition missing its value or operator fails. Example: value "3",
 * operator greater_than and count 5 give true; value "three" fails to parse, is reported, and
 * fails the condition.
 */
fun checkUserEvents(conditions: ArrayList<*>?, conditionsOperator: String): Boolean {
    var result = conditionsOperator == "and"
    if (conditions == null) return result
    for (i in 0 until conditions.size) {
        val condition = conditions[i] as Condition?
        var matches = true
        if (condition != null) {
            val key = condition.key
            var eventCount: Int
            // A null key, a reflection failure or a non-Int return all set the count to 0.
            // greater_than with a non-negative value then fails.
            if (key != null) {
                try {
                    // The counter method is private, so it is resolved by name.
                    val getEventCount: Method =
                        UserEventCounter::class.java.getDeclaredMethod("b", String::class.java)
                    getEventCount.isAccessible = true
                    val count = getEventCount.invoke(UserEventCounter.getInstance(), key)
                    eventCount = if (count is Int) count else 0
                } catch (e: Exception) {
                    SdkLogger.e("IBG-Surveys", "" + e.message)
                    eventCount = 0
                }
            } else {
                eventCount = 0
            }
            SdkLogger.v("IBG-Surveys", "checkUserEvent(condition: $condition, actualEventLoggingCount: $eventCount)")
            SdkLogger.v("IBG-Surveys", "checkUserEvent(condition: $condition, actualValue: $eventCount)")
            val value = condition.value
            if (value != null && condition.operator != null) {
                try {
                    val expected = Integer.parseInt(value)
                    matches = when (condition.operator) {
                        "equal" -> eventCount == expected
                        "not_equal" -> eventCount != expected
                        "greater_than" -> eventCount > expected
                        "less_than" -> eventCount < expected
                        else -> false
                    }
                } catch (e: NumberFormatException) {
                    logConditionError(condition, e)
                    matches = false
                }
            } else {
                matches = false
            }
        }
        if (i == 0) {
            result = matches
        } else if (conditionsOperator == "or") {
            result = result or matches
        } else {
            result = result and matches
        }
    }
    return result
}

/**
 * Parses IPv6 text between pos and limit into 16 bytes. b is the next byte to write, compress is
 * the byte index where "::" stands, and groupOffset is the start of the last hex group. Each group
 * must have one to four hex digits. A second "::", or more groups than fit in 16 bytes, returns
 * null. At the end, the bytes after compress move to the end of the array and the gap is
 * zero-filled. Example: "1::2" writes 1 at bytes 0-1 and 2 at bytes 4-5, then shifts 2 to bytes
 * 14-15.
 */
fun decodeIpv6(input: String, pos: Int, limit: Int): InetAddress? {
    val address = ByteArray(16)
    var b = 0
    var compress = -1
    var groupOffset = -1
    var i = pos
    while (i < limit) {
        if (b == address.size) return null

        if (i + 2 <= limit && input.startsWith("::", startIndex = i)) {
            // Compression marker: remember where the zero run starts.
            if (compress != -1) return null
            i += 2
            // b moves past one zero group for the marker itself, so compress points just after
            // that group. When the marker ends the input, the loop stops with no groups after it.
            b += 2
            compress = b
            if (i == limit) break
        } else if (b != 0) {
            if (input.startsWith(":", startIndex = i)) {
                i++
            } else if (input.startsWith(".", startIndex = i)) {
                // Embedded IPv4 suffix: re-read the last group as dotted decimal.
                val addressOffset = b - 2
                var b4 = addressOffset
                var j = groupOffset
                while (j < limit) {
                    if (b4 == address.size) return null
                    if (b4 != addressOffset) {
                        if (input[j] != '.') return null
                        j++
                    }
                    var value = 0
                    val groupStart = j
                    while (j < limit) {
                        val c = input[j]
                        if (c < '0' || c > '9') break
                        // Leading zeros are rejected, so "01" fails while "0" is accepted. Each
                        // part must also be at most 255.
                        if (value == 0 && groupStart != j) return null
                        value = value * 10 + c.code - '0'.code
                        if (value > 255) return null
                        j++
                    }
                    if (j - groupStart == 0) return null
                    address[b4++] = value.toByte()
                }
                if (b4 != b + 2) return null
                b += 2
                break
            } else {
                return null
            }
        }

        var value = 0
        groupOffset = i
        while (i < limit) {
            val hexDigit = parseHexDigit(input[i])
            if (hexDigit == -1) break
            value = (value shl 4) + hexDigit
            i++
        }
        val groupLength = i - groupOffset
        // An empty group, such as a trailing "1:" or a leading ":1", makes the address invalid, as
        // does a group longer than four digits.
        if (groupLength == 0 || groupLength > 4) return null

        address[b++] = (value ushr 8 and 0xff).toByte()
        address[b++] = (value and 0xff).toByte()
    }

    // Without "::", the text must fill all 16 bytes exactly. With it, the bytes written after
    // compress slide to the end and zeros fill the gap.
    if (b != address.size) {
        if (compress == -1) return null
        System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
        Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
    }

    // getByAddress does no lookup when given raw bytes. It may return an Inet4Address for
    // IPv4-mapped input, a case toCanonicalHost handles.
    return InetAddress.getByAddress(address)
}

/**
 * Declares a single abstract select that takes a string and a list of items and returns a list.
 * Subclasses define its behaviour.
 */
abstract class InstabugUiUtils {
    abstract fun select(value: String, items: List<*>): List<*>
}
