/*
 * Collects unrelated static helpers in the companion of an abstract class. They cover lazy-layout
 * keys, lifecycle-aware flow collection, RecyclerView scrollbar arithmetic, emoji font and
 * metadata loading, vector painting, and several Compose screens and controls. The announcement
 * helpers form one pipeline: toContentValues turns a record into an announcement_table row,
 * writeAnnouncement inserts or updates that row, and saveAnnouncement and saveAnnouncements wrap
 * the write in a transaction. getAllAnnouncements and getAnnouncementsByType rebuild records from
 * cursor rows in the reverse direction. State shared between calls lives in GraphicsCache, which
 * holds the reusable mask bitmap, and in the companion's @Synchronized writers, which all lock the
 * same companion instance.
 */
package app.compose.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.res.XmlResourceParser
import android.database.Cursor
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.EdgeEffect
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.graphics.vector.VectorProperty
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import announcement.AnnouncementItems
import announcement.AnnouncementRecord
import bars.AppTopBar
import buttons.IconActionButton
import buttons.iconActionButtonColors
import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import com.torrodex.quechuafinder.R
import com.mapbox.geojson.Point
import common.Shared
import components.LocalToastHost
import creations.CreationsStatus
import creations.CreationsUiState
import creations.LoadedState
import creations.UnavailableState
import creations.collectCreationsEvents
import database.DatabaseManager
import datetime.DurationParts
import datetime.Timestamp
import edgeeffect.EdgeEffectApi31
import edgeeffect.EdgeEffectPull
import emoji.EmojiConfigFactory
import emojimeta.EmojiMetadataTable
import emptystate.EmptyCreations
import errors.ErrorReporter
import feedback.Feedback
import geo.GeoCoordinate
import icons.ArrowIcons
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import labels.ChipLabel
import mapcamera.CameraMode
import mapcamera.CameraModeMenuContent
import mapcamera.CameraModeState
import mapcontrols.MapControlButton
import metadata.FontTableReader
import navigation.ArrowDirection
import notices.UnavailableCreations
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import permissions.LocationAccuracy
import prompts.LoginPrompt
import providers.ProviderQueryHelper
import selection.HandleAnchor
import selection.HandleDimensions
import selection.HandlePopupPositionProvider
import selection.drawSelectionHandle
import shadow.GraphicsCache
import sqlite.DatabaseWrapper
import states.SurveyStateNames
import support.CreationsList
import support.ensureNotNull
import surfaces.AppSurface
import surveymodel.ActionEvents
import surveymodel.Targeting
import targets.PositionTarget
import theme.LocalAppColors
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import androidx.compose.foundation.layout.fillMaxWidth

@OptIn(ExperimentalFoundationApi::class)
abstract class SurveyUtils {

    /**
     * Declared for subclasses only; no method in this class calls it, so its meaning is set
     * entirely by each implementation.
     */
    abstract fun handlePosition(x: Float, y: Float, target: PositionTarget)

    /**
     * getKey indexes the returned list with a global item index, so the list must cover every
     * index getKey is asked for.
     */
    abstract fun getIntervals(): IntervalList<LazyLayoutIntervalContent.Interval>

