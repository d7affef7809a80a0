/*
 * Collects independent top-level helpers, with no class tying them together. They cover a
 * cost-based look-ahead that picks one of six text encoding modes, rectangle geometry for
 * directional focus search, builders for serialization descriptors and Bundles, SDK preference and
 * feature-flag accessors, file encryption and video trimming, log export from a database, and
 * Compose UI for the profile, splash and end-of-tracking screens. selectEncodingMode relies on the
 * character predicates and countMinimums. isBetterInBeam builds on isInBeam and majorAxisGap.
 * ProfileScreen collects view-model state and hands it to ProfileScreenContent, which renders
 * LoggedOutContent, ProfileContent, ProfileErrorContent or OfflineContent. The SDK helpers read
 * singletons such as SettingsStore, CorePrefs and FeaturesManager, and many fall back to a default
 * when preferences are absent; logLock is the only lock declared here.
 */
package app.logging

import android.content.ComponentCallbacks
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.navOptions
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.room.RoomDatabase
import app.core.ActiveSessionState
import app.core.ColorTheme
import app.core.CoreAccessors
import app.core.CoreDatabase
import app.core.CorePrefs
import app.core.CoreReporting
import app.core.CoreServiceLocator
import app.core.CoreServices
import app.core.DatabaseProvider
import app.core.DecryptFileTask
import app.core.DecryptionResult
import app.core.ExecutorPool
import app.core.FeatureRequestsSettings
import instabug.core.FeatureState
import app.core.FeaturesManager
import app.core.FileUtils
import app.core.NonFatalReporter
import app.core.OpenFeatureRequestsAction
import app.core.PlatformVersion
import app.core.ResourceHelpers
import app.core.ScreenRegistry
import app.core.ScreenTreeWalker
import app.core.SdkSettings
import app.core.SdkSettingsActions
import app.core.Session
import app.core.SessionStateHolder
import app.core.SettingsStore
import app.core.StringKeys
import app.core.SuppressedMethod
import app.core.ThemeSettings
import app.core.TraceHeaderProvider
import app.core.ViewTinting
import app.profile.AppPromotion
import app.profile.ConnectivityStatus
import app.profile.FeatureCarousel
import app.profile.FeatureHighlights
import app.profile.LoginCard
import app.profile.OfflineContent
import app.profile.ProfileData
import app.profile.ProfileUiState
import app.profile.profileItems
import app.route.Difficulty
import app.route.DifficultyEntity
import app.route.download2.DownloadStatus
import app.route.DownloadedRoute
import app.route.ElevationPoint
import app.route.HourRange
import app.route.HourRangeDto
import app.route.Rating
import app.route.RouteDetails
import app.route.RouteDownloadState
import app.route.RouteEntity
import app.route.RouteItem
import app.route.Sport
import app.route.SportEntity
import app.route.TimeFactory
import app.survey.SurveysQuery
import app.tracking.EndTrackingActions
import app.ui.AppButtons
import app.ui.AppLogo
import app.ui.BackButton
import app.ui.FadeHighlightEffect
import app.ui.GalleryImage
import app.ui.HeaderIllustration
import app.ui.HighlightEffect
import app.ui.LocalMessageHost
import app.ui.PageCounter
import app.ui.PlaceholderImage
import app.ui.SheetLayout
import app.ui.theme.AppTheme
import com.torrodex.outdoor.create.ui.tracking.end.TrackingEndBottomSheetViewModel
import com.torrodex.outdoor.profile.ui.home.ProfileViewModel
import com.torrodex.quechuafinder.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import com.instabug.crash.CrashPlugin
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import okio.FileSystem
import okio.Path
import org.json.JSONArray
import org.koin.androidx.compose.koinViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.PrintWriter
import java.io.Reader
import java.io.Serializable
import java.io.StringWriter
import java.net.URLConnection
import java.nio.ByteBuffer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Shared message for every direction helper below; any direction other than 17, 33, 66 or 130
 * throws IllegalArgumentException with this text.
 */
private const val DIRECTION_ERROR =
    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."

@JvmField
var cachedVector: ImageVector? = null

@JvmField
var pagingHolder: v4.k_2? = null

/**
 * Private monitor used only by addLogEntry, so concurrent callers add to CoreServices.logsCache
 * one at a time.
 */
private val logLock = Any()

/**
 * Runs SurveysQuery(0) on the surveys-db-executor and blocks until it returns; a null result
 * becomes a new empty ArrayList, so callers never receive null.
 */
val surveysList: List<Any?>
    get() = ExecutorPool.returnable("surveys-db-executor").executeAndGet(SurveysQuery(0)) as List<Any?>?
        ?: ArrayList()

/**
 * Picks the encoding mode (0..5) that is cheapest for the text that follows [startPos].
 */
fun selectEncodingMode(text: String, startPos: Int, currentMode: Int): Int {
    // position moves only in the final mode 3 and mode 4 checks; the look-ahead loop indexes from
    // position plus charsProcessed instead.
    var position = startPos
    // Starts as currentMode so that when startPos is already at or past the end the look-ahead is
    // skipped and the mode is kept, e.g. startPos 5 on a five-character text in mode 2 returns 2.
    var newMode: Int = currentMode
    if (position < text.length) {
        // Running cost per mode, indexed 0 to 5. Staying in the current mode starts at zero while
        // switching carries an up-front penalty: from mode 0 the others start at 1 (mode 5 at
        // 1.25), otherwise mode 0 starts at 1 and the rest at 2 (mode 5 at 2.25).
        val charCounts: FloatArray
        if (currentMode == 0) {
            charCounts = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
        } else {
            charCounts = floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f)
            // Only the current mode's slot is cleared, e.g. currentMode 3 gives [1, 2, 2, 0, 2,
            // 2.25].
            charCounts[currentMode] = 0.0f
        }
        // mins flags which modes share the smallest rounded cost and counts holds the rounded
        // costs; countMinimums refills both at every decision point, after they are zeroed.
        val mins = ByteArray(6)
        val counts = IntArray(6)
        var charsProcessed = 0
        // Consumes one character per pass; the loop ends only through a break, either at the end
        // of the text or at a decision made after four or more characters.
        while (true) {
            val index = position + charsProcessed
            // Reset on every pass, so an end-of-text tie with no single winner falls back to mode
            // 1.
            newMode = 1
            // End of text reached: the choice is made from the costs accumulated over the whole
            // remaining text.
            if (index == text.length) {
                mins.fill(0)
                counts.fill(0)
                val minimum = countMinimums(charCounts, counts, mins)
                var minCount = 0
                for (i in 0 until 6) {
                    minCount += mins[i]
                }
                // Mode 0 wins any tie for the minimum. Example: "AB" from mode 0 rounds to [2, 3,
                // 4, 3, 3, 4], counts[0] equals the minimum 2, and 0 is returned.
                if (counts[0] == minimum) {
                    newMode = 0
                    break
                }
                // When exactly one mode is cheapest the checks run in the order 5, 4, 2, 3; if
                // that single mode is 1 none of them match and newMode stays 1.
                if (minCount == 1) {
                    if (mins[5] > 0) {
                        newMode = 5
                        break
                    }
                    if (mins[4] > 0) {
                        newMode = 4
                        break
                    }
                    if (mins[2] > 0) {
                        newMode = 2
                        break
                    }
                    if (mins[3] > 0) {
                        newMode = 3
                    }
                }
                break
            }
            // charsProcessed is incremented before costs are added, so the four-character
            // threshold below counts this character.
            val c = text[index]
            charsProcessed++
            if (isDigitChar(c)) {
                charCounts[0] += 0.5f
            } else if (isExtendedAsciiChar(c)) {
                charCounts[0] = ceil(charCounts[0]) + 2.0f
            } else {
                charCounts[0] = ceil(charCounts[0]) + 1.0f
            }
            // Modes 1 and 2 charge two thirds of a unit for their own character set
            // (isUpperAlphanumeric or isLowerAlphanumeric), 8/3 for an extended character and 4/3
            // for anything else.
            if (isUpperAlphanumeric(c)) {
                charCounts[1] += 0.6666667f
            } else if (isExtendedAsciiChar(c)) {
                charCounts[1] += 2.6666667f
            } else {
                charCounts[1] += 1.3333334f
            }
            if (isLowerAlphanumeric(c)) {
                charCounts[2] += 0.6666667f
            } else if (isExtendedAsciiChar(c)) {
                charCounts[2] += 2.6666667f
            } else {
                charCounts[2] += 1.3333334f
            }
            // Mode 3 is cheap only for isX12Char characters; others cost 10/3, or 13/3 when
            // extended.
            if (isX12Char(c)) {
                charCounts[3] += 0.6666667f
            } else if (isExtendedAsciiChar(c)) {
                charCounts[3] += 4.3333335f
            } else {
                charCounts[3] += 3.3333333f
            }
            // Mode 4 charges 0.75 per isEdifactChar character and 3.25 or 4.25 otherwise; mode 5
            // below costs a flat 1 per character whatever it is.
            if (isEdifactChar(c)) {
                charCounts[4] += 0.75f
            } else if (isExtendedAsciiChar(c)) {
                charCounts[4] += 4.25f
            } else {
                charCounts[4] += 3.25f
            }
            charCounts[5] += 1.0f
            // Mid-text decisions start only after four characters. Example: "1234" from mode 0
            // rounds to [2, 4, 4, 4, 4, 6]; 2 is below every other count, so mode 0 is returned.
            if (charsProcessed >= 4) {
                mins.fill(0)
                counts.fill(0)
                countMinimums(charCounts, counts, mins)
                // Mode 0 is taken here only when strictly cheaper than all five other modes.
                if (counts[0] < min(min(counts[5], min(counts[1], min(counts[2], counts[3]))), counts[4])) {
                    newMode = 0
                    break
                }
                // The block is skipped, and mode 5 chosen, when mode 5 is cheaper than mode 0 or
                // more than one unit cheaper than the cheapest of modes 1 to 4.
                if (counts[5] >= counts[0] &&
                    counts[5] + 1 >= min(counts[1], min(counts[2], min(counts[3], counts[4])))
                ) {
                    // Modes 4 and 2 each need a lead of more than one unit over every other mode,
                    // with mode 4 tried first.
                    if (counts[4] + 1 < min(min(counts[5], min(counts[1], min(counts[2], counts[3]))), counts[0])) {
                        newMode = 4
                        break
                    }
                    if (counts[2] + 1 < min(min(counts[5], min(counts[1], min(counts[4], counts[3]))), counts[0])) {
                        newMode = 2
                        break
                    }
                    // When mode 3 lacks that lead, mode 1 is weighed instead; if mode 1 has no
                    // one-unit lead over modes 0, 2, 4 and 5 the loop keeps reading characters.
                    if (counts[3] + 1 >= min(min(counts[5], min(counts[1], min(counts[4], counts[2]))), counts[0])) {
                        if (counts[1] + 1 < min(counts[0], min(counts[5], min(counts[4], counts[2])))) {
                            // Mode 1 wins outright when strictly cheaper than mode 3; when
                            // strictly costlier the loop continues reading.
                            if (counts[1] >= counts[3]) {
                                if (counts[1] != counts[3]) {
                                    continue
                                }
                                // On a tie between modes 1 and 3, the text is scanned from index
                                // position + charsProcessed + 1: meeting '\r', '*' or '>' before
                                // any non-X12 character selects mode 3, anything else selects mode
                                // 1.
                                var x12Found = false
                                for (p in position + charsProcessed + 1 until text.length) {
                                    val next = text[p]
                                    if (next == '\r' || next == '*' || next == '>') {
                                        x12Found = true
                                        break
                                    }
                                    if (!isX12Char(next)) {
                                        break
                                    }
                                }
                                if (!x12Found) {
                                    newMode = 1
                                    break
                                }
                            } else {
                                newMode = 1
                                break
                            }
                        } else {
                            continue
                        }
                    }
                    // Reached when mode 3 leads every other mode by more than one unit, or on a
                    // 1/3 tie whose scan found one of the three marker characters.
                    newMode = 3
                    break
                }
                newMode = 5
                break
            }
        }
    }
    // Staying in mode 3 also requires the next up to three characters from startPos to pass
    // isX12Char, and staying in mode 4 the next up to four to pass isEdifactChar; a failing
    // character returns 0. Near the end the window shrinks, e.g. with two characters left only two
    // are checked.
    if (currentMode == 3 && newMode == 3) {
        val end = min(position + 3, text.length)
        while (position < end) {
            if (!isX12Char(text[position])) {
                return 0
            }
            position++
        }
    } else if (currentMode == 4 && newMode == 4) {
        val end = min(position + 4, text.length)
        while (position < end) {
            if (!isEdifactChar(text[position])) {
                return 0
            }
            position++
        }
    }
    return newMode
}

