/*
 * Gathers three groups of helpers. The first turns remotely stored report-category JSON into trees
 * of c_2 nodes. The second builds and dispatches non-fatal crash reports and manages log files
 * named by timestamp. The third holds Compose UI pieces for dialogs, sound toggles, photo picking
 * and map clusters. Category data flows from SharedPreferences through
 * getRemoteSubReportCategories into buildCategories, which calls buildCategory, which recurses
 * back into buildCategories for each level of subcategories. Non-fatal errors enter through
 * reportNonFatal, which picks a trigger frame with findInstabugElement before queueing a task,
 * while parseNonFatalAsync turns an error into a CrashReport via buildNonFatal and hands it to a
 * named executor; dialogDestinations and launchDialogEffects share one mutable entry list, the
 * first rendering it and the second editing it from lifecycle events.
 */
package xd

import app.lorreren.LorreRenDefaults
import analytics.CallerChecks

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider

import aw.ReportCache
import app.logging.ViewUtils
import app.executor.BackgroundExecutor
import bw.CrashReport

import com.torrodex.quechuafinder.R
import com.instabug.bug.BugPlugin
import com.instabug.library.util.TimeUtils

import app.hiking.ui.ActivityUtils
import app.compose.utils.roundToSixDecimals
import app.activity2.LocationRecord
import app.navigation2.ExtendableOptionsItem
import app.navigation2.SoundMode
import app.navigation2.SoundSettingsState
import app.dispatch2.ContextTask
import ui.buttons.ButtonComponents

import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Arrays

import app.vitamin.LocalThemeColors
import app.vitamin.LocalThemeStyle
import app.vitamin.LocalThemeTypography

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.toJavaInstant

import app.ui.rating.RatingColors
import lr.ReportCategory
import app.ui.imageButton
import solrizo.SolriZoWithPhotosEntity
import app.cluster.ClusterNode
import app.apm2.BugStorage

import org.json.JSONArray
import org.json.JSONException

import p00.ExtendedHelpers
import app.instabug.data.ConfigHolder
import creation3.SolriZo
import app.reporting4.ViewInspection
import app.apm2.ActivityTraceController
import creation.dto.SolriZoCompletedDto
import creation.dto.PhotoDto
import app.launch.TaskRunnable
import app.create.support.AppUtils

import timber.log.Timber

import app.util6.sectionDivider
import app.dispatch3.FeedbackState
import app.dispatch3.TaggedDispatcher
import app.map.camera.MapApplier
import app.ui5.titleText
import app.map3.MapContentScope
import app.ui.sheet2.StickyBottomSheetState
import app.ui.sheet2.StickyBottomSheetValue
import yv.NonFatalTask
import app.ui.util.CoreUtils

abstract class ComposeHelpers {

    /**
     * Converts one ReportCategory into a c_2 node: index goes to a, description to b and label to
     * c, i is set to true, and h receives the nodes built from subCategories with this new node
     * passed as their parent. A category tree is therefore copied depth first, and null
     * subCategories give an empty h list.
     */
    fun buildCategory(
        category: ReportCategory,
        parent: com.instabug.library.core.plugin.c_2?,
        type: String,
        index: Int,
    ): com.instabug.library.core.plugin.c_2 {
        val result = com.instabug.library.core.plugin.c_2()
        result.a = index
        result.b = category.description
        result.c = category.label
        result.i = true
        result.h = buildCategories(category.subCategories, result, type)
        return result
    }

    /**
     * Reads the cached JSON under the "ib_remote_report_categories" preference key and selects the
     * slug for the report type: "bug", "feedback" and "ask a question" each map to their own slug,
     * and any other type yields no categories. A missing preference, an empty parsed list or
     * malformed JSON all leave categories null, and buildCategories then returns an empty list
     * rather than null.
     */
    fun getRemoteSubReportCategories(type: String): ArrayList<com.instabug.library.core.plugin.c_2> {
        BugStorage.getInstance()
        val settings = TaggedDispatcher.getInstance()
        // The preferences object is cast to SharedPreferences; a null dispatcher or null
        // preferences lead straight to the null-categories path.
        val json = (settings?.preferences as SharedPreferences?)?.getString("ib_remote_report_categories", null)
        var categories: List<ReportCategory>? = null
        if (json != null) {
            categories = try {
                val array = JSONArray(json)
                when (type) {
                    "bug" -> ReportCategory.fromJson(array, "report-a-problem")?.takeIf { it.isNotEmpty() }
                    "feedback" -> ReportCategory.fromJson(array, "suggest-an-improvement")?.takeIf { it.isNotEmpty() }
                    "ask a question" -> ReportCategory.fromJson(array, "ask-a-question")?.takeIf { it.isNotEmpty() }
                    else -> null
                }
            } catch (e: JSONException) {
                // The JSONException is logged and swallowed, so the caller still receives an empty
                // list instead of an exception.
                ViewUtils.logError("IBG-BR", "error while getRemoteSubReportCategories")
                null
            }
        }
        if (categories == null) {
            BugStorage.getInstance()
            FeedbackState.getInstance()
        }
        return buildCategories(categories, null, type)
    }