    /**
     * Maps a global index into its interval: an interval starting at 10 turns index 12 into local
     * index 2. If the interval has no key lambda, or the lambda returns null, the default key for
     * the global index is used.
     */
    open fun getKey(index: Int): Any {
        // The lookup is by global position and returns the interval that contains index, whose
        // startIndex is then subtracted below.
        val interval = getIntervals()[index]
        val localIndex = index - interval.startIndex
        val key = interval.value.key
        if (key != null) {
            val value = key.invoke(localIndex)
            if (value != null) {
                return value
            }
        }
        // The fallback depends only on the global index, so an item without its own key gets a
        // different key when items are inserted or removed before it.
        return getDefaultLazyLayoutKey(index)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmField
        var primaryCache: ImageVector? = null

        @JvmField
        var secondaryCache: ImageVector? = null

        /**
         * The state keeps the last collected value while the owner is below STARTED. Collection
         * resumes when the owner returns to STARTED, so a cold flow is run again from its start on
         * each return.
         */
        @Composable
        @JvmStatic
        fun <T> Flow<T>.rememberLifecycleState(initialValue: T): State<T> {
            val lifecycleOwner = LocalLifecycleOwner.current
            return collectWithLifecycle(
                initialValue,
                lifecycleOwner.lifecycle,
                Lifecycle.State.STARTED,
                EmptyCoroutineContext
            )
        }

        /**
         * Shared by both lifecycle collectors above and below. The returned State is written only
         * from inside repeatOnLifecycle, so no value is collected while the lifecycle is below
         * minActiveState.
         */
        @Composable
        @JvmStatic
        fun <T> Flow<T>.collectWithLifecycle(
            initialValue: T,
            lifecycle: Lifecycle,
            minActiveState: Lifecycle.State,
            context: CoroutineContext
        ): State<T> {
            // Keys are the flow, lifecycle, state and context; the initial value is not a key.
            return produceState(initialValue, this, lifecycle, minActiveState, context) {
                // repeatOnLifecycle cancels the inner block when the lifecycle drops below
                // minActiveState and launches it again on return. It returns only when the
                // lifecycle is destroyed or the producer is cancelled.
                lifecycle.repeatOnLifecycle(minActiveState) {
                    // An empty context collects directly on the produceState coroutine without
                    // withContext.
                    if (context == EmptyCoroutineContext) {
                        this@collectWithLifecycle.collect { this@produceState.value = it }
                    } else {
                        withContext(context) {
                            this@collectWithLifecycle.collect { this@produceState.value = it }
                        }
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun <T> StateFlow<T>.collectStateWithLifecycle(): State<T> {
            // The StateFlow's current value seeds the state, so the first composition already
            // shows it.
            val lifecycleOwner = LocalLifecycleOwner.current
            return collectWithLifecycle(
                value,
                lifecycleOwner.lifecycle,
                Lifecycle.State.STARTED,
                EmptyCoroutineContext
            )
        }

        /**
         * Scrollbar helper that measures the span from startChild to endChild. It works in item
         * units when smooth mode is off and in pixels when it is on, and it is meant to be used
         * together with the offset and range helpers below.
         */
        @JvmStatic
        fun getItemCountBetween(
            state: RecyclerView.State,
            orientation: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int {
            // Returns 0 when the layout manager has no children, when state.itemCount is 0, or when
            // either child is null. The same guard is used by the two functions below.
            if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbarEnabled) {
                    // Both ends are counted, and the order does not matter: children at positions
                    // 3 and 7 give 5.
                    return abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                }
                // Pixel span from the start child's decorated start to the end child's decorated
                // end. For example, a start child at 20 and an end child ending at 620 give 600,
                // which is cut to 500 if totalSpace is 500.
                val extent = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
                // In smooth mode the pixel extent between the two children is returned instead,
                // capped by orientation.totalSpace.
                return min(orientation.totalSpace, extent)
            }
            return 0
        }

        @JvmStatic
        fun computeScrollOffsetBetween(
            state: RecyclerView.State,
            orientation: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean
        ): Int {
            if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
                // Taking the min and max makes the result independent of which child is passed as
                // start.
                val minPosition = min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
                // Both positions are read twice from the layout manager. Only their order matters
                // here, not which view was passed as start.
                val maxPosition = max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
                // Reversed layouts count the items after the last visible one. With state.itemCount of
                // 20 and a maximum position of 14, 5 items come before. max(0, ...) keeps the
                // count from going negative.
                val itemsBefore = if (reverseLayout) {
                    max(0, state.itemCount - maxPosition - 1)
                } else {
                    max(0, minPosition)
                }
                if (!smoothScrollbarEnabled) {
                    // Non-smooth offset is a plain item count, which matches the non-smooth range
                    // returned by computeScrollRangeBetween.
                    return itemsBefore
                }
                // Smooth mode turns the item count into pixels using the average extent of the
                // visible items. For example, 300 px over 3 items is 100 px each, so 4 items
                // before give 400. The difference between orientation.startAfterPadding and the start child's
                // orientation.getDecoratedStart() is then added.
                val laidOutArea = abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)).toFloat()
                // Both ends are counted, so itemRange is at least 1 and the division below never
                // divides by zero.
                val itemRange = abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                // Worked example: 4 items before, 300 px over 3 items, startAfterPadding 0, and a
                // start child starting at -30 because it is scrolled partly off. That gives 4 *
                // 100 + 30 = 430. Math.round turns the float sum into the Int result.
                return Math.round(
                    itemsBefore * (laidOutArea / itemRange) + (orientation.startAfterPadding - orientation.getDecoratedStart(startChild))
                )
            }
            return 0
        }

        @JvmStatic
        fun computeScrollRangeBetween(
            state: RecyclerView.State,
            orientation: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbarEnabled) {
                    // In non-smooth mode the range is state.itemCount itself, in the same item units as
                    // the offset above.
                    return state.itemCount
                }
                // This uses the same average-extent estimate as computeScrollOffsetBetween, so
                // offset and range scale together in smooth mode.
                val laidOutArea = (orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)).toFloat()
                val itemRange = abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
                // Estimates the whole range as the average visible extent times state.itemCount. For
                // example, 300 px over 3 items with state.itemCount of 20 gives 2000. The result is
                // truncated, not rounded.
                return (laidOutArea / itemRange * state.itemCount).toInt()
            }
            return 0
        }

        /**
         * Returns null when no system-flagged provider answers the LOAD_EMOJI_FONT intent or when
         * its font request cannot be built. Otherwise it returns a FontRequestEmojiCompatConfig
         * for the first system provider in query order.
         */
        @JvmStatic
        fun loadDefaultEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
            val factory = EmojiConfigFactory(null)
            val packageManager = context.packageManager
            ensureNotNull(packageManager, "Package manager required to locate emoji font provider")
            // factory.helper is cast to ProviderQueryHelper here and again inside the loop. A
            // helper of another type throws ClassCastException from this method.
            val providers = (factory.helper as ProviderQueryHelper)
                .queryIntentContentProviders(packageManager, Intent("androidx.content.action.LOAD_EMOJI_FONT"))

            // Only a provider that belongs to a system app is accepted.
            var providerInfo: ProviderInfo? = null
            // The first matching provider in query order wins. Entries without ProviderInfo are
            // skipped.
            for (element in providers) {
                val info = (factory.helper as ProviderQueryHelper).getProviderInfo(element as ResolveInfo) ?: continue
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null &&
                    (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                ) {
                    providerInfo = info
                    break
                }
            }

            val fontRequest = if (providerInfo != null) {
                try {
                    // Building the request consults the package manager for the provider's
                    // package. A NameNotFoundException is logged with Log.wtf and turned into a
                    // null request, so the method returns null instead of throwing.
                    factory.fontRequestFrom(providerInfo, packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            // Only a non-null request produces a config. Every other path above ends in null for
            // the caller.
            return if (fontRequest != null) FontRequestEmojiCompatConfig(context, fontRequest) else null
        }

        /**
         * Draws an alpha-only mask, a circle whose top-left corner is squared off, into the shared
         * GraphicsCache bitmap and returns that same object. A later call redraws it, so an
         * earlier caller's returned bitmap changes too.
         */
        @JvmStatic
        fun CacheDrawScope.renderToCachedBitmap(radius: Float): ImageBitmap {
            // ceil keeps the whole circle inside the bitmap: radius 10.3 gives a 22 by 22 bitmap.
            val bitmapSize = ceil(radius).toInt() * 2
            // All three cached objects are read up front. Each is replaced independently below
            // when missing, and the bitmap and canvas are also replaced when too small.
            var bitmap = GraphicsCache.bitmap
            var canvas = GraphicsCache.canvas
            var drawScope = GraphicsCache.drawScope
            // The cached bitmap and canvas are reused while they are large enough.
            if (bitmap == null || canvas == null || bitmapSize > bitmap.width || bitmapSize > bitmap.height) {
                // The bitmap is replaced only when it is too small. It never shrinks, so it can be
                // larger than bitmapSize.
                bitmap = ImageBitmap(bitmapSize, bitmapSize, ImageBitmapConfig.Alpha8)
                // Storing the new bitmap and canvas back makes every later call, from any caller,
                // reuse and redraw them.
                GraphicsCache.bitmap = bitmap
                canvas = Canvas(bitmap)
                GraphicsCache.canvas = canvas
            }
            if (drawScope == null) {
                drawScope = CanvasDrawScope()
                // The draw scope has no size of its own, so one instance is reused for every
                // bitmap size.
                GraphicsCache.drawScope = drawScope
            }
            // The drawing size is the cached bitmap's full size, not bitmapSize.
            drawScope.draw(
                this,
                layoutDirection,
                canvas,
                Size(bitmap.width.toFloat(), bitmap.height.toFloat())
            ) {
                // Clearing with BlendMode.Clear is needed because the reused bitmap may still hold
                // a larger mask from an earlier radius.
                drawRect(color = Color.Transparent, size = size, blendMode = BlendMode.Clear)
                // A square over the top-left quarter plus the full circle leaves the top-left
                // corner square and the other three rounded. Only alpha is kept.
                drawRect(color = Color(0xFF000000), topLeft = Offset.Zero, size = Size(radius, radius))
                drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
            }
            return bitmap
        }

        @JvmStatic
        fun isEqualInt(value: Int, other: Int): Boolean {
            return value == other
        }

        /**
         * Joins every element of the list with separator, for example [1, null, "a"] gives "1,
         * null, a". prefix and postfix are empty and limit is -1, so neither limit check is ever
         * true and no truncation marker is added.
         */
        @JvmStatic
        fun joinToStringWith(
            list: ArrayList<*>,
            separator: String = ", ",
            transform: ((Any?) -> CharSequence)? = null
        ): String {
            val prefix = ""
            val postfix = ""
            val limit = -1
            val truncated = "..."
            val builder = StringBuilder()
            builder.append(prefix)
            var count = 0
            for (index in 0 until list.size) {
                val element = list[index]
                // count is incremented before the test, so the separator goes in front of every
                // element except the first.
                if (++count > 1) {
                    builder.append(separator)
                }
                if (limit >= 0 && count > limit) {
                    break
                }
                when {
                    // A transform, when given, handles every element including nulls. Without one,
                    // CharSequence and null are appended directly, and a null appends the text
                    // null.
                    transform != null -> builder.append(transform.invoke(element))
                    element == null || element is CharSequence -> builder.append(element as CharSequence?)
                    element is Char -> builder.append(element)
                    else -> builder.append(element.toString())
                }
            }
            if (limit >= 0 && count > limit) {
                builder.append(truncated)
            }
            builder.append(postfix)
            return builder.toString()
        }

        @JvmStatic
        fun Timestamp.formatWithPattern(pattern: String): String {
            // Formats in the device's default zone, so the same instant can print differently on
            // different devices. An invalid pattern throws IllegalArgumentException.
            return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(instant)
        }

        @JvmStatic
        fun getDistanceCompat(edgeEffect: EdgeEffect): Float {
            // EdgeEffect.getDistance exists from API 31. Older versions report 0.
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.getDistance(edgeEffect)
            }
            return 0.0f
        }

        /**
         * Reads the platform emoji consistency set through reflection, so the code still runs
         * where the class does not exist. A missing class or method, an invocation error or a
         * result that is not a Set all end in the catch below and give an empty set.
         */
        @JvmStatic
        fun getEmojiConsistencySet(): Set<*> {
            return try {
                // invoke(null) calls the method as a static method, so no receiver instance is
                // needed.
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null)
                if (result == null) {
                    Collections.emptySet<Any>()
                } else {
                    // A single entry that is not an IntArray discards the entire set.
                    val set = result as Set<*>
                    // Every entry must be a code point sequence.
                    if (set.all { it is IntArray }) set else Collections.emptySet<Any>()
                }
            } catch (e: Throwable) {
                Collections.emptySet<Any>()
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isAtEnd(parser: XmlPullParser): Boolean {
            // True only for END_DOCUMENT, or for an END_TAG while depth is below 1. Every other
            // event, including any end tag at depth 1 or more, returns false.
            return parser.eventType == XmlPullParser.END_DOCUMENT ||
                (parser.depth < 1 && parser.eventType == XmlPullParser.END_TAG)
        }

        /**
         * Feeds a pull of deltaDistance into the edge effect and returns the amount treated as
         * consumed. From API 31 that amount is whatever EdgeEffectApi31 reports.
         */
        @JvmStatic
        fun onPullDistanceCompat(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement)
            }
            // Before API 31 the pull is applied with onPull, and the whole deltaDistance is
            // reported as consumed.
            EdgeEffectPull.onPull(edgeEffect, deltaDistance, displacement)
            return deltaDistance
        }

        /**
         * Walks the font's table directory to the first table whose tag matches, then through that
         * table's data maps to the first matching one. It returns a table view into that data.
         * IOException is thrown when there are more than 100 tables or when no table or map
         * matches.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): EmojiMetadataTable {
            // Reads through a duplicate so the caller's buffer keeps its position and byte order.
            // The duplicate is also the buffer stored in the returned table.
            val duplicate = buffer.duplicate()
            val reader = FontTableReader(duplicate)
            // The 4 bytes before the table count are skipped here. The 6 bytes after it are
            // skipped before the first table record.
            reader.skip(4)
            // Masking with 0xffff reads the 16-bit count as unsigned, so a stored 0xFFFF becomes
            // 65535 rather than -1 and the check below rejects it.
            val tableCount = (reader.buffer as ByteBuffer).short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            reader.skip(6)
            // -1 means no matching table was found. It is tested after the loop to choose between
            // parsing and throwing.
            var metadataOffset = -1L
            // Each table record is 16 bytes: a tag, 4 skipped bytes, a 32-bit unsigned offset from
            // the start of the buffer, and 4 more skipped bytes.
            for (index in 0 until tableCount) {
                val tag = (reader.buffer as ByteBuffer).int
                reader.skip(4)
                // readUnsignedInt widens the 32-bit value to Long, so offsets above Int.MAX_VALUE
                // stay positive until they are narrowed by toInt further down.
                val offset = reader.readUnsignedInt()
                reader.skip(4)
                // Table tag "meta".
                if (1835365473 == tag) {
                    metadataOffset = offset
                    break
                }
            }
            if (metadataOffset != -1L) {
                // Moves forward to the table's absolute offset. With the reader at 44 and an
                // offset of 600, this skips 556 bytes.
                reader.skip((metadataOffset - (reader.buffer as ByteBuffer).position()).toInt())
                // 12 bytes come before the count of data maps.
                reader.skip(12)
                // The map count is unsigned as well. Unmatched maps are skipped one record at a
                // time, and the first match returns immediately.
                val mapsCount = reader.readUnsignedInt()
                var index = 0
                // Each map record is three 32-bit fields: a tag, an offset relative to the start
                // of the metadata table, and a third field read only to advance the reader.
                while (index < mapsCount) {
                    val tag = (reader.buffer as ByteBuffer).int
                    val dataOffset = reader.readUnsignedInt()
                    // Only the tag and the offset are used. This third read keeps the reader
                    // aligned on the next 12-byte record.
                    reader.readUnsignedInt()
                    // Data tags "Emji" and "emji".
                    if (1164798569 != tag && 1701669481 != tag) {
                        index++
                        continue
                    }
                    (duplicate as Buffer).position((dataOffset + metadataOffset).toInt())
                    // A fresh table is built for the matching map. It shares the duplicate buffer,
                    // so it reads the font's bytes in place.
                    val table = EmojiMetadataTable()
                    // The data block is little-endian. This changes only the duplicate, which the
                    // returned table keeps.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    // Worked example: if the data at 640 holds 16, the table sits at 656. If the
                    // int at 656 is 8, the vtable starts at 648, and the short there is the vtable
                    // size.
                    val rootOffset = duplicate.getInt(duplicate.position())
                    val tablePosition = duplicate.position() + rootOffset
                    table.byteBuffer = duplicate
                    table.position = tablePosition
                    // The signed int at the table position is subtracted from it. A positive
                    // value, as in the worked example, puts the vtable before the table, and a
                    // negative value puts it after.
                    val vtableStart = tablePosition - duplicate.getInt(tablePosition)
                    table.vtableStart = vtableStart
                    // This absolute read uses the little-endian order set on the duplicate above.
                    // It does not move the buffer's position.
                    table.vtableSize = table.byteBuffer.getShort(vtableStart).toInt()
                    return table
                }
            }
            // Reached when there is no matching table, or when the table's maps contain no
            // matching tag. No other table is tried.
            throw IOException("Cannot read metadata.")
        }

        @Composable
        @JvmStatic
        fun rememberCameraModeState(): CameraModeState {
            // Starts in FOLLOWING mode with 0.0. The state survives recomposition but not leaving
            // composition.
            return remember { CameraModeState(CameraMode.FOLLOWING, 0.0) }
        }

        @Composable
        @JvmStatic
        fun rememberImageVectorPainter(image: ImageVector): VectorPainter {
            // The two viewport floats passed to content are ignored, and the whole tree is drawn
            // from image.root.
            return rememberVectorPainter(
                image.defaultWidth,
                image.defaultHeight,
                image.viewportWidth,
                image.viewportHeight,
                image.name,
                image.tintColor,
                image.tintBlendMode,
                image.autoMirror
            ) { _, _ ->
                RenderLayerGroup(image.root)
            }
        }

        /**
         * Reuses one VectorPainter per call site and reapplies size, mirroring, tint and content
         * on every recomposition. RenderVector composes content into the painter's vector using
         * the resolved viewport and name.
         */
        @Composable
        @JvmStatic
        fun rememberVectorPainter(
            defaultWidth: Dp,
            defaultHeight: Dp,
            viewportWidth: Float,
            viewportHeight: Float,
            name: String,
            tintColor: Color,
            tintBlendMode: BlendMode,
            autoMirror: Boolean,
            content: @Composable (Float, Float) -> Unit
        ): VectorPainter {
            val density = LocalDensity.current
            // The default size is converted with the current density, so it follows density
            // changes: 24.dp gives 72 px at density 3.
            val defaultWidthPx = with(density) { defaultWidth.toPx() }
            val defaultHeightPx = with(density) { defaultHeight.toPx() }
            // A NaN viewport falls back to the default size in pixels: 24.dp at density 2 gives a
            // viewport of 48.
            val viewportWidthPx = if (viewportWidth.isNaN()) defaultWidthPx else viewportWidth
            val viewportHeightPx = if (viewportHeight.isNaN()) defaultHeightPx else viewportHeight
            // Keyed on color and blend mode, so a new ColorFilter is built only when one of them
            // changes and otherwise the same instance is reused.
            val colorFilter = remember(tintColor, tintBlendMode) {
                // An unspecified tint means no color filter.
                if (tintColor != Color.Unspecified) ColorFilter.tint(tintColor, tintBlendMode) else null
            }
            // Created once for this call site. Size, mirroring and tint are set again on every
            // recomposition, so changed arguments take effect on the same painter.
            val painter = remember { VectorPainter() }
            painter.size = Size(defaultWidthPx, defaultHeightPx)
            painter.autoMirror = autoMirror
            painter.vector.intrinsicColorFilter = colorFilter
            painter.RenderVector(name, viewportWidthPx, viewportHeightPx, content)
            return painter
        }

        /**
         * Advances the parser until it sits on the first START_TAG, skipping any other events
         * before it. XmlPullParserException is thrown if END_DOCUMENT comes first, so callers can
         * read the root element right after a normal return.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun skipToStartTag(parser: XmlResourceParser) {
            var next = parser.next()
            while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                next = parser.next()
            }
            if (next != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
        }

        @JvmStatic
        fun Point.toLatLng(): GeoCoordinate {
            // GeoCoordinate takes latitude first, so the fields are read from the Point by name
            // rather than by position.
            return GeoCoordinate(latitude(), longitude())
        }

        @JvmStatic
        fun GeoCoordinate.toMapboxPoint(): Point {
            // Point.fromLngLat takes longitude first, the reverse of GeoCoordinate's constructor
            // order.
            return Point.fromLngLat(longitude, latitude)
        }

        /**
         * The input order is kept, and the capacity is preallocated to the list size. An empty
         * list gives an empty ArrayList.
         */
        @JvmStatic
        fun List<GeoCoordinate>.toMapboxPoints(): ArrayList<Point> {
            val points = ArrayList<Point>(size)
            for (coordinate in this) {
                points.add(coordinate.toMapboxPoint())
            }
            return points
        }

        /**
         * The default state is a pager remembered with pageCount pages. Each page index the pager
         * composes is passed unchanged to pageContent.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        fun PageContent(
            pageCount: Int,
            modifier: Modifier = Modifier,
            state: PagerState = rememberPagerState { pageCount },
            userScrollLocked: Boolean = true,
            pageContent: @Composable (Int) -> Unit
        ) {
            // userScrollLocked defaults to true, so pages change only through state unless the
            // caller allows swiping.
            HorizontalPager(
                state = state,
                modifier = modifier,
                userScrollEnabled = !userScrollLocked
            ) { page ->
                pageContent(page)
            }
        }

        /**
         * Shows the camera mode menu next to a map button whose icon reflects state's current
         * mode. When no state is passed, one is remembered here and starts in FOLLOWING.
         */
        @Composable
        @JvmStatic
        fun CameraModeControls(
            modifier: Modifier = Modifier,
            state: CameraModeState = rememberCameraModeState(),
            onModeSelected: (CameraMode) -> Unit = {}
        ) {
            val menuState = Shared.rememberMenuState()
            state.getMode()
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Shared.ModeMenu(menuState) {
                    // The menu content gets the same state as the button, so a mode chosen in the
                    // menu and a tap on the button change the same object.
                    CameraModeMenuContent(state)
                }
                // The icon resource is read from the mode on each recomposition of this Row.
                val painter = painterResource(state.getMode().iconRes)
                // A tap switches the mode. A long press toggles the menu and reports the mode
                // current at that moment.
                val onClick: () -> Unit = remember(state) { { state.switchMode() } }
                // Keyed on onModeSelected, so a new callback replaces the remembered lambda.
                val onLongClick: () -> Unit = remember(state, menuState, onModeSelected) {
                    {
                        menuState.toggle()
                        onModeSelected(state.getMode())
                    }
                }
                // A plain Modifier is passed, so the caller's modifier applies only to the Row and
                // not to the button.
                MapControlButton(painter, Modifier, onClick, onLongClick)
            }
        }

        @Composable
        @JvmStatic
        fun BackButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
            // Padding comes first, so the shadow and circular clip sit inside the 16 dp inset.
            val buttonModifier = modifier
                .padding(horizontal = 16.dp)
                .shadow(12.dp, CircleShape)
                .clip(CircleShape)
            val colors = iconActionButtonColors()
            // The arrow vector is turned into a painter through rememberImageVectorPainter. The
            // painter object is remembered per call site, and its properties are reset on each
            // recomposition.
            IconActionButton(
                painter = rememberImageVectorPainter(ArrowIcons.back()),
                contentDescription = stringResource(R.string.back_content_description),
                modifier = buttonModifier,
                colors = colors,
                onClick = onClick
            )
        }

        @Composable
        @JvmStatic
        fun CreationsContent(
            uiState: CreationsUiState,
            onCreationClicked: (Any?) -> Unit,
            onCreateClick: () -> Unit,
            onLoginClick: () -> Unit,
            modifier: Modifier = Modifier,
            onCreationOptions: (Any?) -> Unit = {}
        ) {
            // Equality checks for the fixed statuses come before the type checks. A state that
            // matches none of them draws nothing.
            when {
                uiState == CreationsStatus.LOADING -> Feedback.LoadingContent(modifier)
                uiState == CreationsStatus.LOGIN_REQUIRED -> LoginPrompt(modifier, onLoginClick)
                uiState == CreationsStatus.EMPTY -> EmptyCreations(modifier, onCreateClick)
                uiState is UnavailableState -> UnavailableCreations(modifier, onCreateClick, uiState.details)
                // onCreateClick is used by the empty, unavailable and loaded states alike. The
                // loaded list also receives the offline, refreshing and canCreate flags.
                uiState is LoadedState -> CreationsList(
                    uiState.creations,
                    uiState.isOffline,
                    uiState.isRefreshing,
                    uiState.canCreate,
                    onCreationClicked,
                    onCreateClick,
                    modifier,
                    onCreationOptions
                )
                else -> Unit
            }
        }

        /**
         * Connects CreationsViewModel to the creations UI. State is collected while the screen is
         * at least STARTED, one-off events are turned into navigation and toasts by
         * collectCreationsEvents, and create taps are routed to permissionState.
         */
        @Composable
        @JvmStatic
        fun CreationsRoute(
            displayRoute: (Any?) -> Unit,
            goToLogin: () -> Unit,
            goToModerationInProgress: () -> Unit,
            goToCreationRejected: () -> Unit,
            goToPermissionCatchup: () -> Unit,
            goToGpsSettings: () -> Unit,
            goToCompletion: (Any?) -> Unit,
            goToTracking: () -> Unit,
            goToIgnoreOptimizeBattery: () -> Unit,
            modifier: Modifier = Modifier,
            viewModel: CreationsViewModel = hiltViewModel(),
        ) {
            val context = LocalContext.current
            // uiState.value is read when calling CreationsContent below, so each state emitted
            // while STARTED recomposes this route.
            val uiState = viewModel.uiState.collectStateWithLifecycle()
            val permissionState = kotlin.jvm.internal.k_2.z(
                LocationAccuracy.FINE,
                viewModel::onLocationPermissionGranted,
                { viewModel.onLocationPermissionDenied(context) },
                {},
                viewModel::onLocationPermissionRationale
            )
            val toastHost = LocalToastHost.current
            // Strings are resolved here because stringResource is composable and cannot be called
            // inside the coroutine below.
            val moderationToast = stringResource(R.string.contribution_popup_moderation_unpublished_toast)
            // Each string is resolved in the current configuration at composition time. The
            // collector below keeps the values from its first launch.
            val syncToast = stringResource(R.string.creation_sync_toast)
            val gpxDownloadMessage = stringResource(R.string.gpx_download_message)
            // Keyed on viewModel, so onScreenStarted runs once per view model instance, not on
            // every recomposition.
            LaunchedEffect(viewModel) {
                viewModel.onScreenStarted()
            }
            // Keyed on Unit, so events are collected for as long as this composable stays in
            // composition. It uses the callbacks and strings captured at first composition.
            LaunchedEffect(Unit) {
                collectCreationsEvents(
                    viewModel,
                    displayRoute,
                    goToModerationInProgress,
                    goToCompletion,
                    goToCreationRejected,
                    toastHost,
                    moderationToast,
                    goToPermissionCatchup,
                    goToTracking,
                    gpxDownloadMessage,
                    syncToast,
                    goToIgnoreOptimizeBattery,
                    goToGpsSettings
                )
            }
            val colors = LocalAppColors.current
            val contentModifier = androidx.compose.foundation.layout.a_2.y(
                modifier.background(colors.screenBackground(), RectangleShape)
            )
            // onCreationClicked and onCreationOptions are new lambdas on each recomposition.
            // onCreateClick is remembered per permissionState.
            val onCreationClicked: (Any?) -> Unit = { viewModel.onCreationClicked(it) }
            // Tapping create launches the permission request. The result reaches the view model
            // through the callbacks passed above.
            val onCreateClick: () -> Unit = remember(permissionState) { permissionState::launchPermissionRequest }
            val onCreationOptions: (Any?) -> Unit = { viewModel.onCreationOptions(it) }
            CreationsContent(
                uiState.value,
                onCreationClicked,
                onCreateClick,
                goToLogin,
                contentModifier,
                onCreationOptions
            )
        }

        /**
         * Reserves a spacer of the fixed handle size and draws the selection handle into it. The
         * direction and crossing flags decide which handle shape drawSelectionHandle draws.
         */
        @Composable
        @JvmStatic
        fun EdgeHandle(
            modifier: Modifier,
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            handlesCrossed: Boolean
        ) {
            Spacer(
                modifier
                    .size(HandleDimensions.width, HandleDimensions.height)
                    .composed(NoInspectorInfo) {
                        drawSelectionHandle(isStartHandle, direction, handlesCrossed)
                    }
            )
        }

        @Composable
        @JvmStatic
        fun RightNavigationArrow(modifier: Modifier = Modifier, onClick: (() -> Unit)?) {
            // A null onClick is passed through unchanged, and the same applies to the left arrow
            // below.
            UiParts.NavigationArrow(ArrowDirection.RIGHT, modifier, onClick)
        }

        @Composable
        @JvmStatic
        fun LeftNavigationArrow(modifier: Modifier = Modifier, onClick: (() -> Unit)?) {
            UiParts.NavigationArrow(ArrowDirection.LEFT, modifier, onClick)
        }

        @Composable
        @JvmStatic
        fun TextSelectionPopup(
            position: Offset,
            handleReferencePoint: HandleAnchor,
            content: @Composable () -> Unit
        ) {
            // The position is rounded to whole pixels. A new position provider is made whenever
            // the rounded offset or the anchor changes.
            val intOffset = IntOffset(GraphicsCache.roundToPx(position.x), GraphicsCache.roundToPx(position.y))
            val positionProvider = remember(handleReferencePoint, intOffset) {
                HandlePopupPositionProvider(handleReferencePoint, intOffset)
            }
            // excludeFromSystemGesture asks the platform to keep the popup's bounds out of system
            // gesture areas, so drags on the handle stay with the popup.
            Popup(
                popupPositionProvider = positionProvider,
                properties = PopupProperties(excludeFromSystemGesture = true),
                content = content
            )
        }

        /**
         * Renders a vector group node by node. Paths go to UiParts.RenderPath, and subgroups go to
         * UiParts.RenderGroup, whose content calls this function again with the same configs so
         * overrides apply at every depth.
         */
        @Composable
        @JvmStatic
        fun RenderLayerGroup(group: VectorGroup, configs: Map<String, VectorConfig> = emptyMap()) {
            for (vectorNode in group) {
                if (vectorNode is VectorPath) {
                    // Overrides are looked up by node name, so nodes sharing a name share
                    // overrides. Without a config, an empty VectorConfig makes every getOrDefault
                    // return the node's own value.
                    val config = configs[vectorNode.name] ?: object : VectorConfig {}
                    // Fill type, stroke cap, join and miter always come from the node itself. Only
                    // the properties wrapped in getOrDefault can be overridden.
                    UiParts.RenderPath(
                        config.getOrDefault(VectorProperty.PathData, vectorNode.pathData),
                        vectorNode.pathFillType,
                        vectorNode.name,
                        config.getOrDefault(VectorProperty.Fill, vectorNode.fill),
                        config.getOrDefault(VectorProperty.FillAlpha, vectorNode.fillAlpha),
                        config.getOrDefault(VectorProperty.Stroke, vectorNode.stroke),
                        config.getOrDefault(VectorProperty.StrokeAlpha, vectorNode.strokeAlpha),
                        config.getOrDefault(VectorProperty.StrokeLineWidth, vectorNode.strokeLineWidth),
                        vectorNode.strokeLineCap,
                        vectorNode.strokeLineJoin,
                        vectorNode.strokeLineMiter,
                        config.getOrDefault(VectorProperty.TrimPathStart, vectorNode.trimPathStart),
                        config.getOrDefault(VectorProperty.TrimPathEnd, vectorNode.trimPathEnd),
                        config.getOrDefault(VectorProperty.TrimPathOffset, vectorNode.trimPathOffset)
                    )
                } else if (vectorNode is VectorGroup) {
                    val config = configs[vectorNode.name] ?: object : VectorConfig {}
                    UiParts.RenderGroup(
                        vectorNode.name,
                        config.getOrDefault(VectorProperty.Rotation, vectorNode.rotation),
                        config.getOrDefault(VectorProperty.PivotX, vectorNode.pivotX),
                        config.getOrDefault(VectorProperty.PivotY, vectorNode.pivotY),
                        config.getOrDefault(VectorProperty.ScaleX, vectorNode.scaleX),
                        config.getOrDefault(VectorProperty.ScaleY, vectorNode.scaleY),
                        config.getOrDefault(VectorProperty.TranslateX, vectorNode.translationX),
                        config.getOrDefault(VectorProperty.TranslateY, vectorNode.translationY),
                        config.getOrDefault(VectorProperty.PathData, vectorNode.clipPathData)
                    ) {
                        RenderLayerGroup(vectorNode, configs)
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun TopBackButton(modifier: Modifier = Modifier, onBack: () -> Unit) {
            // Elevation is 0 dp. The BackButton inside gets no modifier of its own, so only its
            // padding, shadow and clip apply.
            AppTopBar(
                modifier = modifier,
                navigationIcon = { BackButton(onClick = onBack) },
                elevation = 0.dp
            )
        }

        @Composable
        @JvmStatic
        fun TextSelectionHandle(
            position: Offset,
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            handlesCrossed: Boolean,
            modifier: Modifier,
            content: (@Composable () -> Unit)?
        ) {
            // Picks which top corner of the popup sits on the position. For a start handle: Ltr
            // uncrossed gives right, Rtl uncrossed gives left, Ltr crossed gives left, Rtl crossed
            // gives right. For an end handle: Ltr uncrossed and Rtl crossed give left, every other
            // case gives right.
            val anchoredAtLeft = if (isStartHandle) {
                (direction != ResolvedTextDirection.Ltr || handlesCrossed) &&
                    (direction != ResolvedTextDirection.Rtl || !handlesCrossed)
            } else {
                (direction == ResolvedTextDirection.Ltr && !handlesCrossed) ||
                    (direction == ResolvedTextDirection.Rtl && handlesCrossed)
            }
            TextSelectionPopup(
                position,
                if (anchoredAtLeft) HandleAnchor.TopLeft else HandleAnchor.TopRight
            ) {
                // Without custom content the default EdgeHandle is drawn, using the same direction
                // and crossing flags that picked the anchor above.
                if (content == null) {
                    EdgeHandle(modifier, isStartHandle, direction, handlesCrossed)
                } else {
                    content()
                }
            }
        }

        @Composable
        @JvmStatic
        fun HorizontalDivider(color: Color, modifier: Modifier = Modifier) {
            // fillMaxWidth is applied after the caller's modifier and background, so the divider
            // spans the available width and its height comes only from the caller's modifier.
            Spacer(
                (
                    androidx.compose.foundation.layout.a_2.y(modifier.background(color, RectangleShape))
                ).fillMaxWidth()
            )
        }

        /**
         * Builds one announcement_table row from the record. Booleans are stored as 1 or 0, and
         * items, targeting, events and supported locales are stored as JSON text.
         * writeAnnouncement uses the result for both insert and update.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toContentValues(announcement: AnnouncementRecord): ContentValues {
            val values = ContentValues()
            values.put("announcement_id", announcement.id)
            val title = announcement.title
            // A null title is left out rather than stored as null. In an update this leaves the
            // stored title unchanged. currentLocale below follows the same rule.
            if (title != null) {
                values.put("announcement_title", title)
            }
            values.put("announcement_type", announcement.type)
            values.put("conditions_operator", announcement.interaction.targeting.conditionsOperator)
            // Flags written here as 1 or 0 are read back as true only when the stored value equals
            // 1.
            values.put("answered", if (announcement.interaction.answered) 1 else 0)
            values.put("dismissed_at", announcement.interaction.dismissedAt)
            val interaction = announcement.interaction
            // Side effect: when shownAt is 0 and dismissedAt is not, the passed announcement's own
            // shownAt becomes dismissedAt. The change shows in memory as well as in the row.
            if (interaction.shownAt == 0L) {
                val dismissedAt = interaction.dismissedAt
                if (dismissedAt != 0L) {
                    interaction.shownAt = dismissedAt
                }
            }
            values.put("shown_at", interaction.shownAt)
            values.put("isCancelled", if (announcement.interaction.cancelled) 1 else 0)
            values.put("eventIndex", announcement.interaction.eventIndex)
            values.put("shouldShowAgain", if (announcement.shouldShowAgain()) 1 else 0)
            values.put("paused", if (announcement.paused) 1 else 0)
            values.put("sessionCounter", announcement.interaction.sessionCounter)
            // AnnouncementItems.toJson can throw the JSONException that this method declares.
            // writeAnnouncement catches it along with any other Exception.
            values.put("announcement", AnnouncementItems.toJson(announcement.items).toString())
            val targeting = announcement.interaction.targeting
            values.put("targetAudiences", JSONObject(targeting.toJson()).toString())
            values.put("surveyEvents", ActionEvents.toJson(announcement.interaction.targeting.events).toString())
            // The survey state is stored by name. The readers turn it back with
            // SurveyStateNames.fromName.
            values.put("surveyState", SurveyStateNames.toName(announcement.interaction.surveyState))
            values.put("announceAssetsStatus", announcement.assetsStatus)
            values.put("isAlreadyShown", if (announcement.interaction.alreadyShown) 1 else 0)
            val localization = announcement.localization
            values.put("isLocalized", localization.isLocalized)
            // A null locale list is stored as [] rather than null, so the readers' JSONArray parse
            // of this column succeeds.
            values.put(
                "supportedLocales",
                JSONArray(localization.supportedLocales ?: Collections.emptyList<Any>()).toString()
            )
            val currentLocale = localization.currentLocale
            if (currentLocale != null) {
                values.put("currentLocale", currentLocale)
            }
            return values
        }

        /**
         * Loads every row whose announcement_type equals type and rebuilds each record, mirroring
         * toContentValues. Any failure while converting rows is reported and ends in an empty
         * list.
         */
        @JvmStatic
        fun getAnnouncementsByType(type: Int): ArrayList<AnnouncementRecord> {
            val db = DatabaseManager.getInstance().openDatabase()
            // The query runs before the try, so an exception from it reaches the caller. A null
            // cursor returns an empty list without closing anything.
            val cursor = db.query(
                "announcement_table",
                null,
                "announcement_type=? ",
                arrayOf(type.toString()),
                null
            ) ?: return ArrayList()
            // Column indexes are resolved once before the loop and reused for every row.
            val idColumn = cursor.getColumnIndex("announcement_id")
            val typeColumn = cursor.getColumnIndex("announcement_type")
            val titleColumn = cursor.getColumnIndex("announcement_title")
            val conditionsOperatorColumn = cursor.getColumnIndex("conditions_operator")
            val answeredColumn = cursor.getColumnIndex("answered")
            val dismissedAtColumn = cursor.getColumnIndex("dismissed_at")
            val shownAtColumn = cursor.getColumnIndex("shown_at")
            val cancelledColumn = cursor.getColumnIndex("isCancelled")
            val eventIndexColumn = cursor.getColumnIndex("eventIndex")
            val alreadyShownColumn = cursor.getColumnIndex("isAlreadyShown")
            val pausedColumn = cursor.getColumnIndex("paused")
            val targetAudiencesColumn = cursor.getColumnIndex("targetAudiences")
            val announcementColumn = cursor.getColumnIndex("announcement")
            val assetsStatusColumn = cursor.getColumnIndex("announceAssetsStatus")
            val supportedLocalesColumn = cursor.getColumnIndex("supportedLocales")
            val localizedColumn = cursor.getColumnIndex("isLocalized")
            val currentLocaleColumn = cursor.getColumnIndex("currentLocale")
            val surveyStateColumn = cursor.getColumnIndex("surveyState")
            try {
                val error: Throwable
                try {
                    // An empty result returns an empty list, the same result a failed conversion
                    // gives.
                    if (!cursor.moveToFirst()) {
                        cursor.close()
                        return ArrayList()
                    }
                    val list = ArrayList<AnnouncementRecord>()
                    do {
                        val id = cursor.getLong(idColumn)
                        val announcementType = cursor.getInt(typeColumn)
                        val title = cursor.getString(titleColumn)
                        val conditionsOperator = cursor.getString(conditionsOperatorColumn)
                        val answered = cursor.getInt(answeredColumn)
                        val dismissedAt = cursor.getInt(dismissedAtColumn)
                        val shownAt = cursor.getInt(shownAtColumn)
                        val cancelled = cursor.getInt(cancelledColumn)
                        val eventIndex = cursor.getInt(eventIndexColumn)
                        val alreadyShown = cursor.getInt(alreadyShownColumn)
                        val paused = cursor.getInt(pausedColumn)
                        val targetAudiences = cursor.getString(targetAudiencesColumn)
                        val announcementJson = cursor.getString(announcementColumn)
                        val assetsStatus = cursor.getInt(assetsStatusColumn)
                        val supportedLocales = cursor.getString(supportedLocalesColumn)
                        val localized = cursor.getInt(localizedColumn)
                        val currentLocale = cursor.getString(currentLocaleColumn)
                        val announcement = AnnouncementRecord()
                        announcement.id = id
                        announcement.type = announcementType
                        announcement.title = title
                        val interaction = announcement.interaction
                        interaction.targeting.conditionsOperator = conditionsOperator
                        // Only a stored 1 reads as true. Any other number, 0 included, reads as
                        // false.
                        interaction.answered = answered == 1
                        interaction.dismissedAt = dismissedAt.toLong()
                        interaction.shownAt = shownAt.toLong()
                        interaction.cancelled = cancelled == 1
                        interaction.eventIndex = eventIndex
                        interaction.alreadyShown = alreadyShown == 1
                        announcement.paused = paused == 1
                        announcement.paused = paused == 1
                        // Each row's announcement and supportedLocales columns must parse as JSON
                        // arrays. One bad row throws, and the catch below drops the whole list,
                        // not just that row.
                        announcement.items = AnnouncementItems.fromJson(JSONArray(announcementJson))
                        announcement.assetsStatus = assetsStatus
                        announcement.localization.setLocales(JSONArray(supportedLocales))
                        val localization = announcement.localization
                        localization.currentLocale = currentLocale
                        localization.isLocalized = localized == 1
                        announcement.interaction.surveyState = SurveyStateNames.fromName(cursor.getString(surveyStateColumn))
                        // A fresh Targeting is filled from the targetAudiences JSON and replaces
                        // the record's default targeting object.
                        val targeting = Targeting()
                        targeting.fromJson(targetAudiences)
                        announcement.interaction.targeting = targeting
                        list.add(announcement)
                    } while (cursor.moveToNext())
                    Shared.logDebug("IBG-Surveys", "${list.size} announcements have been retrieved from DB")
                    return list
                } catch (e: Exception) {
                    error = e
                } catch (e: OutOfMemoryError) {
                    error = e
                }
                // Exceptions and OutOfMemoryError both land here. The caller cannot tell a failure
                // from an empty table, because both return an empty list.
                ErrorReporter.report("announcement conversion failed due to " + error.message, "IBG-Surveys", error)
                return ArrayList()
            } finally {
                cursor.close()
                // Waits for any other holder of the database lock.
                synchronized(db) {}
            }
        }

        @Synchronized
        @JvmStatic
        fun saveAnnouncements(announcements: ArrayList<AnnouncementRecord>) {
            val db = DatabaseManager.getInstance().openDatabase()
            try {
                db.beginTransaction()
                // writeAnnouncement handles its own failures. A failed row therefore neither stops
                // the loop nor keeps the transaction from being marked successful.
                for (announcement in announcements) {
                    writeAnnouncement(db, announcement)
                }
                db.setTransactionSuccessful()
            } finally {
                // endTransaction commits only when setTransactionSuccessful was reached. An
                // exception escaping the loop rolls back every row written in it.
                db.endTransaction()
                synchronized(db) {}
            }
        }

        @Synchronized
        @JvmStatic
        fun updateAnnouncement(db: DatabaseWrapper, id: Long, values: ContentValues) {
            // Changes only existing rows and only the columns present in values. All other columns
            // keep their stored values.
            db.update("announcement_table", values, "announcement_id=? ", arrayOf(id.toString()))
            // The log line is written after the update whether or not a row matched the id.
            Shared.logDebug("IBG-Surveys", "announcement with id: $id has been updated in DB")
        }

        @JvmStatic
        fun updatePausedState(db: DatabaseWrapper, announcement: AnnouncementRecord) {
            val values = ContentValues()
            // Only the paused column is written, so the rest of the row keeps its stored values.
            values.put("paused", announcement.paused)
            updateAnnouncement(db, announcement.id, values)
        }

        @Composable
        @JvmStatic
        fun LabelChip(text: String?, modifier: Modifier = Modifier) {
            val colors = LocalAppColors.current
            // RoundedCornerShape(100) uses percent corners, which gives a pill shape at any size.
            AppSurface(
                modifier = modifier,
                shape = RoundedCornerShape(100),
                color = colors.chipBackground()
            ) {
                ChipLabel(text)
            }
        }

        /**
         * Shows previous and next arrows for a pager. Each tap launches an animated scroll of one
         * page in a coroutine scope tied to this composable, so pending scrolls are cancelled when
         * it leaves composition.
         */
        @Composable
        @JvmStatic
        fun PageNavigation(pagerState: PagerState, pageCount: Int, modifier: Modifier = Modifier) {
            val scope = rememberCoroutineScope()
            val nextPage: () -> Unit = {
                scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            }
            val previousPage: () -> Unit = {
                scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
            }
            val onNextPage by rememberUpdatedState(nextPage)
            val onPreviousPage by rememberUpdatedState(previousPage)
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // currentPage is read inside the Row, so the arrow layout is chosen again as the
                // pager's current page changes.
                val currentPage = pagerState.currentPage
                // The first page shows only the forward arrow, pushed to the end by the spacer.
                // The last page shows only the back arrow. Every other page shows both.
                if (currentPage == 0) {
                    // weight with fill set to true makes the spacer take all remaining width,
                    // which pushes the arrow to the end of the Row.
                    Spacer(Modifier.weight(1f, true))
                    RightNavigationArrow(onClick = onNextPage)
                } else if (currentPage == pageCount - 1) {
                    LeftNavigationArrow(onClick = onPreviousPage)
                    Spacer(Modifier.weight(1f, true))
                } else {
                    LeftNavigationArrow(onClick = onPreviousPage)
                    RightNavigationArrow(onClick = onNextPage)
                }
            }
        }

        /**
         * Minutes are not capped at 59 and leftover milliseconds are dropped. For example, 125,000
         * ms gives 02 min, 05 sec and 3,725,000 ms gives 62 min, 05 sec. The default locale
         * decides the digits used.
         */
        @JvmStatic
        fun formatElapsedTime(millis: Long): String {
            val locale = Locale.getDefault()
            val unit = TimeUnit.MILLISECONDS
            return String.format(
                locale,
                "%02d min, %02d sec",
                unit.toMinutes(millis),
                unit.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(millis))
            )
        }

        /**
         * Reads every row of announcement_table into records with the same mapping as
         * getAnnouncementsByType. Here the query itself is inside the try, so a failing query is
         * logged through Feedback.logError and returns an empty list instead of throwing.
         */
        @JvmStatic
        fun getAllAnnouncements(): ArrayList<AnnouncementRecord> {
            val db = DatabaseManager.getInstance().openDatabase()
            var cursor: Cursor? = null
            try {
                val error: Throwable
                try {
                    cursor = db.query("announcement_table", null, null, null, null)
                    // A null cursor returns an empty list. The finally block then has nothing to
                    // close.
                    if (cursor == null) {
                        return ArrayList()
                    }
                    val idColumn = cursor.getColumnIndex("announcement_id")
                    val typeColumn = cursor.getColumnIndex("announcement_type")
                    val titleColumn = cursor.getColumnIndex("announcement_title")
                    val conditionsOperatorColumn = cursor.getColumnIndex("conditions_operator")
                    val answeredColumn = cursor.getColumnIndex("answered")
                    val dismissedAtColumn = cursor.getColumnIndex("dismissed_at")
                    val shownAtColumn = cursor.getColumnIndex("shown_at")
                    val cancelledColumn = cursor.getColumnIndex("isCancelled")
                    val eventIndexColumn = cursor.getColumnIndex("eventIndex")
                    val alreadyShownColumn = cursor.getColumnIndex("isAlreadyShown")
                    val pausedColumn = cursor.getColumnIndex("paused")
                    val targetAudiencesColumn = cursor.getColumnIndex("targetAudiences")
                    val announcementColumn = cursor.getColumnIndex("announcement")
                    val assetsStatusColumn = cursor.getColumnIndex("announceAssetsStatus")
                    val supportedLocalesColumn = cursor.getColumnIndex("supportedLocales")
                    val localizedColumn = cursor.getColumnIndex("isLocalized")
                    val currentLocaleColumn = cursor.getColumnIndex("currentLocale")
                    val surveyStateColumn = cursor.getColumnIndex("surveyState")
                    if (!cursor.moveToFirst()) {
                        cursor.close()
                        return ArrayList()
                    }
                    val list = ArrayList<AnnouncementRecord>()
                    do {
                        val id = cursor.getLong(idColumn)
                        val title = cursor.getString(titleColumn)
                        val announcementType = cursor.getInt(typeColumn)
                        val conditionsOperator = cursor.getString(conditionsOperatorColumn)
                        val answered = cursor.getInt(answeredColumn)
                        val dismissedAt = cursor.getInt(dismissedAtColumn)
                        val shownAt = cursor.getInt(shownAtColumn)
                        val cancelled = cursor.getInt(cancelledColumn)
                        val eventIndex = cursor.getInt(eventIndexColumn)
                        val alreadyShown = cursor.getInt(alreadyShownColumn)
                        val paused = cursor.getInt(pausedColumn)
                        val targetAudiences = cursor.getString(targetAudiencesColumn)
                        val announcementJson = cursor.getString(announcementColumn)
                        val assetsStatus = cursor.getInt(assetsStatusColumn)
                        val supportedLocales = cursor.getString(supportedLocalesColumn)
                        val localized = cursor.getInt(localizedColumn)
                        val currentLocale = cursor.getString(currentLocaleColumn)
                        val surveyState = cursor.getString(surveyStateColumn)
                        val announcement = AnnouncementRecord()
                        announcement.id = id
                        announcement.type = announcementType
                        announcement.title = title
                        val interaction = announcement.interaction
                        interaction.targeting.conditionsOperator = conditionsOperator
                        interaction.answered = answered == 1
                        interaction.dismissedAt = dismissedAt.toLong()
                        interaction.shownAt = shownAt.toLong()
                        interaction.cancelled = cancelled == 1
                        interaction.eventIndex = eventIndex
                        interaction.alreadyShown = alreadyShown == 1
                        announcement.paused = paused == 1
                        // Items and supported locales must parse as JSON arrays. A bad value in
                        // any row throws, and the catch below replaces the whole result with an
                        // empty list.
                        announcement.items = AnnouncementItems.fromJson(JSONArray(announcementJson))
                        announcement.assetsStatus = assetsStatus
                        announcement.localization.setLocales(JSONArray(supportedLocales))
                        val localization = announcement.localization
                        localization.currentLocale = currentLocale
                        localization.isLocalized = localized == 1
                        announcement.interaction.surveyState = SurveyStateNames.fromName(surveyState)
                        val targeting = Targeting()
                        targeting.fromJson(targetAudiences)
                        announcement.interaction.targeting = targeting
                        list.add(announcement)
                    } while (cursor.moveToNext())
                    Shared.logDebug("IBG-Surveys", "${list.size} announcements have been retrieved from DB")
                    return list
                } catch (e: Exception) {
                    error = e
                } catch (e: OutOfMemoryError) {
                    error = e
                }
                // Errors here go to Feedback.logError, whereas getAnnouncementsByType sends them
                // to ErrorReporter.
                Feedback.logError(0, " Retrieving announcements failed: " + error.message, error)
                return ArrayList()
            } finally {
                // cursor is still null when the query itself throws.
                cursor?.close()
                synchronized(db) {}
            }
        }

        /**
         * Writes only currentLocale and the serialized items for the record's row. A null locale
         * or null items leaves that column as stored, and no transaction is opened here.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun updateLocalizedContent(db: DatabaseWrapper, announcement: AnnouncementRecord) {
            val values = ContentValues()
            val localization = announcement.localization
            if (localization != null) {
                val currentLocale = localization.currentLocale
                if (currentLocale != null) {
                    values.put("currentLocale", currentLocale)
                }
            }
            if (announcement.localization != null) {
                val items = announcement.items
                if (items != null) {
                    values.put("announcement", AnnouncementItems.toJson(items).toString())
                }
            }
            updateAnnouncement(db, announcement.id, values)
        }

        @Synchronized
        @JvmStatic
        fun writeAnnouncement(db: DatabaseWrapper, announcement: AnnouncementRecord): Long {
            // The id string matches the where clause used by the update branch below.
            val whereArgs = arrayOf(announcement.id.toString())
            return try {
                // A new id is inserted; when the id is stored already, insertWithOnConflict gives -1 and that row is updated.
                val values = toContentValues(announcement)
                // Returns 1 after a successful insert, or the number of rows the update changed.
                // The shownAt side effect of toContentValues applies in both cases.
                val rows = if (db.insertWithOnConflict("announcement_table", null, values) != -1L) 1L else db.update(
                    "announcement_table",
                    values,
                    "announcement_id=? ",
                    whereArgs
                ).toLong()
                Shared.logDebug("IBG-Surveys", "announcement id: ${announcement.id} has been saved")
                rows
            } catch (e: Exception) {
                // Errors are logged and returned as -1, not rethrown. The transaction in
                // saveAnnouncements therefore still commits the other rows.
                Feedback.logError(0, "announcement updating failed due to " + e.message, e)
                -1L
            } catch (e: OutOfMemoryError) {
                Feedback.logError(0, "announcement updating failed due to " + e.message, e)
                -1L
            }
        }

        /**
         * Single-record form of saveAnnouncements. It writes through writeAnnouncement in its own
         * transaction, under the same companion lock.
         */
        @Synchronized
        @JvmStatic
        fun saveAnnouncement(announcement: AnnouncementRecord) {
            val db = DatabaseManager.getInstance().openDatabase()
            try {
                db.beginTransaction()
                writeAnnouncement(db, announcement)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                synchronized(db) {}
            }
        }
    }
}