/**
 * Decides whether rect1 is a better focus target than rect2 when moving from source: rect1 can
 * only win if it overlaps source's beam and rect2 does not.
 */
fun isBetterInBeam(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
    val rect1InBeam = isInBeam(direction, source, rect1)
    val rect2InBeam = isInBeam(direction, source, rect2)
    if (rect2InBeam || !rect1InBeam) {
        return false
    }
    // True when rect2 does not lie fully beyond source in the travel direction, e.g. for 17 when
    // source.left < rect2.right; rect1 then wins without any distance comparison.
    val notInDirection = when (direction) {
        17 -> source.left < rect2.right
        33 -> source.top < rect2.bottom
        66 -> source.right > rect2.left
        130 -> source.bottom > rect2.top
        else -> throw IllegalArgumentException(DIRECTION_ERROR)
    }
    if (notInDirection) {
        return true
    }
    // For 17 and 66 an in-beam rect1 always wins; for 33 and 130 it must also be nearer than
    // rect2's far edge.
    if (direction == 17 || direction == 66) {
        return true
    }
    // Compares rect1's gap with the distance to rect2's far edge, floored at 1. Example for 33
    // with source.top 100: rect1.bottom 80 gives gap 20, rect2.top 60 gives 40, and 20 < 40, so
    // rect1 wins.
    val gap = majorAxisGap(direction, source, rect1)
    val farEdgeDistance = when (direction) {
        17 -> source.left - rect2.left
        33 -> source.top - rect2.top
        66 -> rect2.right - source.right
        130 -> rect2.bottom - source.bottom
        else -> throw IllegalArgumentException(DIRECTION_ERROR)
    }
    return gap < max(1, farEdgeDistance)
}

/**
 * Distance along the travel axis from source's leading edge to dest's facing edge, clamped at 0 so
 * overlapping rectangles count as touching; e.g. 66 with source.right 50 and dest.left 40 gives
 * max(0, -10) = 0.
 */
fun majorAxisGap(direction: Int, source: Rect, dest: Rect): Int {
    val gap = when (direction) {
        17 -> source.left - dest.right
        33 -> source.top - dest.bottom
        66 -> dest.left - source.right
        130 -> dest.top - source.bottom
        else -> throw IllegalArgumentException(DIRECTION_ERROR)
    }
    return max(0, gap)
}

/**
 * For 17 and 66 the vertical ranges must overlap, for 33 and 130 the horizontal ranges; the
 * comparisons are inclusive, so rectangles that only share an edge still count.
 */
fun isInBeam(direction: Int, source: Rect, dest: Rect): Boolean {
    return when (direction) {
        17, 66 -> dest.bottom >= source.top && dest.top <= source.bottom
        33, 130 -> dest.right >= source.left && dest.left <= source.right
        else -> throw IllegalArgumentException(DIRECTION_ERROR)
    }
}

/**
 * Absolute distance between the two centers on the cross axis, using integer halving. Example for
 * 17: source top 0 height 100 has center 50, dest top 80 height 40 has center 100, giving 50.
 */
fun minorAxisOffset(direction: Int, source: Rect, dest: Rect): Int {
    return when (direction) {
        17, 66 -> abs(source.height() / 2 + source.top - (dest.height() / 2 + dest.top))
        33, 130 -> abs(source.width() / 2 + source.left - (dest.width() / 2 + dest.left))
        else -> throw IllegalArgumentException(DIRECTION_ERROR)
    }
}

/**
 * The builder lambda runs once on a fresh ClassSerialDescriptorBuilder before construction, and
 * the descriptor's element count is the number of element names the lambda added.
 */
fun buildClassDescriptor(
    serialName: String,
    typeParameterDescriptors: Array<out SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptorImpl {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builder()
    return SerialDescriptorImpl(serialName, StructureKind.CLASS, sdBuilder.elementNames.size, typeParameterDescriptors.toList(), sdBuilder)
}

/**
 * Counterpart of buildClassDescriptor for every other kind; StructureKind.CLASS is refused, so
 * class descriptors come only from that function.
 */
fun buildDescriptorOfKind(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<out SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptorImpl {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builder()
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

/**
 * The values go into a mutable list in argument order, so positional lookups in Koin match the
 * call's argument order.
 */
fun buildParameters(vararg values: Any?): ParametersHolder {
    return ParametersHolder(values.toMutableList())
}

/**
 * No arguments gives the shared empty set; otherwise a read-only copy in which duplicates
 * collapse, e.g. ("a", "a", "b") yields a two-element set.
 */
fun unmodifiableSetOf(vararg elements: String): Set<String> =
    if (elements.isEmpty()) {
        Collections.emptySet()
    } else Collections.unmodifiableSet(HashSet<String>(listOf(*elements)))

/**
 * The Bundle is presized to the pair count; a later pair with the same key overwrites an earlier
 * one.
 */
fun bundleFromPairs(vararg pairs: Pair<String, Any?>): Bundle {
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        // Branch order matters: Bundle is tested before CharSequence and Parcelable because a
        // Bundle is Parcelable, and object arrays are handled before the Serializable branch
        // because Java arrays are Serializable.
        when (value) {
            // A null value is stored through putString, so the key exists and maps to null.
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Array<*> -> {
                // Chooses by the array's runtime component type. String is checked before
                // CharSequence because String implements it, so arrayOf("x") goes to
                // putStringArray, while an array of plain Any throws.
                val componentType = value.javaClass.componentType!!
                @Suppress("UNCHECKED_CAST")
                if (Parcelable::class.java.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, value as Array<Parcelable>)
                } else if (String::class.java.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, value as Array<String>)
                } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(componentType)) {
                        val canonicalName = componentType.canonicalName
                        throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                    }
                    bundle.putSerializable(key, value)
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            is IBinder -> bundle.putBinder(key, value)
            is Size -> bundle.putSize(key, value)
            is SizeF -> bundle.putSizeF(key, value)
            else -> {
                // Any other value type, for example a plain Any, is rejected with its canonical
                // class name and the key.
                val canonicalName = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
            }
        }
    }
    return bundle
}