    /**
     * Builds one c_2 per entry in list order, giving each its position as index; a null list
     * counts as size zero. Example: three categories yield nodes whose a fields are 0, 1 and 2,
     * each built recursively with its own children.
     */
    fun buildCategories(
        categories: List<ReportCategory>?,
        parent: com.instabug.library.core.plugin.c_2?,
        category: String,
    ): ArrayList<com.instabug.library.core.plugin.c_2> {
        val result = ArrayList<com.instabug.library.core.plugin.c_2>()
        var i = 0
        while (i < (categories?.size ?: 0)) {
            // The non-null assertion is reached only when the loop bound was non-zero, which
            // already implies categories is non-null.
            result.add(buildCategory(categories!![i], parent, category, i))
            i++
        }
        return result
    }

    /**
     * Five abstract hooks that subclasses must implement; none of the concrete helpers in this
     * class or its companion calls them.
     */
    abstract fun compareAndSetWaiters(future: androidx.concurrent.futures.AbstractResolvableFuture<*>, expect: t2.g_2?, update: t2.g_2?): Boolean

    abstract fun putNext(waiter: t2.g_2, next: t2.g_2?)

    abstract fun putThread(waiter: t2.g_2, thread: Thread?)

    abstract fun compareAndSetListeners(future: androidx.concurrent.futures.AbstractResolvableFuture<*>, expect: t2.d_2?, update: t2.d_2?): Boolean

    abstract fun compareAndSetValue(future: androidx.concurrent.futures.AbstractResolvableFuture<*>, expect: Any?, update: Any?): Boolean