/**
 * A stored maxLevel of 0 turns every level off; otherwise levels up to and including maxLevel
 * pass, e.g. maxLevel 3 accepts 3 but not 4.
 */
fun isWithinMaxLevel(level: Int): Boolean {
    val maxLevel = SettingsStore.getInstance().maxLevel
    return maxLevel != 0 && level <= maxLevel
}

/**
 * Reads in 8192-char chunks until read returns a negative count; the reader is left open for the
 * caller to close.
 */
fun readFully(reader: Reader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

/**
 * Copies the map while refusing any key that the builder already handles; the result keeps
 * insertion order and is unmodifiable.
 */
fun Map<String, String>.filterAdditionalParams(
    knownParameters: Set<String>
): Map<String, String> {
    val filtered = LinkedHashMap<String, String>()
    for ((paramName, value) in this) {
        CommonUtils.checkNotNull(paramName, "additional parameter keys cannot be null")
        CommonUtils.checkNotNull(value, "additional parameter values cannot be null")
        // Throws IllegalArgumentException naming the first clashing key, so no partial map is ever
        // returned.
        require(!knownParameters.contains(paramName)) {
            String.format(
                "Parameter %s is directly supported via the authorization request builder, use the builder method instead",
                paramName
            )
        }
        filtered[paramName] = value
    }
    return Collections.unmodifiableMap(filtered)
}

/**
 * The launcher object is created once. Its registry registration is redone whenever registry, key
 * or contract changes, and it is removed when the effect is disposed.
 */
@Composable
fun <I, O> rememberResultLauncher(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit
): ManagedActivityResultLauncher<I, O> {
    // The updated-state holders let the launcher and the registered callback see the latest
    // contract and lambda without being recreated.
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    // rememberSaveable keeps the same registry key across activity recreation, so a result that
    // arrives after recreation reaches this registration.
    val key = rememberSaveable { UUID.randomUUID().toString() }
    val registryOwner = LocalActivityResultRegistryOwner.current
        ?: throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    val registry = registryOwner.activityResultRegistry
    val holder = remember { ActivityResultLauncherHolder<I>() }
    val launcher = remember { ManagedActivityResultLauncher(holder, currentContract) }
    DisposableEffect(registry, key, contract) {
        // The callback reads currentOnResult when the result is delivered, so a lambda replaced on
        // recomposition still receives it.
        holder.launcher = registry.register(key, contract) { currentOnResult.value(it) }
        onDispose { holder.unregister() }
    }
    return launcher
}

/**
 * A non-null prefix is joined with the message, or with an empty string when the throwable has
 * none, e.g. "Load: " and "timeout" give "Load: timeout"; a null prefix returns the bare message
 * or "".
 */
fun prefixedMessage(prefix: String?, throwable: Throwable): String {
    val message = if (prefix == null) null else prefix + (throwable.message ?: "")
    return message ?: throwable.message ?: ""
}

/**
 * Pops up to and including the graph's own id before navigating, which clears the existing back
 * stack so route becomes its only entry.
 */
fun NavController.navigateClearingBackStack(route: String) {
    navigate(route, navOptions {
        popUpTo(graph.id) {
            inclusive = true
        }
    })
}

/**
 * Blank names are refused before the builder is created; an in-memory database needs a different
 * builder.
 */
fun <T : RoomDatabase> createDatabaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> {
    require(!name.isBlank()) {
        "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
    }
    return RoomDatabase.Builder(context, klass, name)
}

/**
 * resolveRefs is true, so references are followed to the final value; null means the theme does
 * not define attr.
 */
fun resolveThemeAttribute(attr: Int, context: Context): TypedValue? {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attr, value, true)) {
        return value
    }
    return null
}

/**
 * Runs DecryptFileTask on the Files-Encryption executor and waits for the result; a null result,
 * any Exception or an UnsatisfiedLinkError all yield false, the last two after a warning.
 */
fun decryptFile(path: String): Boolean {
    return try {
        val decrypted = ExecutorPool.returnable("Files-Encryption").executeAndGet(DecryptFileTask(path)) as Boolean?
        decrypted ?: false
    } catch (e: Exception) {
        CommonUtils.logWarning("IBG-Core", "Can't Decrypt attachment")
        false
    } catch (e: UnsatisfiedLinkError) {
        CommonUtils.logWarning("IBG-Core", "Can't Decrypt attachment")
        false
    }
}

/**
 * Returns the data field of the resolved attribute; a missing attribute throws with a message
 * naming componentName and the attribute's resource name.
 */
fun getThemeAttributeData(context: Context, attr: Int, componentName: String): Int {
    val value = resolveThemeAttribute(attr, context)
        ?: throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                componentName,
                context.resources.getResourceName(attr)
            )
        )
    return value.data
}

/**
 * Encrypted files go through FileUtils.decrypt; other files are read raw and wrapped as a success.
 * Any Exception or UnsatisfiedLinkError yields an empty byte array flagged false.
 */
fun Handling_attachment(filePath: String): DecryptionResult {
    return try {
        if (FileUtils.isEncrypted(filePath)) {
            return FileUtils.decrypt(filePath)
        }
        val file = File(filePath)
        // The buffer is sized from the file length converted to Int and filled by a single read
        // call.
        val bytes = ByteArray(file.length().toInt())
        val fileInputStream = FileInputStream(file)
        try {
            fileInputStream.read(bytes)
        } finally {
            fileInputStream.close()
        }
        DecryptionResult(bytes, true)
    } catch (e: Exception) {
        CommonUtils.logWarning("IBG-Core", "Can't Decrypt attachment")
        DecryptionResult(ByteArray(0), false)
    } catch (e: UnsatisfiedLinkError) {
        CommonUtils.logWarning("IBG-Core", "Can't Decrypt attachment")
        DecryptionResult(ByteArray(0), false)
    }
}

/**
 * Only whether the email is blank reaches the log, never the value itself; the value, null
 * included, is then stored under entered_email.
 */
fun setEnteredEmail(enteredEmail: String?) {
    val enteredEmailStatus = if (enteredEmail != null && !enteredEmail.isBlank()) {
        "non-empty-email"
    } else {
        "empty-email"
    }
    CommonUtils.logVerbose("IBG-Core", "setEnteredEmail: $enteredEmailStatus")

    SdkSettings.getInstance()
    if (CorePrefs.getInstance() != null) {
        val prefs = CorePrefs.getInstance()
        val editor = prefs.editor
        if (editor != null) {
            editor.putString("entered_email", enteredEmail)
            prefs.editor.apply()
        }
    }
}

/**
 * Deletes the directory's contents depth first but leaves directory itself in place; a missing
 * directory returns silently without an exception.
 */
@Throws(IOException::class)
fun deleteRecursively(fileSystem: FileSystem, directory: Path) {
    val files = try {
        fileSystem.list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var exception: IOException? = null
    for (file in files) {
        try {
            // A subdirectory is emptied by the recursive call before its own delete, since
            // deleting a non-empty directory would fail.
            if (fileSystem.metadata(file).isDirectory) {
                deleteRecursively(fileSystem, file)
            }
            fileSystem.delete(file)
        } catch (e: IOException) {
            // Keeps going after a failure and, once every entry has been tried, rethrows only the
            // first IOException; later ones are dropped.
            if (exception == null) {
                exception = e
            }
        }
    }
    if (exception != null) {
        throw exception
    }
}

/**
 * Mirror of setEnteredEmail for the name, stored under entered_name; only the blank or non-blank
 * status is logged.
 */
fun setEnteredUsername(enteredUserName: String?) {
    val enteredUsernameStatus = if (enteredUserName != null && !enteredUserName.isBlank()) {
        "non-empty-username"
    } else {
        "empty_username"
    }
    CommonUtils.logVerbose("IBG-Core", "setEnteredUsername: $enteredUsernameStatus")

    SdkSettings.getInstance()
    if (CorePrefs.getInstance() != null) {
        val prefs = CorePrefs.getInstance()
        val editor = prefs.editor
        if (editor != null) {
            editor.putString("entered_name", enteredUserName)
            prefs.editor.apply()
        }
    }
}

/**
 * Queues a LoggingTask on the Database-Logging executor and returns without waiting for it.
 */
fun logToDatabase(message: String) {
    ExecutorPool.single("Database-Logging").execute(LoggingTask(message, 3))
}

fun setFeatureState(feature: String, state: FeatureState) {
    FeaturesManager.getInstance().setFeatureState(feature, state)
}

/**
 * Any Exception or UnsatisfiedLinkError thrown by FileUtils.encrypt is logged as a warning and
 * reported as false.
 */
fun encryptFile(path: String): Boolean {
    return try {
        FileUtils.encrypt(path)
    } catch (e: Exception) {
        CommonUtils.logWarning("IBG-Core", "Can't Encrypt attachment")
        false
    } catch (e: UnsatisfiedLinkError) {
        CommonUtils.logWarning("IBG-Core", "Can't Encrypt attachment")
        false
    }
}

/**
 * Does nothing when either the prefs singleton or its SharedPreferences is missing; apply commits
 * in the background.
 */
fun setPushTokenSent(isSent: Boolean) {
    if (CorePrefs.getInstance() != null) {
        val sp = CorePrefs.getInstance().preferences
        if (sp != null) {
            sp.edit().putBoolean("ibc_is_push_notification_token_sent", isSent).apply()
        }
    }
}

fun capitalizationEquals(value: Int, other: Int): Boolean {
    return value == other
}

/**
 * A status code of 0 or below completes the task with result. A positive code fails it, with
 * ResolvableApiException when the status carries a resolution and ApiException otherwise.
 */
fun <T> completeWithStatus(status: Status, result: T, source: TaskCompletionSource<T>) {
    if (status.statusCode <= 0) {
        source.setResult(result)
        return
    }
    source.setException(if (status.resolution != null) ResolvableApiException(status) else ApiException(status))
}

/** Stores the rounded-up counts and marks every mode that reaches the smallest one. */
fun countMinimums(charCounts: FloatArray, intCharCounts: IntArray, mins: ByteArray): Int {
    var minimum = Int.MAX_VALUE
    for (i in 0 until 6) {
        // Rounding up first makes fractional costs compare as whole units, e.g. [0.5, 1.2, 1.0, 3,
        // 3, 3] becomes [1, 2, 1, 3, 3, 3], with the minimum 1 flagged at indices 0 and 2.
        val current = ceil(charCounts[i]).toInt()
        intCharCounts[i] = current
        // A strictly smaller value clears the flags set so far before its own index is flagged.
        if (minimum > current) {
            mins.fill(0)
            minimum = current
        }
        if (minimum == current) {
            mins[i]++
        }
    }
    return minimum
}

/**
 * Captures the text printStackTrace would print, causes included; the flush comes before reading
 * the writer so nothing stays buffered.
 */
fun stackTraceToString(e: Throwable): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    e.printStackTrace(pw)
    pw.flush()
    return sw.toString()
}

/**
 * Wraps in a BufferedReader only when the receiver is not one already; use closes it after the
 * last line or when action throws.
 */
fun Reader.forEachLine(action: (String) -> Unit) {
    val reader = if (this is BufferedReader) this else BufferedReader(this, 8192)
    reader.use {
        for (line in it.lineSequence()) {
            action(line)
        }
    }
}

/**
 * Keeps only the last duration milliseconds of a video by copying its video tracks into a new
 * MPEG-4 file; audio tracks are never selected, so the trimmed file carries no sound.
 */