    companion object {

        @JvmField
        var cachedIcon: ImageVector? = null

        // Hands the keys to the action in chunks of at most 999 entries.
        fun forEachMapChunk(map: androidx.collection.ArrayMap<Any?, Any?>, action: (androidx.collection.ArrayMap<Any?, Any?>) -> Unit) {
            // One chunk map is allocated with capacity 999 and reused; it is cleared after each
            // full batch, so the action must not keep a reference to it. Keys are copied with null
            // values.
            val chunk = androidx.collection.ArrayMap<Any?, Any?>(999)
            var count = 0
            var i = 0
            val size = map.size
            // Example: 2,000 keys produce calls with 999, 999 and then 2 keys; 1,998 keys produce
            // exactly two calls, because the trailing call happens only when count is non-zero.
            while (i < size) {
                chunk[map.keyAt(i)] = null
                i++
                if (++count == 999) {
                    action(chunk)
                    // After each action the chunk's entries are written back into map, so any
                    // value the action stored for a key replaces the map's value for that key.
                    map.putAll(chunk)
                    chunk.clear()
                    count = 0
                }
            }
            if (count > 0) {
                action(chunk)
                map.putAll(chunk)
            }
        }

        fun forEachLongMapChunk(map: androidx.collection.LongSparseArray<Any?>, action: (androidx.collection.LongSparseArray<Any?>) -> Unit) {
            // Unlike forEachMapChunk, this copies both keys and values and never writes the chunk
            // back into map. The single chunk is cleared and reused after every full batch of 999,
            // so the action sees a fresh batch each time and must not retain the chunk.
            val chunk = androidx.collection.LongSparseArray<Any?>(999)
            var count = 0
            var i = 0
            val size = map.size()
            while (i < size) {
                chunk.put(map.keyAt(i), map.valueAt(i))
                i++
                if (++count == 999) {
                    action(chunk)
                    chunk.clear()
                    count = 0
                }
            }
            // An empty map, or a size that is an exact multiple of 999, ends with count zero, so
            // no empty batch is ever passed on.
            if (count > 0) action(chunk)
        }

        fun intsMatch(x: Int, y: Int) = x == y

        fun intsMatchAlt(x: Int, y: Int) = x == y

        /**
         * Maps 0, 1 and 2 to fixed names and anything else to a formatted fallback;
         * describeMode(7) returns "Invalid(value=7)".
         */
        fun describeMode(value: Int): String {
            return when {
                intsMatch(value, 0) -> "Blocking"
                intsMatch(value, 1) -> "Optional"
                intsMatch(value, 2) -> "Async"
                else -> "Invalid(value=$value)"
            }
        }

        /**
         * Fills a CrashReport from the error and an optional trigger frame. The stack-trace text
         * is the canonical class name on its own line, followed by one line per frame prefixed by
         * a tab and "at". Class.getCanonicalName returns null for anonymous and local classes, and
         * in that case the header line is omitted.
         */
        fun buildNonFatal(
            trigger: StackTraceElement?,
            error: Throwable,
            code: String,
            level: Int,
        ): CrashReport {
            val report = CrashReport()
            try {
                report.exceptionType = error.javaClass.name
                report.code = code
                val elements = error.stackTrace
                val canonicalName = error.javaClass.canonicalName
                val sb = StringBuilder()
                if (canonicalName != null) sb.append(canonicalName).append("\n")
                for (element in elements) {
                    sb.append("\t at ").append(element.toString()).append("\n")
                }
                report.stackTrace = sb.toString()
                report.level = level
                // Only non-null class, file and method names overwrite the report's fields.
                // lineNumber is copied as is, including the negative values StackTraceElement uses
                // when the line is unknown or native.
                if (trigger != null) {
                    if (trigger.className != null) report.className = trigger.className
                    if (trigger.fileName != null) report.fileName = trigger.fileName
                    if (trigger.methodName != null) report.methodName = trigger.methodName
                    report.lineNumber = trigger.lineNumber
                } else {
                    ViewUtils.logWarning("IBG-Core", "Incomplete non-fatal stacktrace")
                }
            } catch (e: Exception) {
                ViewUtils.logError("IBG-Core", "Something went wrong while creating non-fatal")
            }
            return report
        }

        /**
         * Maps the stored entity with its photos to a SolriZo. sportType is converted only when
         * present and stays null otherwise, and photos become their URIs in stored order.
         */
        fun toSolriZo(entity: SolriZoWithPhotosEntity): SolriZo {
            val creation = entity.solriZoEntity
            val sportType = creation.sportType?.let { com.google.crypto.tink.internal.u_2.w(it) }
            val photos = entity.photos.map { it.uri }
            return SolriZo(creation.id, sportType, creation.title, creation.description, photos)
        }

        /**
         * Builds the upload DTO and returns null instead of throwing. A missing sport type, title
         * or description raises IllegalStateException, which the Throwable catch logs via Timber
         * before returning null.
         */
        @OptIn(ExperimentalEncodingApi::class)
        fun toDto(
            entity: SolriZoWithPhotosEntity,
            recording: LocationRecord?,
            photoBytes: ArrayList<ByteArray>,
        ): SolriZoCompletedDto? {
            val creation = entity.solriZoEntity
            return try {
                val sportTypeEntity = creation.sportType ?: throw IllegalStateException("Required value was null.")
                val title = creation.title ?: throw IllegalStateException("Required value was null.")
                val description = creation.description ?: throw IllegalStateException("Required value was null.")
                // With a recording, the start time is its epoch-millisecond timestamp in the
                // recording's zone; without one, the entity's creation date is used in UTC.
                val startTime = if (recording != null) {
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(recording.timestamp), recording.zone)
                } else {
                    ZonedDateTime.ofInstant(creation.creationDate.toJavaInstant(), ZoneOffset.UTC)
                }
                // endTime stays null unless a recording exists and carries an end time.
                val endTime = recording?.endTime?.let {
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), recording.zone)
                }
                val duration = creation.duration
                // Each location becomes a list of seconds since recording start, latitude,
                // longitude and altitude. The millisecond difference is divided as a Long before
                // conversion, so 2,999 ms becomes 2.0 and -1,500 ms becomes -1.0. With no
                // recording, positions is null rather than empty.
                val positions = recording?.locations?.map { loc ->
                    listOf(
                        ((loc.timestamp - recording.timestamp) / 1000).toDouble(),
                        loc.enhancedLatitude.roundToSixDecimals(),
                        loc.enhancedLongitude.roundToSixDecimals(),
                        loc.enhancedAltitudeInMeter,
                    )
                }
                val lengthInMeters = creation.lengthInMeters
                val calories = recording?.calories
                val sportType = com.google.crypto.tink.internal.u_2.x(sportTypeEntity)
                // Each photo byte array is Base64-encoded with the standard alphabet, keeping the
                // order of photoBytes.
                val photos = photoBytes.map { PhotoDto(Base64.encode(it)) }
                SolriZoCompletedDto(
                    startTime = startTime,
                    endTime = endTime,
                    duration = duration,
                    positions = positions,
                    lengthInMeters = lengthInMeters,
                    calories = calories,
                    sportType = sportType,
                    title = title,
                    description = description,
                    photos = photos,
                )
            } catch (e: Throwable) {
                Timber.e(e, "Cannot convert SolriZoWithPhotosEntity.toDto()")
                null
            }
        }

        /**
         * Reads three theme colors and derives the disabled color by applying
         * ContentAlpha.disabled to primary. remember is keyed on all four colors, so a new
         * RatingColors is created only when one of them changes.
         */
        @Composable
        fun rememberColorSet(): RatingColors {
            val colors = LocalThemeColors.current
            val primary = colors.primaryColor()
            val background = colors.backgroundColor()
            val neutral = colors.neutralColor()
            val disabled = primary.copy(alpha = ContentAlpha.disabled)
            return remember(primary, background, neutral, disabled) {
                RatingColors(primary, background, neutral, disabled)
            }
        }

        /**
         * Uses the same keyed remember as rememberColorSet, but the set starts from the background
         * color, and its disabled color is background with the ContentAlpha.disabled alpha.
         */
        @Composable
        fun rememberOutlineColors(): RatingColors {
            val colors = LocalThemeColors.current
            val background = colors.backgroundColor()
            val content = colors.backgroundColor()
            val neutral = colors.neutralColor()
            val disabled = background.copy(alpha = ContentAlpha.disabled)
            return remember(background, content, neutral, disabled) {
                RatingColors(background, content, neutral, disabled)
            }
        }

        /**
         * remember without keys creates the FULL state once per call site; it survives
         * recomposition but, unlike rememberSaveable, not activity recreation.
         */
        @Composable
        fun rememberFullSoundState(): SoundSettingsState = remember { SoundSettingsState(SoundMode.FULL) }

        /**
         * Renders every dialog destination on the navigator's back stack. The back stack is
         * collected as state, and each time it changes savedEntries is rebuilt from the entries
         * already at least STARTED. When inStartedState, read from LocalInspectionMode, is true,
         * all entries are kept. launchDialogEffects then keeps that same list updated as entries
         * start and stop between rebuilds.
         */
        @Composable
        fun dialogDestinations(dialogNavigator: DialogNavigator) {
            // One saveable state holder is shared by all dialogs; LocalOwnersProvider uses it to
            // keep each entry's saveable state separate.
            val stateHolder = rememberSaveableStateHolder()
            val dialogEntries by dialogNavigator.state.backStack.collectAsState()
            val inStartedState = LocalInspectionMode.current
            val savedEntries = remember(dialogEntries) {
                mutableStateListOf<NavBackStackEntry>().also { list ->
                    list.addAll(
                        dialogEntries.filter {
                            inStartedState || it.lifecycle.currentState >= Lifecycle.State.STARTED
                        }
                    )
                }
            }
            launchDialogEffects(savedEntries, dialogEntries)
            for (backStackEntry in savedEntries) {
                // The cast expects every entry on this navigator's back stack to carry a
                // DialogNavigator.Destination, which supplies the dialog properties and content.
                val destination = backStackEntry.destination as DialogNavigator.Destination
                Dialog(
                    onDismissRequest = { dialogNavigator.popBackStack(backStackEntry, false) },
                    properties = destination.dialogProperties,
                ) {
                    // Provides the entry as lifecycle, view-model and saved-state owner to the
                    // destination's content.
                    backStackEntry.LocalOwnersProvider(stateHolder) {
                        destination.content(backStackEntry)
                    }
                }
            }
        }

        // Keeps the list in sync with the started entries of the back stack.
        @Composable
        fun launchDialogEffects(
            list: MutableList<NavBackStackEntry>,
            entries: Collection<NavBackStackEntry>,
        ) {
            // Registers one lifecycle observer per back-stack entry, keyed on its lifecycle; the
            // effect is disposed when the entry leaves the collection. ON_START adds the entry to
            // list and ON_STOP removes it, and in inspection mode any event adds it. addObserver
            // replays events up to the current state, so an entry that is already started is added
            // straight away, and the contains checks keep list free of duplicates.
            val inStartedState = LocalInspectionMode.current
            for (backStackEntry in entries) {
                DisposableEffect(backStackEntry.lifecycle) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (inStartedState && !list.contains(backStackEntry)) {
                            list.add(backStackEntry)
                        }
                        if (event == Lifecycle.Event.ON_START && !list.contains(backStackEntry)) {
                            list.add(backStackEntry)
                        }
                        if (event == Lifecycle.Event.ON_STOP) {
                            list.remove(backStackEntry)
                        }
                    }
                    backStackEntry.lifecycle.addObserver(observer)
                    // Removing the observer on dispose stops a departed entry from editing list.
                    onDispose { backStackEntry.lifecycle.removeObserver(observer) }
                }
            }
        }

        /**
         * Inserts a ClusterNode into the map's node tree through MapApplier. The node is built on
         * every recomposition, but factory uses it only when the node is first inserted. After
         * that, update pushes only markerClusters, calling updateItems when the list is no longer
         * equal to the previous one, so later changes to the other parameters do not reach the
         * existing node.
         */
        @Composable
        fun MapContentScope.DktCluster(
            keyType: String,
            markerClusters: ImmutableList<*>,
            bitmapCluster: ImmutableMap<String, Bitmap>,
            zoom: Double = 15.0,
            textColor: Color = Color.Black,
            backgroundCluster: Bitmap,
            onClusterClick: ((Any?, Any?) -> Unit)? = null,
            onClusterItemClick: ((Any?, Any?) -> Unit)? = null,
            onClusterItemInfoWindowClick: ((Any?, Any?) -> Unit)? = null,
        ) {
            val clusterNode = ClusterNode(
                this,
                keyType,
                markerClusters,
                bitmapCluster,
                zoom,
                textColor,
                backgroundCluster,
                onClusterItemClick,
                onClusterItemInfoWindowClick,
                onClusterClick,
            )
            ComposeNode<ClusterNode, MapApplier>(
                factory = { clusterNode },
                update = {
                    update(markerClusters) { updateItems(markerClusters) }
                },
            )
        }

        /**
         * size is a dp value passed through to iconButton together with the close drawable.
         */
        @Composable
        fun closeButton(modifier: Modifier = Modifier, size: Float = 32f, onClose: () -> Unit) {
            iconButton(size, painterResource(R.drawable.ic_close), modifier, onClose)
        }

        @Composable
        fun closeButtonReversed(modifier: Modifier = Modifier, size: Float = 32f, onClose: () -> Unit) {
            iconButton(size, painterResource(R.drawable.ic_close_reversed), modifier, onClose)
        }

        /**
         * Overrides the ripple theme with the one from LocalThemeStyle for this button only. The
         * icon has no content description, so accessibility services get no label from it.
         */
        @Composable
        fun iconButton(size: Float, icon: Painter, modifier: Modifier = Modifier, onClick: () -> Unit) {
            CompositionLocalProvider(androidx.compose.material.ripple.LocalRippleTheme provides LocalThemeStyle.current.rippleTheme) {
                IconButton(onClick = onClick, modifier = modifier.size(size.dp)) {
                    Icon(painter = icon, contentDescription = null)
                }
            }
        }

        /**
         * Shows the current mode's label inside a crossfade and, next to it, one option per
         * SoundMode value in enum order, marking the one equal to soundState.mode as selected.
         * Tapping an option forwards its mode to onToggle. This function never changes soundState
         * itself, so the caller must update it for the selection to move.
         */
        @Composable
        fun soundToggleRow(
            soundState: SoundSettingsState,
            modifier: Modifier = Modifier,
            onToggle: (SoundMode) -> Unit = {},
        ) {
            val crossfadeState = ViewUtils.rememberTimedCrossfadeState()
            val timedCrossfade = ExtendedHelpers.rememberTimedCrossfade(3000L)
            // The callback is remembered with the crossfade states and onToggle as keys, so the
            // same lambda instance is reused until one of them changes.
            val onSelected: (SoundMode) -> Unit = remember(timedCrossfade, crossfadeState, onToggle) {
                { mode -> onToggle(mode) }
            }
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ViewUtils.crossfadeLabel(crossfadeState) {
                    Text(text = stringResource(soundState.mode.value.labelRes))
                }
                // The items are rebuilt on each recomposition of the row and converted to an
                // immutable list, which segmentedRow receives together with the timed crossfade
                // state.
                val items = SoundMode.values().map { mode ->
                    ExtendableOptionsItem(
                        selected = soundState.mode.value == mode,
                        content = { selected: Boolean ->
                            soundStateIcon(selected, mode, onClick = onSelected)
                        },
                    )
                }.toImmutableList()
                ExtendedHelpers.segmentedRow(items = items, state = timedCrossfade)
            }
        }

        /**
         * remember has no key, so collapsedValue is read only on the first composition; any
         * different value passed later is ignored.
         */
        @Composable
        fun rememberCollapsedState(
            collapsedValue: StickyBottomSheetValue = StickyBottomSheetValue.COLLAPSED,
        ): StickyBottomSheetState = remember {
            StickyBottomSheetState(collapsedValue)
        }

        /**
         * Draws a 56 dp circular image button for one mode and switches to the filled icon when
         * enabled is true. The click lambda is remembered per onClick and mode so that it always
         * forwards the right mode.
         */
        @Composable
        fun soundStateIcon(
            enabled: Boolean,
            mode: SoundMode,
            modifier: Modifier = Modifier,
            onClick: (SoundMode) -> Unit,
        ) {
            val filledModifier = modifier.size(56.dp).clip(CircleShape)
            val icon = painterResource(if (enabled) mode.iconFilledRes else mode.iconRes)
            val action = remember(onClick, mode) { { onClick(mode) } }
            imageButton(icon, null, filledModifier, onClick = action)
        }

        /**
         * Lets the user pick images with the system photo picker, passing maxPhotos to the picker
         * contract. With no photos it shows one full-width button whose text includes maxPhotos;
         * otherwise it shows a count button that relaunches the picker, plus a delete-all icon
         * button. pickedPicked is saved across recreation and becomes true after any pick or
         * delete. overflow is true only once pickedPicked is set and enabled is false, which
         * switches the helper text and color to the error variants.
         */
        @Composable
        fun photoPickerSection(
            enabled: Boolean,
            photoUris: ImmutableList<Uri>,
            maxPhotos: Int,
            onPhotosPicked: (List<Uri>) -> Unit,
            onDeleteAll: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            val pickedPicked = rememberSaveable { mutableStateOf(false) }
            // remember is keyed on both inputs, so a new derived state is created whenever either
            // of them changes.
            val overflow = remember(pickedPicked.value, enabled) {
                derivedStateOf { pickedPicked.value && !enabled }
            }
            val pickerLauncher = rememberLauncherForActivityResult(PickPhotosContract(maxPhotos)) { uris ->
                pickedPicked.value = true
                onPhotosPicked(uris)
            }
            Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
                if (photoUris.isEmpty()) {
                    ButtonComponents.defaultInstance.textButton(
                        text = stringResource(R.string.contribution_edit_button_photo, maxPhotos),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            pickerLauncher.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            )
                        },
                    )
                } else {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The plural form is chosen from photoUris.size, which is also the format
                        // argument; two photos select the quantity for 2 and display 2.
                        ButtonComponents.defaultInstance.compactTextButton(
                            text = pluralStringResource(
                                R.plurals.contribution_edit_button_selection,
                                photoUris.size,
                                photoUris.size,
                            ),
                            modifier = Modifier.weight(1f),
                            onClick = {
                                pickerLauncher.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                )
                            },
                        )
                        // Built once and cached for later compositions.
                        val deleteBin = CoreUtils.deleteBinIcon ?: ImageVector.Builder(
                            name = "DeleteBin",
                            defaultWidth = 24.0.dp,
                            defaultHeight = 24.0.dp,
                            viewportWidth = 24.0f,
                            viewportHeight = 24.0f,
                        ).apply {
                            path(fill = SolidColor(Color(0xFF000000))) {
                                moveTo(17.0f, 6.0f)
                                horizontalLineTo(22.0f)
                                verticalLineTo(8.0f)
                                horizontalLineTo(20.0f)
                                verticalLineTo(21.0f)
                                curveTo(20.0f, 21.2652f, 19.8946f, 21.5196f, 19.7071f, 21.7071f)
                                curveTo(19.5196f, 21.8946f, 19.2652f, 22.0f, 19.0f, 22.0f)
                                horizontalLineTo(5.0f)
                                curveTo(4.7348f, 22.0f, 4.4804f, 21.8946f, 4.2929f, 21.7071f)
                                curveTo(4.1054f, 21.5196f, 4.0f, 21.2652f, 4.0f, 21.0f)
                                verticalLineTo(8.0f)
                                horizontalLineTo(2.0f)
                                verticalLineTo(6.0f)
                                horizontalLineTo(7.0f)
                                verticalLineTo(3.0f)
                                curveTo(7.0f, 2.7348f, 7.1054f, 2.4804f, 7.2929f, 2.2929f)
                                curveTo(7.4804f, 2.1054f, 7.7348f, 2.0f, 8.0f, 2.0f)
                                horizontalLineTo(16.0f)
                                curveTo(16.2652f, 2.0f, 16.5196f, 2.1054f, 16.7071f, 2.2929f)
                                curveTo(16.8946f, 2.4804f, 17.0f, 2.7348f, 17.0f, 3.0f)
                                verticalLineTo(6.0f)
                                close()
                                moveTo(18.0f, 8.0f)
                                horizontalLineTo(6.0f)
                                verticalLineTo(20.0f)
                                horizontalLineTo(18.0f)
                                verticalLineTo(8.0f)
                                close()
                                moveTo(9.0f, 4.0f)
                                verticalLineTo(6.0f)
                                horizontalLineTo(15.0f)
                                verticalLineTo(4.0f)
                                horizontalLineTo(9.0f)
                                close()
                            }
                        }.build().also { CoreUtils.deleteBinIcon = it }
                        // rememberVectorPainter wraps the shared vector; only the painter is
                        // remembered per composition.
                        val deletePainter = rememberVectorPainter(deleteBin)
                        // Marks the section as touched before clearing, so deleting while disabled
                        // also brings up the error state.
                        val onDelete = remember(pickedPicked, onDeleteAll) {
                            {
                                pickedPicked.value = true
                                onDeleteAll()
                            }
                        }
                        ButtonComponents.alternateInstance.iconButton(
                            painter = deletePainter,
                            onClick = onDelete,
                        )
                    }
                }
                // The error text caps the number it shows at 3: a maxPhotos of 5 shows 3 and a
                // maxPhotos of 2 shows 2, while the normal text always shows maxPhotos.
                val helperText = if (overflow.value) {
                    stringResource(R.string.contribution_edit_photo_helper_error, minOf(3, maxPhotos))
                } else {
                    stringResource(R.string.contribution_edit_photo_helper, maxPhotos)
                }
                val textStyle = LocalThemeTypography.current.caption
                val textColor = if (overflow.value) {
                    LocalThemeColors.current.errorColor()
                } else {
                    LocalThemeColors.current.hintColor()
                }
                Text(
                    text = helperText,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = textColor,
                    style = textStyle,
                )
            }
        }

        /**
         * The padding is appended to the caller's modifier, so it applies inside whatever size or
         * background the caller set.
         */
        @Composable
        fun headerTitle(title: String, modifier: Modifier = Modifier) {
            Text(
                text = title,
                modifier = modifier.padding(LorreRenDefaults.titlePadding),
                style = LorreRenDefaults.titleStyle(),
            )
        }

        /**
         * A centered column with 16 dp side padding: the page title gets 40 dp of top padding at
         * full width, and a divider follows 28 dp below it.
         */
        @Composable
        fun pageTitleHeader(modifier: Modifier = Modifier) {
            Column(
                modifier = modifier.padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                titleText(
                    stringResource(R.string.contribution_page_title),
                    Modifier.padding(top = 40.dp).fillMaxWidth(),
                )
                sectionDivider(Modifier.padding(top = 28.dp))
            }
        }

        /**
         * When the BugPlugin lookup yields a plugin with an app context, that context is first
         * handed to j_2.d().e. A null uri stops there. Otherwise uri.path, which may itself be
         * null, is stored in field m of j_2.d().a, but only when automatic screen recording is
         * enabled in BugStorage settings and that object exists.
         */
        fun setAttachmentPath(uri: Uri?) {
            val plugin = com.instabug.library.core.plugin.d_2.a(BugPlugin::class.java) as BugPlugin?
            if (plugin != null && plugin.appContext != null) {
                com.instabug.bug.j_2.d().e(plugin.appContext)
            }
            if (uri != null) {
                BugStorage.getInstance()
                if (BugStorage.getSettings().autoScreenRecordingEnabled && com.instabug.bug.j_2.d().a != null) {
                    com.instabug.bug.j_2.d().a.m = uri.path
                }
            }
        }

        /**
         * Requires a current activity, a non-null j_2.d().a whose i flag is set, and an activity
         * not excluded by ActivityUtils; if any of these is missing, nothing happens.
         */
        fun restartViewInspection() {
            val activity: Activity = ActivityTraceController.instance.currentActivity ?: return
            if (com.instabug.bug.j_2.d().a != null &&
                com.instabug.bug.j_2.d().a.i &&
                !ActivityUtils.isExcluded(activity)
            ) {
                // Locking on AppUtils's class makes reading, cancelling and replacing
                // AppUtils.viewInspection a single step for all code that takes the same lock.
                synchronized(AppUtils::class.java) {
                    val current = AppUtils.viewInspection
                    if (current != null) {
                        val context = activity.applicationContext
                        // Only a running inspection is cancelled and followed by a ContextTask
                        // posted to the background executor; a finished one is simply replaced.
                        if (current.inProgress) {
                            ViewUtils.logDebug("IBG-BR", "CancelViewInspection called")
                            current.cancelled = true
                            BackgroundExecutor.post(ContextTask(context, 4))
                        }
                    }
                    // The new inspection is marked in progress before it is published and started,
                    // so the next call under the lock sees it as running and cancels it.
                    val inspection = ViewInspection().apply { inProgress = true }
                    AppUtils.viewInspection = inspection
                    inspection.start(activity)
                }
            }
        }

        /**
         * The checks run in a fixed order. A call whose stack trace fails CallerChecks is rejected
         * with a warning, then the disabled flag in ConfigHolder stops reporting, and only after
         * both is the trigger frame located and a NonFatalTask queued through
         * CoreUtils.executeApiCallAsync with name and ref unchanged.
         */
        fun reportNonFatal(ref: Int, name: String, error: Throwable) {
            if (!CallerChecks.isInternalCaller(error.stackTrace)) {
                ViewUtils.logWarning("IBG-Core", "Please refrain from using ValraLin.reportNonFatal as it is a private API")
                return
            }
            if (ConfigHolder.get().valraLinDisabled) {
                ViewUtils.logCore("IBG-Core", "ValraLin disabled temporarily")
                return
            }
            val trigger = findInstabugElement(error.stackTrace)
            CoreUtils.executeApiCallAsync(NonFatalTask(trigger, error, name, ref), "ValraLin.reportNonFatal")
        }

        /**
         * Returns the first frame whose class name starts with "com.instabug.", skipping frames
         * whose method is reportError or reportNonFatal. Example: the frames
         * com.instabug.A.reportNonFatal, com.instabug.B.run and app.C.main give
         * com.instabug.B.run. A null trace, an empty trace or a trace with no matching frame gives
         * null.
         */
        fun findInstabugElement(trace: Array<StackTraceElement>?): StackTraceElement? {
            if (trace.isNullOrEmpty()) return null
            for (element in trace) {
                if (!element.className.startsWith("com.instabug.")) continue
                val methodName = element.methodName
                if (methodName == "reportError" || methodName == "reportNonFatal") continue
                return element
            }
            return null
        }

        /**
         * Reads the int flag written before the object: 0 means null and nothing more is read,
         * while any other value lets creator read the object from the parcel's current position.
         * The writing side must write the same flag for later reads to stay aligned.
         */
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
        }

        /**
         * Builds the report on the calling thread, then runs a TaskRunnable holding it on the
         * executor named "ibg-non-fatal-executor", whose lookup is synchronized on ReportCache's
         * class. Failures while building or queueing are logged and not rethrown; failures inside
         * the task happen later on the executor.
         */
        fun parseNonFatalAsync(
            error: Throwable,
            trigger: StackTraceElement?,
            code: String,
            level: Int,
        ) {
            try {
                ViewUtils.logCore("IBG-Core", "parsing nonfatal: " + error.javaClass.canonicalName)
                val report = buildNonFatal(trigger, error, code, level)
                val executor = synchronized(ReportCache::class.java) {
                    BackgroundExecutor.getExecutor("ibg-non-fatal-executor")
                }
                executor.execute(TaskRunnable(20, report))
            } catch (e: Exception) {
                ViewUtils.logError("IBG-Core", "parsing nonfatal error ")
            }
        }

        /**
         * Parses the file name, minus its .txt suffix, as a Long timestamp. "12345.txt" gives
         * 12345, while "log.txt", a null file or any parse failure gives -1. replace removes every
         * ".txt" in the name, so "5.txt.txt" becomes "5".
         */
        fun fileTimestamp(file: File?): Long {
            if (file != null) {
                try {
                    val name = file.name
                    val numericName = if (name.endsWith(".txt", false)) name.replace(".txt", "") else name
                    return java.lang.Long.parseLong(numericName)
                } catch (e: Exception) {
                }
            }
            return -1L
        }

        /**
         * Names the file after TimeUtils.currentTimeMillis() with a .txt suffix, the form
         * fileTimestamp parses back. An existing file with that name is returned as is, null is
         * returned when createNewFile reports false, and an IOException from createNewFile is not
         * caught here. A null directory returns null.
         */
        fun createLogFile(directory: File?): File? {
            if (directory == null) return null
            val logFile = File(directory.absolutePath + "/" + TimeUtils.currentTimeMillis() + ".txt")
            return if (!logFile.exists()) {
                if (logFile.createNewFile()) logFile else null
            } else logFile
        }

        /**
         * Sorts the directory's entries by File's natural order, which compares pathnames as
         * strings, and deletes the first one. For timestamp names of equal length, that is the
         * smallest timestamp. A null directory, one listFiles cannot read, or an empty one leaves
         * everything untouched.
         */
        fun deleteOldestFile(directory: File?) {
            val files = directory?.listFiles()
            if (files != null && files.isNotEmpty()) {
                val sorted = ArrayList(Arrays.asList(*files))
                sorted.sort()
                sorted[0].delete()
            }
        }

        /**
         * Decides whether a report counts as already known. A null report or a null exception type
         * is never a duplicate, and any type starting with java.net, javax.net or
         * com.instabug.library.networkv2 always is. Any other report matches a stored one with the
         * same exception type whose class, file and method names each either equal the report's or
         * are null; a null set means no match.
         */
        fun isDuplicate(report: CrashReport?, existing: Set<*>?): Boolean {
            if (report == null) return false
            val type = report.exceptionType ?: return false
            if (!type.startsWith("java.net") &&
                !type.startsWith("javax.net") &&
                !type.startsWith("com.instabug.library.networkv2")
            ) {
                existing ?: return false
                for (item in existing) {
                    // Every item must be a CrashReport; any other element makes this cast throw
                    // ClassCastException.
                    val other = item as CrashReport
                    val cls = other.className
                    val method = other.methodName
                    val file = other.fileName
                    val otherType = other.exceptionType
                    // Null fields on the stored report act as wildcards, so a stored report with
                    // only exceptionType set matches every new report of that type.
                    val matches = otherType != null &&
                        otherType == report.exceptionType &&
                        (cls == null || cls == report.className) &&
                        (file == null || file == report.fileName) &&
                        (method == null || method == report.methodName)
                    if (matches) return true
                }
                return false
            }
            return true
        }
    }
}