@Throws(IOException::class)
fun trimVideoToDuration(originalFile: File, trimmedVideoFile: File, duration: Int): File {
    // Returns originalFile unchanged unless it is a non-empty regular file with a video extension
    // whose duration exceeds the limit.
    if (originalFile.length() > 0 && originalFile.isFile && FileUtils.isVideoExtension(
            FileUtils.getExtension(originalFile.absolutePath)
        )
    ) {
        val originalFilePath = originalFile.path
        val duration2 = getVideoDuration(originalFilePath)
        if (duration2 != 0 && duration2 > duration) {
            // Example: a 10000 ms clip with duration 3000 gives startMs 7000; the seek goes to the
            // sync frame closest to 7,000,000 µs, which may fall slightly before or after it.
            val startMs = duration2 - duration
            val sourcePath = originalFile.path
            val targetPath = trimmedVideoFile.path
            val extractor = MediaExtractor()
            extractor.setDataSource(sourcePath)
            val trackCount = extractor.trackCount
            val muxer = MediaMuxer(targetPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val indexMap = HashMap<Int, Int>(trackCount)
            // The read buffer ends up as the largest KEY_MAX_INPUT_SIZE among the selected tracks,
            // or 4096 when none declares one.
            var bufferSize = -1
            for (i in 0 until trackCount) {
                val trackFormat = extractor.getTrackFormat(i)
                val mime = trackFormat.getString(MediaFormat.KEY_MIME)
                mime?.startsWith("audio/")
                if (mime != null && mime.startsWith("video/")) {
                    extractor.selectTrack(i)
                    val dstIndex = muxer.addTrack(trackFormat)
                    indexMap[i] = dstIndex
                    if (trackFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        val newSize = trackFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                        if (newSize > bufferSize) {
                            bufferSize = newSize
                        }
                    }
                }
            }
            if (bufferSize < 0) {
                bufferSize = 4096
            }
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(sourcePath)
            // Copies the source rotation so the trimmed file plays in the same orientation; a
            // missing or negative value leaves the hint unset.
            val degrees = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            retriever.release()
            if (degrees != null) {
                val degreesValue = Integer.parseInt(degrees)
                if (degreesValue >= 0) {
                    muxer.setOrientationHint(degreesValue)
                }
            }
            if (startMs > 0) {
                extractor.seekTo(startMs * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            }
            val buffer = ByteBuffer.allocate(bufferSize)
            val bufferInfo = MediaCodec.BufferInfo()
            var framesWritten = false
            try {
                muxer.start()
                // Copies samples until readSampleData reports no more data or a sample's timestamp
                // passes the source duration.
                while (true) {
                    bufferInfo.offset = 0
                    bufferInfo.size = extractor.readSampleData(buffer, 0)
                    if (bufferInfo.size < 0) {
                        bufferInfo.size = 0
                        break
                    }
                    bufferInfo.presentationTimeUs = extractor.sampleTime
                    if (duration2 > 0 && bufferInfo.presentationTimeUs > duration2 * 1000L) {
                        break
                    }
                    bufferInfo.flags = extractor.sampleFlags
                    // Translates the extractor's track index into the muxer's track index; only
                    // the selected video tracks were entered in indexMap.
                    val trackIndex = indexMap[extractor.sampleTrackIndex]
                    if (trackIndex != null) {
                        muxer.writeSampleData(trackIndex, buffer, bufferInfo)
                        framesWritten = true
                        extractor.advance()
                    }
                }
                // The source file is deleted only after the muxer has stopped without an
                // exception.
                muxer.stop()
                File(sourcePath).delete()
            } catch (e: IllegalStateException) {
                CommonUtils.logError("IBG-Core", "The source video file is malformed")
                return originalFile
            } finally {
                extractor.release()
                // The muxer is released only when at least one sample was written; otherwise
                // release is skipped and just logged.
                if (framesWritten) {
                    muxer.release()
                    CommonUtils.logVerbose("IBG-Core", "The muxer has been released!")
                } else {
                    CommonUtils.logVerbose("IBG-Core", "The muxer skip release/stop since it has no written frames")
                }
            }
            return trimmedVideoFile
        }
    }
    return originalFile
}

/**
 * Reads METADATA_KEY_DURATION in milliseconds; an empty value or any exception yields 0, and the
 * retriever is released in every case.
 */
fun getVideoDuration(filePath: String?): Int {
    val metaDataSource = MediaMetadataRetriever()
    try {
        metaDataSource.setDataSource(filePath)
        val duration = metaDataSource.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        return if (!TextUtils.isEmpty(duration)) Integer.parseInt(duration) else 0
    } catch (e: Exception) {
        CommonUtils.logError("IBG-Core", String.format("Error: %s occurred during getting video file with path: %s duration", e.message, filePath))
    } finally {
        try {
            metaDataSource.release()
        } catch (ioException: IOException) {
            CommonUtils.logDebug("IBG-Core", "Error while releasing mediaMetadataRetriever$ioException")
        }
    }
    return 0
}

/**
 * For invocation states 4, 7 and 8 the getter returns an empty string; otherwise it walks from the
 * screens root to the active screen and returns its name, or "NA" when none is found.
 */
val currentScreenName: String
    get() {
        val state = SettingsStore.getInstance().invocationState
        if (state != 4 && state != 8 && state != 7) {
            return ScreenTreeWalker.findActiveScreen(CoreServiceLocator.screensRoot)?.screenName ?: "NA"
        }
        synchronized(com.instabug.survey.e_2.n()) {}
        return ""
    }

/**
 * Each DTO becomes an HourRange built from whole hours with minutes and seconds at 0; a null
 * endHour gives a range with no end.
 */
fun ImmutableCollection<HourRangeDto>.toHourRanges(): ArrayList<HourRange> {
    val list = ArrayList<HourRange>(size)
    for (dto in this) {
        val start = TimeFactory.timeOf(dto.startHour, 0, 0, 119)
        val endHour = dto.endHour
        val end = if (endHour != null) TimeFactory.timeOf(endHour, 0, 0, 119) else null
        list.add(HourRange(start, end))
    }
    return list
}

val entries: LinkedHashMap<*, *>
    get() = SettingsStore.getInstance().extraAttributes

/**
 * A null route means NotDownloaded; otherwise the download status picks the state, and only
 * DOWNLOADED needs the file and the details.
 */
fun toDownloadState(route: DownloadedRoute?, routeId: String): RouteDownloadState {
    val state: RouteDownloadState
    if (route != null) {
        val download = route.download
        state = when (download.status) {
            DownloadStatus.QUEUED -> RouteDownloadState.Queued(routeId)
            DownloadStatus.DOWNLOADING -> RouteDownloadState.Downloading(routeId)
            DownloadStatus.FAILED -> RouteDownloadState.Failed(routeId)
            DownloadStatus.DOWNLOADED -> {
                val filePath = route.file?.filePath
                val details = route.details
                // A downloaded route is usable only with both a file path and details; otherwise
                // the gap is logged and Failed is returned.
                if (filePath != null && details != null) {
                    val info = details.route
                    // Entity enums map one to one onto domain enums; these are exhaustive whens,
                    // so a new entity value needs a branch here.
                    val difficulty = when (info.difficulty) {
                        DifficultyEntity.EASY -> Difficulty.EASY
                        DifficultyEntity.MEDIUM -> Difficulty.MEDIUM
                        DifficultyEntity.HARD -> Difficulty.HARD
                        DifficultyEntity.OTHER -> Difficulty.OTHER
                    }
                    val ratingValue = info.rating
                    // Without a rating value the rating is dropped entirely, even when ratingCount
                    // is set.
                    val rating = if (ratingValue != null) {
                        Rating(ratingValue.toDouble(), info.ratingCount)
                    } else {
                        null
                    }
                    val sport = when (info.sport) {
                        SportEntity.HIKING -> Sport.HIKING
                        SportEntity.CYCLING -> Sport.CYCLING
                        SportEntity.HYBRID_BIKE -> Sport.HYBRID_BIKE
                        SportEntity.MOUNTAIN_BIKE -> Sport.MOUNTAIN_BIKE
                        SportEntity.ROAD_BIKE -> Sport.ROAD_BIKE
                        SportEntity.GRAVEL -> Sport.GRAVEL
                        SportEntity.SNOWSHOEING -> Sport.SNOWSHOEING
                        SportEntity.SKI_TOURING -> Sport.SKI_TOURING
                        SportEntity.OTHER -> Sport.OTHER
                    }
                    val photos = details.photos.map { it.url }
                    val elevationProfile = info.elevationProfile.map { ElevationPoint(it.distance, it.altitude) }
                    val routeDetails = RouteDetails(
                        info.name,
                        info.description,
                        info.city,
                        info.region,
                        info.country,
                        info.startPoint,
                        info.endPoint,
                        difficulty,
                        info.duration,
                        rating,
                        sport,
                        info.distance,
                        info.elevationGain,
                        info.gpxUrl,
                        info.shareUrl,
                        info.updatedAt,
                        photos,
                        elevationProfile
                    )
                    RouteDownloadState.Downloaded(routeId, filePath, download.name, routeDetails, download.downloadedAt)
                } else {
                    // Logs which of the two required pieces are present so the gap can be traced,
                    // then falls back to Failed.
                    val hasFilePath = route.file?.filePath != null
                    val hasDetails = details != null
                    val tree = timber.log.Timber.Forest
                    tree.tag(DownloadedRoute::class.java.simpleName)
                    tree.c(
                        "Downloaded route is missing fields. [File path is set: %s] [Download entity is set: %s] ",
                        hasFilePath,
                        hasDetails
                    )
                    RouteDownloadState.Failed(routeId)
                }
            }
        }
    } else {
        state = RouteDownloadState.NotDownloaded(routeId)
    }
    return state
}

fun getFeatureState(feature: String): FeatureState {
    return FeaturesManager.getInstance().getFeatureState(feature)
}

/**
 * Maps 0 to 3 onto names; any other value gives "Invalid".
 */
fun capitalizationName(value: Int): String {
    return if (capitalizationEquals(value, 0)) "None"
    else if (capitalizationEquals(value, 1)) "Characters"
    else if (capitalizationEquals(value, 2)) "Words"
    else if (capitalizationEquals(value, 3)) "Sentences"
    else "Invalid"
}

/**
 * A KoinComponent resolves through its own Koin instance; anything else uses the global context,
 * which throws IllegalStateException until Koin has been started.
 */
fun ComponentCallbacks.rootScope(): Scope {
    return if (this is KoinComponent) {
        getKoin().scopeRegistry.rootScope
    } else {
        val koin = GlobalContext.getOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")
        koin.scopeRegistry.rootScope
    }
}

/**
 * Keeps only id, name, image URL, distance and duration, in list order.
 */
fun List<RouteEntity>.toRouteList(): ImmutableList<RouteItem> = map {
    RouteItem(
        it.id,
        it.name,
        it.imageUrl,
        it.distance,
        it.duration
    )
}.toImmutableList()

/**
 * The current time is returned whenever prefs or the stored value is missing, so a first call
 * reports the present moment.
 */
fun getLastSeenTimestamp(): Long {
    return if (CoreAccessors.prefs() != null) {
        val sp = CorePrefs.getInstance().preferences
        sp?.getLong("last_seen_timestamp", System.currentTimeMillis())
            ?: System.currentTimeMillis()
    } else {
        System.currentTimeMillis()
    }
}

fun getLocale(context: Context?): Locale {
    SdkSettings.getInstance()
    return SdkSettings.getLocale(context)
}

/**
 * Returns the newest logs as a JSON array string, capped at getLogsLimit(1000); LogsStore is
 * trimmed to that cap before the query runs.
 */
fun getSdkLogs(): String {
    var logsJson = "[]"
    val limit = CoreServiceLocator.getLimitsProvider().getLogsLimit(1000).toInt()
    CommonUtils.logDebug("IBG-Core", "retrieving instabug logs from DB")
    LogsStore.trimTo(limit)
    val logs = JSONArray()
    // Reads inside a transaction that is always ended in finally; on an exception the error is
    // reported and the entries collected so far are still returned.
    val database = DatabaseProvider.getInstance().openDatabase()
    database.beginTransaction()
    val query = String.format(
        Locale.US,
        "SELECT * FROM instabug_logs ORDER  BY log_date DESC LIMIT %d",
        (limit * 1.0f).toInt()
    )
    var cursor: Cursor? = null
    try {
        cursor = database.rawQuery(query)
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val message = cursor.getString(cursor.getColumnIndexOrThrow("log_message"))
                val level = cursor.getString(cursor.getColumnIndexOrThrow("log_level"))
                val date = cursor.getString(cursor.getColumnIndexOrThrow("log_date"))
                val entry = LogEntry()
                entry.setMessage(message)
                // Levels are upper-cased with the English locale so that locale-specific case
                // rules cannot alter the level names.
                entry.level = CoreAccessors.parseLogLevel(level.uppercase(Locale.ENGLISH))
                // Numeric dates are taken as epoch values; other strings are parsed as month-day
                // time with milliseconds, and a failed parse leaves the entry's date unset.
                if (date.matches("\\d+(?:\\.\\d+)?".toRegex())) {
                    entry.date = date.toLong()
                } else {
                    try {
                        val parsed = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).parse(date)
                        if (parsed != null) {
                            entry.date = parsed.time
                        }
                    } catch (e: ParseException) {
                        CommonUtils.logWarning("IBG-Core", "Couldn't parse instabug logs")
                    }
                }
                logs.put(entry.toJson())
            } while (cursor.moveToNext())
        }
        database.setTransactionSuccessful()
    } catch (e: Exception) {
        CoreReporting.reportAndLog("Couldn't get SDK logs due to: " + e.message, "IBG-Core", e)
    } finally {
        database.endTransaction()
        if (cursor != null && !cursor.isClosed) {
            cursor.close()
            synchronized(database) {}
        }
    }
    // If converting the array runs out of memory the error is reported and the default "[]" is
    // returned.
    try {
        logsJson = logs.toString()
    } catch (e: OutOfMemoryError) {
        NonFatalReporter.report(0, "Couldn't parse Instabug logs due to an OOM", e)
        CommonUtils.logWarning("IBG-Core", "Couldn't parse Instabug logs due to an OOM")
    }
    return logsJson
}

/**
 * Shows the logged-out layout and posts the generic error once when the composable enters
 * composition; LaunchedEffect(Unit) does not repeat on recomposition.
 */
@Composable
fun ProfileErrorContent(modifier: Modifier = Modifier, onLoginClick: () -> Unit) {
    val messageHost = LocalMessageHost.current
    LoggedOutContent(modifier, onLoginClick)
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the effect's coroutine.
    val errorMessage = stringResource(R.string.default_generic_error_message_android)
    LaunchedEffect(Unit) {
        messageHost.showMessage(errorMessage)
    }
}

val versionCode: Int
    get() = SettingsStore.getInstance().versionCode

/**
 * Stacks the title, a 2 dp gap and content in one column, all aligned by horizontalAlignment.
 */
@Composable
fun TitledSection(
    title: String,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable () -> Unit = {}
) {
    Column(modifier = modifier, horizontalAlignment = horizontalAlignment) {
        Text(title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.sectionTitle)
        Spacer(Modifier.height(2.dp))
        content()
    }
}

/**
 * Returns "" when prefs are missing and the stored token, defaulting to "", otherwise.
 */
fun getPushNotificationToken(): String? {
    val prefs = CorePrefs.getInstance()
    var token: String? = ""
    if (prefs != null) {
        val sp = CorePrefs.getInstance().preferences
        if (sp != null) {
            token = sp.getString("ibc_push_notification_token", "")
        }
    }
    return token
}

@Composable
fun VerticalSeparator(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.divider,
    thickness: Dp = 1.dp,
    topIndent: Dp = 0.dp
) {
    // A zero topIndent adds no padding modifier at all.
    val indentModifier = if (topIndent.value != 0.0f) Modifier.padding(top = topIndent) else Modifier
    // Dp.Hairline becomes one physical pixel: at density 2.75 that is about 0.36 dp.
    val targetThickness = if (thickness == Dp.Hairline) {
        (1.0f / LocalDensity.current.density).dp
    } else {
        thickness
    }
    // fillMaxHeight needs a bounded height from the parent, which DividedRow provides through
    // IntrinsicSize.Min.
    Box(
        modifier
            .then(indentModifier)
            .width(targetThickness)
            .fillMaxHeight()
            .background(color, RectangleShape)
    )
}

/**
 * Prefers the in-memory session, read under SessionStateHolder.lock; only when the state is not an
 * ActiveSessionState does it fall back to the database's default session, read while holding the
 * database's monitor.
 */
fun getCurrentSession(): Session? {
    val session = synchronized(SessionStateHolder.lock) {
        val state = SessionStateHolder.state
        if (state is ActiveSessionState) state.session else null
    }
    if (session != null) {
        return session
    }
    val database = CoreDatabase.getDefault()
    synchronized(database) {
        return database.defaultSession
    }
}

/**
 * Builds a descriptor for an inline class called name that wraps primitiveSerializer.
 */
fun inlineDescriptor(name: String, primitiveSerializer: KSerializer<*>): SerialDescriptor {
    return kotlinx.serialization.internal.InlinePrimitiveDescriptor(name, primitiveSerializer)
}

/**
 * Throws when value is the same object as r80.a_2.b; any other value is cast, so a non-Segment
 * fails with ClassCastException.
 */
fun segmentOf(value: Any?): kotlinx.coroutines.internal.Segment<*> {
    if (value === r80.a_2.b) {
        throw IllegalStateException("Does not contain segment")
    }
    return value as kotlinx.coroutines.internal.Segment<*>
}

/**
 * Scrollable column with 16 dp side padding: login card, feature showcase and 40 dp of trailing
 * space.
 */
@Composable
fun LoggedOutContent(modifier: Modifier = Modifier, onLoginClick: () -> Unit) {
    Column(
        modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        LoginCard(onLoginClick = onLoginClick)
        ProfileFeatures()
        Spacer(Modifier.height(40.dp))
    }
}

fun getDefaultScreenId(): Int {
    return ScreenRegistry.instance.activeScreen.id
}

@Composable
fun ProfileFeatures(modifier: Modifier = Modifier) {
    // Fixed vertical spacing of 16 dp before the highlights and 40 dp before the promotion.
    Column(modifier) {
        Spacer(Modifier.height(16.dp))
        FeatureHighlights()
        FeatureCarousel(Modifier.padding(top = 16.dp))
        Spacer(Modifier.height(40.dp))
        AppPromotion()
    }
}

fun clearPrefsState() {
    SdkSettings.getInstance()
    SdkSettingsActions.sync()
}

/**
 * Fixed 375 dp header: a row kept below the status bar holds the back button and logo at opposite
 * ends via the weighted spacer, and the illustration sits at the bottom start.
 */
@Composable
fun ProfileTopBar(modifier: Modifier = Modifier, onBack: () -> Unit) {
    Box(
        modifier
            .padding(horizontal = 16.dp)
            .height(375.dp)
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackButton(onBack = onBack)
            Spacer(Modifier.weight(1.0f))
            AppLogo()
        }
        HeaderIllustration(
            32,
            108,
            Modifier
                .align(Alignment.BottomStart)
                .padding(bottom = 16.dp)
        )
    }
}

/**
 * Caches one scope per ViewModel under the JOB_KEY tag. The SupervisorJob keeps one failing child
 * from cancelling its siblings, and Main.immediate runs work at once when already on the main
 * thread.
 */
fun ViewModel.viewModelCoroutineScope(): CoroutineScope {
    val tag = getTag<CoroutineScope>("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
    if (tag != null) {
        return tag
    }
    // setTagIfAbsent returns the scope already stored when another caller set it first, so
    // concurrent first calls end up sharing one scope.
    return setTagIfAbsent(
        "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
        androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    )
}

/**
 * Rejects a serial name equal, ignoring case and with or without the "kotlin." prefix, to any name
 * derived from the class keys of a90.d1_2.a; otherwise returns a STRING-kind primitive descriptor.
 */
fun primitiveDescriptor(serialName: String): kotlinx.serialization.internal.PrimitiveSerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    for (primitiveClass in a90.d1_2.a.keys) {
        val simpleName = primitiveClass.simpleName!!
        val primitiveName = a90.d1_2.a(simpleName)
        if (serialName.equals("kotlin.$primitiveName", ignoreCase = true) ||
            serialName.equals(primitiveName, ignoreCase = true)
        ) {
            throw IllegalArgumentException(
                ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                    serialName + " there already exist " + a90.d1_2.a(primitiveName) +
                    "Serializer.\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                    .trimIndent()
            )
        }
    }
    return kotlinx.serialization.internal.PrimitiveSerialDescriptor(serialName, kotlinx.serialization.descriptors.PrimitiveKind.STRING)
}

/**
 * With WHITE_LABELING enabled the container is hidden. Otherwise, when the container, logo, text
 * and a context are all present, it is shown with the logo and the localized text. A null view or
 * any missing child leaves the views untouched.
 */
fun setupPoweredByView(view: View?) {
    val enabled = FeatureState.ENABLED
    if (getFeatureState("WHITE_LABELING") == enabled) {
        SdkSettings.getInstance()
        SdkSettingsActions.sync()
        if (view != null) {
            val container = view.findViewById<LinearLayout>(com.instabug.library.R.id.instabug_pbi_container)
            if (container != null) {
                container.visibility = View.GONE
            }
        }
    } else if (view != null) {
        val container = view.findViewById<LinearLayout>(com.instabug.library.R.id.instabug_pbi_container)
        if (container != null) {
            val logo = view.findViewById<ImageView>(com.instabug.library.R.id.image_instabug_logo)
            if (logo != null) {
                val poweredBy = view.findViewById<TextView>(com.instabug.library.R.id.text_view_pb)
                if (poweredBy != null) {
                    val context = view.context
                    if (context != null) {
                        container.visibility = View.VISIBLE
                        if (getFeatureState("WHITE_LABELING") != enabled) {
                            logo.setImageResource(com.instabug.library.R.drawable.ibg_core_ic_instabug_logo)
                            val locale = getLocale(context)
                            poweredBy.text = ResourceHelpers.localizedString(
                                com.instabug.library.R.string.instabug_str_powered_by_instabug,
                                context,
                                locale,
                                null
                            )
                        } else {
                            SdkSettings.getInstance()
                            SdkSettingsActions.sync()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one body for the current state on the themed background below the status bar; a state
 * not listed renders nothing.
 */
@Composable
fun ProfileScreenContent(
    state: ProfileUiState,
    activities: LazyPagingItems<*>,
    onEditProfileClick: () -> Unit,
    onLoginClick: () -> Unit,
    onActivityClick: (String) -> Unit,
    onSettingsClick: () -> Unit,
    onRetryClick: () -> Unit,
    onClubClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .background(AppTheme.colors.background, RectangleShape)
            .statusBarsPadding()
    ) {
        when (state) {
            is ProfileUiState.LoggedOut -> LoggedOutContent(onLoginClick = onLoginClick)
            is ProfileUiState.Content -> ProfileContent(
                state.profile,
                activities,
                onEditProfileClick,
                onLoginClick,
                onActivityClick,
                onSettingsClick,
                onClubClick
            )
            is ProfileUiState.Error -> ProfileErrorContent(onLoginClick = onLoginClick)
            is ProfileUiState.Offline -> OfflineContent(onRetryClick = onRetryClick, onLoginClick = onLoginClick)
            else -> Unit
        }
    }
}

/**
 * Acts only without white-labeling: the light theme uses lightColor, the dark theme darkColor, and
 * any other theme returns without tinting. Both arguments are color resource ids resolved through
 * ContextCompat.
 */
fun applyThemeBackground(view: View?, lightColor: Int, darkColor: Int) {
    if (getFeatureState("WHITE_LABELING") != FeatureState.ENABLED) {
        if (view != null) {
            val context = view.context
            if (context != null) {
                val colorRes: Int
                if (ThemeSettings.getTheme() == ColorTheme.InstabugColorThemeLight) {
                    colorRes = lightColor
                } else {
                    if (ThemeSettings.getTheme() != ColorTheme.InstabugColorThemeDark) {
                        return
                    }
                    colorRes = darkColor
                }
                ViewTinting.applyBackground(view, ContextCompat.getColor(context, colorRes))
            }
        }
    }
}

@Composable
fun ProfileScreen(
    openEditProfile: () -> Unit,
    openSettings: () -> Unit,
    openLogin: () -> Unit,
    openBottomSheet: (Any) -> Unit,
    openExplore: () -> Unit,
    openDecathlonClub: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel = koinViewModel()
) {
    val uiState = viewModel.uiState.collectAsState()
    val connectivity = viewModel.connectivity.collectAsState()
    val messageHost = LocalMessageHost.current
    val offlineMessage = stringResource(R.string.default_offline_message)
    // Keyed on the connectivity value, so the offline message appears each time the status changes
    // to OFFLINE rather than on every recomposition.
    LaunchedEffect(connectivity.value) {
        if (connectivity.value == ConnectivityStatus.OFFLINE) {
            messageHost.showMessage(offlineMessage)
        }
    }
    // Both effects are keyed on the view model, so refresh and event handling run once per view
    // model instance, each in its own coroutine so one does not wait for the other.
    LaunchedEffect(viewModel) {
        viewModel.refresh()
    }
    LaunchedEffect(viewModel) {
        viewModel.handleEvents(openBottomSheet, openEditProfile, openExplore, openSettings, openLogin, openDecathlonClub)
    }
    val activities = viewModel.activities.collectAsLazyPagingItems()
    ProfileScreenContent(
        state = uiState.value,
        activities = activities,
        onEditProfileClick = viewModel::onEditProfileClicked,
        onLoginClick = viewModel::onLoginClicked,
        onActivityClick = viewModel::onActivityClicked,
        onSettingsClick = viewModel::onSettingsClicked,
        onRetryClick = viewModel::onRetryClicked,
        onClubClick = viewModel::onClubClicked,
        modifier = modifier
    )
}

/**
 * Always throws; the code is padded to four hex digits, e.g. 'é' (0xe9) reads "0x00e9".
 */
fun illegalCharacter(c: Char) {
    val hex = Integer.toHexString(c.code)
    val padded = "0000".substring(0, 4 - hex.length) + hex
    throw IllegalArgumentException("Illegal character: $c (0x$padded)")
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageGallery(imagesUrl: ImmutableList<String>, modifier: Modifier = Modifier) {
    Box(modifier.background(AppTheme.colors.imageBackground, RectangleShape)) {
        val size = imagesUrl.size
        // pageCount is a lambda reading size, so the pager follows the current list length.
        val pagerState = rememberPagerState(pageCount = { size })
        // An empty list shows a centered placeholder icon instead of the pager and counter.
        if (size == 0) {
            PlaceholderImage(
                rememberVectorPainter(ResourceHelpers.emptyImageIcon()),
                Modifier.align(Alignment.Center)
            )
        } else {
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                GalleryImage(url = imagesUrl[page])
            }
            // The counter is one-based: page 0 of 5 shows as 1 of 5.
            PageCounter(pagerState.currentPage + 1, size, Modifier.align(Alignment.BottomEnd))
        }
    }
}

fun isInstabugEnabled(): Boolean {
    SdkSettings.getInstance()
    return SdkSettings.isEnabled()
}

@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun SplashContent(modifier: Modifier = Modifier) {
    Box(
        modifier
            .background(AppTheme.colors.splashBackground, RectangleShape)
            .statusBarsPadding()
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val image = AnimatedImageVector.animatedVectorResource(R.drawable.avd_decathlon_outdoor)
            // Starts false and is set to true in the effect after the first composition, which
            // plays the animated vector once toward its end state.
            var atEnd by remember { mutableStateOf(false) }
            Image(
                painter = rememberAnimatedVectorPainter(image, atEnd),
                contentDescription = stringResource(R.string.app_name)
            )
            LaunchedEffect(Unit) {
                atEnd = true
            }
        }
        Text(
            stringResource(R.string.version_name, "5.4.0"),
            modifier = Modifier.align(Alignment.BottomCenter),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.caption
        )
    }
}

/**
 * dest qualifies only when it lies in the travel direction: for 17 its right edge must be left of
 * source's right edge, or at or left of source's left edge, and its left edge strictly left of
 * source's left. The other directions mirror this.
 */
fun isCandidateInDirection(direction: Int, source: Rect, dest: Rect): Boolean {
    return when (direction) {
        17 -> (source.right > dest.right || source.left >= dest.right) && source.left > dest.left
        33 -> (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top
        66 -> (source.left < dest.left || source.right <= dest.left) && source.right < dest.right
        130 -> (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom
        else -> throw IllegalArgumentException(DIRECTION_ERROR)
    }
}

@Composable
fun DividedRow(
    content: ImmutableList<@Composable () -> Unit>,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceEvenly
) {
    // IntrinsicSize.Min height lets each separator's fillMaxHeight match the tallest item instead
    // of the whole screen.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content.forEachIndexed { index, item ->
            item()
            // Separators go only between items: three items get two, a single item gets none.
            if (index < content.size - 1) {
                VerticalSeparator()
            }
        }
    }
}

/**
 * Identity check against r80.a_2.b, the same object segmentOf refuses.
 */
fun isClosedSegment(value: Any?): Boolean {
    return value === r80.a_2.b
}

@Composable
fun ProfileContent(
    profile: ProfileData,
    activities: LazyPagingItems<*>,
    onEditProfileClick: () -> Unit,
    onLoginClick: () -> Unit,
    onActivityClick: (String) -> Unit,
    onSettingsClick: () -> Unit,
    onClubClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Fixed 16 dp side and 40 dp bottom padding; all rows come from profileItems.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 40.dp)
    ) {
        profileItems(activities, profile, onEditProfileClick, onLoginClick, onClubClick, onActivityClick, onSettingsClick)
    }
}

/**
 * Returns false when the lookup yields null or throws ClassNotFoundException; otherwise the
 * plugin's own enabled flag.
 */
fun isCrashReportingEnabled(): Boolean {
    try {
        val plugin = com.instabug.library.core.plugin.d_2.a(CrashPlugin::class.java)
        if (plugin != null) {
            return plugin.isFeatureEnabled()
        }
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    }
    return false
}

@Composable
fun ActivitiesTitle(modifier: Modifier = Modifier) {
    Text(
        stringResource(R.string.profile_home_activities_title),
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.headline
    )
}

fun isDigitChar(c: Char): Boolean {
    return c in '0'..'9'
}

@Composable
fun TrackingEndBottomSheet(
    goToCompletion: (Any) -> Unit,
    hideSheet: () -> Unit,
    viewModel: TrackingEndBottomSheetViewModel = koinViewModel()
) {
    // Navigation happens only through events collected here; dismiss, end-tracking and back
    // presses below all go to the view model first.
    LaunchedEffect(viewModel) {
        viewModel.collectEvents(goToCompletion, hideSheet)
    }
    EndTrackingSheet(
        hideSheet = { viewModel.onDismissClicked() },
        endTracking = { viewModel.onEndTrackingClicked() }
    )
    BackHandler {
        viewModel.onBackPressed()
    }
}

/**
 * A missing key or null value gives false; a present value is cast to Boolean.
 */
fun isExperimentalFeatureEnabled(feature: String): Boolean {
    val experimentalFeatures = FeaturesManager.getInstance().experimentalFeatures
    val enabled: Boolean
    if (experimentalFeatures.containsKey(feature) && experimentalFeatures[feature] != null) {
        CommonUtils.logVerbose("IBG-Core", "Experimental Feature $feature availability is ${experimentalFeatures[feature]}")
        enabled = experimentalFeatures[feature] as Boolean
    } else {
        CommonUtils.logVerbose("IBG-Core", "Experimental Feature $feature availability not found, returning false")
        enabled = false
    }
    return enabled
}

@Composable
fun EndTrackingSheet(hideSheet: () -> Unit, endTracking: () -> Unit, modifier: Modifier = Modifier) {
    SheetLayout(
        title = stringResource(R.string.contribution_tracking_bottom_sheet_end_title),
        modifier = modifier,
        onDismiss = hideSheet
    ) {
        EndTrackingActions(onEndTracking = endTracking, onCancel = hideSheet)
    }
}

/**
 * Covers 0x80 to 0xFF; the encoder's cost model charges these extra in every mode except 5.
 */
fun isExtendedAsciiChar(c: Char): Boolean {
    return c in '\u0080'..'\u00ff'
}

/**
 * No-op for a null activity; when nothing has focus, the token of a new View is passed instead.
 */
fun hideKeyboard(activity: FragmentActivity?) {
    if (activity != null) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = activity.currentFocus
        inputMethodManager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
    }
}

fun isFeatureAvailable(feature: String): Boolean {
    return FeaturesManager.getInstance().isFeatureAvailable(feature)
}

/**
 * A null header adds nothing. Any exception from the provider or from addRequestProperty is caught
 * and reported as non-fatal, so the connection goes ahead either way.
 */
fun injectTraceHeader(connection: URLConnection, traceHeaderProvider: TraceHeaderProvider) {
    val result = runCatching {
        val header = traceHeaderProvider.getTraceHeader()
        if (header == null) {
            null
        } else {
            connection.addRequestProperty(header.first, header.second)
            Unit
        }
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        NonFatalReporter.report(0, "UrlConnection Error occurred while injecting \"IBG-TRACE-ID\"", error)
    }
}

/**
 * Only the ENABLED state counts as enabled.
 */
fun isFeatureEnabled(feature: String): Boolean {
    return FeaturesManager.getInstance().getFeatureState(feature) == FeatureState.ENABLED
}

/**
 * API level 30 is Android 11.
 */
fun isAtLeastAndroid11(): Boolean {
    return Build.VERSION.SDK_INT >= 30
}

/**
 * True if any of the three settings or d_2.g() is true; evaluation stops at the first true.
 */
fun isAnyCaptureEnabled(): Boolean {
    return SettingsStore.getInstance().rensaFenEnabled ||
        SettingsStore.getInstance().screenRecordingEnabled ||
        SettingsStore.getInstance().userStepsEnabled ||
        com.instabug.library.core.plugin.d_2.g()
}

/**
 * Only an explicit DISABLED state counts; any other state reads as not disabled.
 */
val isInstabugLogsDisabled: Boolean
    get() = FeaturesManager.getInstance().getFeatureState("INSTABUG_LOGS") == FeatureState.DISABLED

fun resetSettingsState() {
    SdkSettings.getInstance()
    SdkSettingsActions.sync()
}

fun addLogEntry(entry: LogEntry) {
    synchronized(logLock) {
        CoreServices.logsCache.add(entry)
    }
}

/**
 * Space, ASCII digits and upper-case letters, the set mode 1 charges least for in
 * selectEncodingMode.
 */
fun isUpperAlphanumeric(c: Char): Boolean {
    return c == ' ' || c in '0'..'9' || c in 'A'..'Z'
}

@Composable
fun ClubButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    AppButtons.Primary(
        text = stringResource(R.string.profile_home_button_decatclub),
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        icon = rememberVectorPainter(CommonUtils.clubIcon()),
        onClick = onClick
    )
}

/**
 * The range ' ' to '^' (0x20 to 0x5E) includes digits, upper case and most punctuation but no
 * lower-case letters.
 */
fun isEdifactChar(c: Char): Boolean {
    return c in ' '..'^'
}

/**
 * Fills shape with color and optionally overlays the highlight brush. It returns the outline so
 * the caller can pass it back as lastOutline next frame, and returns null for RectangleShape,
 * which is drawn directly.
 */
fun DrawScope.drawPlaceholderShape(
    shape: Shape,
    color: Color,
    highlight: HighlightEffect?,
    progress: Float,
    lastOutline: Outline?,
    lastLayoutDirection: LayoutDirection?,
    lastSize: androidx.compose.ui.geometry.Size?
): Outline? {
    var outline: Outline? = null
    if (shape === RectangleShape) {
        drawRect(color = color)
        if (highlight != null) {
            // highlight must be a FadeHighlightEffect; any other type fails this cast.
            val effect = highlight as FadeHighlightEffect
            val brush = effect.brush(progress, size)
            val peak = effect.maxAlphaProgress
            // Alpha rises linearly to 1 at maxAlphaProgress and falls back to 0 at progress 1.
            // Example with peak 0.6: progress 0.3 gives 0.5, and 0.8 gives 1 - 0.2/0.4 = 0.5.
            drawRect(
                brush = brush,
                alpha = if (progress <= peak) lerp(0.0f, 1.0f, progress / peak) else lerp(1.0f, 0.0f, (progress - peak) / (1.0f - peak))
            )
        }
    } else {
        // The previous outline is reused only when both size and layout direction are unchanged;
        // otherwise the shape builds a fresh one.
        if (size == lastSize && layoutDirection == lastLayoutDirection) {
            outline = lastOutline
        }
        if (outline == null) {
            outline = shape.createOutline(size, layoutDirection, this)
        }
        drawOutline(outline, color = color)
        if (highlight != null) {
            val effect = highlight as FadeHighlightEffect
            val brush = effect.brush(progress, size)
            val peak = effect.maxAlphaProgress
            drawOutline(
                outline,
                brush = brush,
                alpha = if (progress <= peak) lerp(0.0f, 1.0f, progress / peak) else lerp(1.0f, 0.0f, (progress - peak) / (1.0f - peak))
            )
        }
    }
    return outline
}

/**
 * Space, ASCII digits and lower-case letters, the set mode 2 charges least for.
 */
fun isLowerAlphanumeric(c: Char): Boolean {
    return c == ' ' || c in '0'..'9' || c in 'a'..'z'
}

/**
 * Skips self-suppression, which addSuppressed refuses. Below API 19 it goes through the reflected
 * SuppressedMethod and does nothing when that is null; an unknown sdkInt uses addSuppressed
 * directly.
 */
fun Throwable.addSuppressedCompat(exception: Throwable) {
    if (this !== exception) {
        val sdkInt = PlatformVersion.sdkInt
        if (sdkInt != null && sdkInt < 19) {
            val method = SuppressedMethod.method
            if (method != null) {
                method.invoke(this, exception)
            }
        } else {
            addSuppressed(exception)
        }
    }
}

/**
 * The set mode 3 charges least for: carriage return, '*', '>', space, ASCII digits and upper case.
 */
fun isX12Char(c: Char): Boolean {
    return c == '\r' || c == '*' || c == '>' || c == ' ' || c in '0'..'9' || c in 'A'..'Z'
}

/**
 * Returns at most one entry, added only when FEATURE_REQUESTS is available, enabled as an
 * experimental feature and enabled. The title and description are localized with
 * getLocale(context) and then passed through CoreReporting.resolveString with their StringKeys.
 */
fun getFeatureRequestsPlugins(context: Context): ArrayList<com.instabug.library.core.plugin.c_2> {
    val featuresRequestsFeaturePlugins = ArrayList<com.instabug.library.core.plugin.c_2>(1)
    FeatureRequestsSettings.getInstance()
    val isAvailable = isFeatureAvailable("FEATURE_REQUESTS")
    val isExperimentalEnabled = isExperimentalFeatureEnabled("FEATURE_REQUESTS")
    val isEnabled = isFeatureEnabled("FEATURE_REQUESTS")
    if (isAvailable && isExperimentalEnabled && isEnabled) {
        val option = com.instabug.library.core.plugin.c_2()
        option.g = 5
        option.a = 3
        option.d = com.instabug.featuresrequest.R.drawable.ibg_core_ic_request_feature
        option.b = CoreReporting.resolveString(
            StringKeys.REQUEST_FEATURE,
            ResourceHelpers.localizedString(com.instabug.library.R.string.instabug_str_request_feature, context, getLocale(context), null)
        )
        option.c = CoreReporting.resolveString(
            StringKeys.REQUEST_FEATURE_DESCRIPTION,
            ResourceHelpers.localizedString(com.instabug.library.R.string.ib_fr_request_feature_description, context, getLocale(context), null)
        )
        option.f = OpenFeatureRequestsAction(context)
        featuresRequestsFeaturePlugins.add(option)
    }
    return featuresRequestsFeaturePlugins
}

/**
 * False unless prefs exist and the stored flag is true.
 */
fun isUsersPageEnabled(): Boolean {
    val prefs = CoreAccessors.prefs()
    var enabled = false
    if (prefs != null) {
        val sp = CorePrefs.getInstance().preferences
        if (sp != null) {
            enabled = sp.getBoolean("ib_is_users_page_enabled", false)
        }
    }
    return enabled
}
