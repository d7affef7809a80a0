/*
 * Gathers unrelated static helpers in the companion of an abstract class whose only abstract
 * member is align: device and package queries, file deletion and zip copying, coroutine scope
 * handling, constraint-widget grouping, session row conversion, gesture detection, and several
 * composables with remembered styles. Part of the shared state is lazily filled caches in mutable
 * @JvmField statics: the close icon, the two loggers, and the repository and presenter factory
 * that createPresenter builds on first use. sessionFromCursor and toContentValues use the same
 * column names for the fields both handle. createCoroutineScope guarantees the Job that
 * cancelScope requires, and detectTransformGestures runs its handler through runInScope.
 * CompletionBottomSheet resolves its view model and then renders SportBottomSheetContent, passing
 * its own modifier change bits along.
 */
package app.ui.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import appcontext.AppContextProvider
import buttoncontent.IconButtonContent
import buttontheme.IconButtonStyle
import buttontheme.IconButtonStyles
import cacheditems.CachedEntry
import collectionhelpers.CollectionHelpers
import com.torrodex.outdoor.create.ui.completion.sportbottomsheet.CompletionSportBottomSheetViewModel
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.quechuafinder.R
import com.google.crypto.tink.internal.u_2
import com.instabug.commons.caching.FileCacheDirectory
import common.CommonHelpers
import compat.HandlerCompatApi28
import composeupdaters.ComposeFunctions
import composeutils.ComposeUtils
import constraintgroups.WidgetGroup
import constraintwidgets.Guideline
import constraintwidgets.Widget
import constraintwidgets.WidgetContainer
import conversions.Conversions
import corehelpers.CoreHelpers
import cursors.requireBoolean
import cursors.requireString
import app.formatting.ContentValuesBuilder
import database.SessionCursor
import dispatch.Dispatcher
import errors.ErrorReporter
import eventlists.EventList
import extras.EmptyCreationExtras
import firstkind.FirstKindView
import fonts.FontFamilyResolver
import footerrestart.ModifierRestarter
import foundationcore.InteractionSources
import androidx.compose.foundation.MutatePriority
import geometry.Offsets
import androidx.compose.foundation.gestures.DefaultTransformableState
import gestures.IndexedComposable
import androidx.compose.foundation.gestures.Orientation
import gestures.TransformBlock
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.ui.graphics.Color
import graphics.RectangleShapes
import androidx.compose.ui.graphics.SolidColor
import icons.AppIcons
import androidx.compose.foundation.interaction.MutableInteractionSource
import jsoncache.JsonCacheable
import jsonformat.JsonFormat
import jsonstream.JsonStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import layout.Arrangements
import layout.Columns
import layout.Rows
import layoutsupport.LayoutSupport
import lazyitems.LazyItem
import logcontract.Logger
import material.IconButtons
import androidx.compose.material.icons.Icons
import material.Surfaces
import material.Texts
import materializer.Materializer
import mathhelpers.MathHelpers
import androidx.compose.ui.layout.Placeable
import modifier.Alignments
import modifier.EmptyModifier
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import nodes.NodeLookups
import nodes.NodeSetters
import offline.OfflineContentRestarter
import offline.SwitchStyle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import owners.LocalOwners
import packageflags.PackageInfoFlagsProvider
import androidx.compose.ui.graphics.painter.Painter
import palette.Palette
import palette.PaletteLocals
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import pointer.PointerInputNode
import androidx.compose.ui.input.pointer.PointerInputScope
import presentation.PresentableView
import presentation.PresenterFactory
import presenters.ViewPresenter
import primarylog.PrimaryLogger
import randomness.RandomSource
import ranges.TimeRange
import reporting.ReporterLambda
import repository.RepositoryContract
import repository.ViewRepository
import resources.ResourceHelpers
import restart.RestartLambdas
import restarters.IconButtonRestarter
import restarters.TitleRowRestarter
import app.lorreren.LorreRenDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.Effects
import androidx.compose.runtime.SkippableUpdater
import runtime.Slots
import androidx.compose.runtime.State
import secondarylog.SecondaryLogger
import secondkind.SecondKindView
import serialization.DeserializationStrategy
import sessions.CoreSession
import sessions.ProductionUsage
import sessions.SessionAppData
import sessions.SessionStartTime
import sessions.SessionUser
import sessions.SyncStatus
import settings.SettingsStore
import androidx.compose.material.Shapes
import sportsheet.HideSheetEffect
import sportsheet.OnAppliedReference
import sportsheet.SportSheetUiState
import statehelpers.StateHelpers
import styles.MessageStyle
import support.SettingsAdapter
import androidx.compose.ui.text.TextStyle
import theme.AppTheme
import thirdkind.ThirdKindView
import timedevents.TimedEvent
import toggle.ToggleRows
import toolkit.ErrorWarningIconCache
import toolkit.Toolkit
import topbar.BackButtonRestarter
import transform.AwaitFirstDownBlock
import transform.TransformGestureHandler
import app.ui5.UiHelpers
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.vector.ImageVector
import vector.ImageVectorBuilder
import androidx.compose.ui.graphics.vector.PathBuilder
import viewmodels.ViewModelLookup
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.zip.ZipOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip

abstract class AppHelpers {

    abstract fun align(size: Int, layoutDirection: LayoutDirection, placeable: Placeable): Int

    companion object {
        /**
         * Returns true at the first Build property that matches one of the fixed patterns:
         * prefixes of FINGERPRINT and HOST, BRAND together with DEVICE, substrings of MODEL and
         * MANUFACTURER, or an exact BOARD value. Only when none of them matches does the PRODUCT
         * comparison decide the result. Each test reads a static Build field, so the answer stays
         * the same for the whole process.
         */
        @JvmStatic fun isEmulator(): Boolean {
            val fingerprint = Build.FINGERPRINT
            if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) return true
            val model = Build.MODEL
            if (model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86")) return true
            if (Build.BOARD == "QC_Reference_Phone") return true
            val manufacturer = Build.MANUFACTURER
            if (manufacturer.contains("Genymotion") || manufacturer.contains("unknown")) return true
            if (Build.HOST.startsWith("Build")) return true
            if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) return true
            return "google_sdk" == Build.PRODUCT
        }

        /**
         * Sizes a ListView so that it shows every adapter row without scrolling: each row is
         * created and measured, the heights are summed, and the divider gaps are added. A null
         * list or a list without an adapter returns early and nothing changes.
         */
        @JvmStatic fun setListViewHeightToContent(listView: ListView?) {
            val lv = listView ?: return
            val adapter = lv.adapter ?: return
            var total = 0
            // Rows may be at most as wide as the list currently is. Before the list has been laid
            // out its width is 0, so call this after layout for the heights to reflect the real
            // width.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(lv.width, View.MeasureSpec.AT_MOST)
            for (i in 0 until adapter.count) {
                // Passing null as convertView makes the adapter build a fresh view for each row; a
                // null view is skipped and adds nothing to the total.
                val v = adapter.getView(i, null, lv)
                if (v != null) { v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); total += v.measuredHeight }
            }
            val lp = lv.layoutParams
            // Dividers sit only between rows, hence count - 1 of them. With 3 rows of 40 px and a
            // 2 px divider the height is 120 + 2 * 2 = 124; an empty adapter gives 0 because
            // coerceAtLeast turns the -1 into 0.
            lp.height = total + lv.dividerHeight * (adapter.count - 1).coerceAtLeast(0)
            lv.layoutParams = lp
            // Writing layoutParams back and calling requestLayout makes the new height take effect
            // on the next layout pass.
            lv.requestLayout()
        }

        /**
         * Returns the versionCode from the package manager, or -1 when no application context is
         * available or when the lookup throws. The exception goes to the error reporter rather
         * than to the caller, so -1 is the only sign of failure.
         */
        @JvmStatic fun getAppVersionCode(): Int {
            val reporterHolder = androidx.activity.result.k_2(23)
            reporterHolder.b = ReporterLambda(20, null)
            var versionCode = -1
            try {
                val context = AppContextProvider.get()
                val code: Int? = if (context != null) {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                } else {
                    -1
                }
                if (code != null) versionCode = code
            } catch (e: Exception) {
                (reporterHolder.b as ErrorReporter).report(e)
            }
            return versionCode
        }

        @JvmStatic fun getDeviceModelName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

        /**
         * Returns null when there is no context or package manager. From API 30 the installer
         * comes from getInstallSourceInfo, and if that call throws anything the older
         * getInstallerPackageName is used instead; below API 30 that older call is the only path.
         */
        @JvmStatic fun getInstallerPackageName(context: Context?): String? {
            if (context == null || context.packageManager == null) return null
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val pm = context.packageManager
                try { pm.getInstallSourceInfo(context.packageName).installingPackageName
                } catch (e: Throwable) { pm.getInstallerPackageName(context.applicationContext.packageName) }
            } else {
                context.packageManager.getInstallerPackageName(context.applicationContext.packageName)
            }
        }

        /**
         * Masks out the size class of screenLayout and counts both LARGE and XLARGE as a tablet,
         * since XLARGE has the higher constant; SMALL and NORMAL screens give false.
         */
        @JvmStatic fun isTablet(context: Context): Boolean =
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

        /**
         * On any exception the error is logged and the fixed text "Could not get information"
         * comes back in place of a package name, so callers get neither null nor an exception
         * here.
         */
        @JvmStatic fun getPackageNameSafe(context: Context): String = try {
            context.applicationInfo.packageName
        } catch (e: Exception) { Toolkit.logError("IBG-Core", "failed to get package name$e"); "Could not get information" }

        /**
         * Uses the flags overload from API 33 and the int overload below it. When the package is
         * not found the error is logged and an empty PackageInfo is returned, whose versionName is
         * null and versionCode 0; other exceptions still propagate.
         */
        @JvmStatic fun getPackageInfoSafe(context: Context): PackageInfo = try {
            if (Build.VERSION.SDK_INT >= 33) context.packageManager.getPackageInfo(context.packageName, PackageInfoFlagsProvider.defaultFlags())
            else context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Toolkit.logError("IBG-Core", "Failed to get package info$e"); PackageInfo()
        }

        /**
         * With versionName "x" and versionCode 57 the label is "x (57)"; after the empty fallback
         * from getPackageInfoSafe it reads "null (0)", because the string template prints a null
         * versionName as null.
         */
        @JvmStatic fun getVersionLabel(context: Context): String =
            getPackageInfoSafe(context).let { "${it.versionName} (${it.versionCode})" }

        /**
         * A scope without a Job in its context counts as active, since nothing in it can have been
         * cancelled; otherwise the Job's isActive decides.
         */
        @JvmStatic fun isCoroutineActive(scope: CoroutineScope): Boolean =
            scope.coroutineContext[Job]?.isActive ?: true

        /**
         * Cancels the scope's Job with the given cause. A scope without a Job cannot be cancelled,
         * so this throws IllegalStateException; scopes built by createCoroutineScope always carry
         * one.
         */
        @JvmStatic fun cancelScope(scope: CoroutineScope, cause: CancellationException) {
            val job = scope.coroutineContext[Job]
                ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
            job.cancel(cause)
        }

        /**
         * The fold calls `deleteRecursively(child)` before `&& result`, so every child is
         * attempted even after one fails. The directory `f` itself is deleted after its children,
         * and only when all of them were removed.
         */
        @JvmStatic fun deleteRecursively(f: File): Boolean = if (f.isDirectory) {
            (f.listFiles()?.fold(true) { result, child -> deleteRecursively(child) && result } ?: false) && f.delete()
        } else {
            // Anything that is not a directory, including a path that does not exist, is settled
            // by one delete call. For a directory whose listFiles() returns null the elvis yields
            // false, so the && skips f.delete() and the directory stays.
            f.delete()
        }

        /**
         * Calls the Kotlin standard library's File.deleteRecursively extension, not the
         * companion's own deleteRecursively(f), which takes the file as an argument. A null or
         * missing directory is a no-op, and the deletion result is ignored.
         */
        @JvmStatic fun clearCacheDirectory(dir: FileCacheDirectory) { dir.fileDirectory?.takeIf { it.exists() }?.deleteRecursively() }

        /**
         * listFiles() returns null for a path that is not a directory or cannot be read, and that
         * case becomes an empty list. The result is always a new ArrayList the caller may modify.
         */
        @JvmStatic fun listFilesSafe(directory: File): ArrayList<File> {
            val files = directory.listFiles()
            val empty: List<File> = ArrayList()
            val list = files?.asList() ?: empty
            return ArrayList(list)
        }

        // A missing file is only logged; any other failure closes the stream and propagates.
        @JvmStatic @Throws(IOException::class)
        fun copyFileToZip(file: File, out: ZipOutputStream) {
            // Streams the file's bytes into whatever entry out currently has open. This method
            // neither opens nor closes an entry and leaves out open, so the caller calls
            // putNextEntry before it and closeEntry after it.
            var input: InputStream? = null
            try {
                input = FileInputStream(file)
                val buffer = ByteArray(2048)
                // read returns -1 at end of file, which ends the loop; only the n bytes actually
                // read are written, so a short last chunk does not carry stale bytes from the
                // previous read.
                while (true) { val n = input.read(buffer); if (n < 0) break; out.write(buffer, 0, n) }
            } catch (e: FileNotFoundException) {
                Toolkit.logWarn("IBG-Core", "FileNotFoundException: can not copy file to another stream")
            } finally {
                // Runs whether the copy succeeded, hit a missing file (input is then still null)
                // or failed with another IOException.
                input?.close()
            }
        }

        /**
         * True when either axis value is 1 or 2, or is 4 while its paired value (m for w, mV for
         * h) is not 2. For example w = 4, m = 2, h = 0 gives false, while w = 4, m = 1 gives true.
         */
        @JvmStatic fun shouldMatchParent(m: Int, mV: Int, w: Int, h: Int): Boolean =
            w == 1 || w == 2 || (w == 4 && m != 2) ||
            h == 1 || h == 2 || (h == 4 && mV != 2)

        /**
         * Identical references, including two nulls, are equal; otherwise a non-null left decides
         * through equals, and a null left against a non-null right gives false.
         */
        @JvmStatic fun equalsNullSafe(left: Any?, right: Any?): Boolean =
            if (left === right) true else if (left != null) left == right else false

        /**
         * Process-wide statics that any caller reads and writes directly; the Long fields start at
         * 10_000, except sessionTimeoutMs at 45_000.
         */
        @JvmField var cleanupThread: Thread? = null
        @JvmField var uploadTimeoutMs = 10_000L
        @JvmField var pendingCount = 0
        @JvmField var pollIntervalMs = 10_000L
        @JvmField var retryDelayMs = 10_000L
        @JvmField var sessionTimeoutMs = 45_000L

        // Finds or creates the group of the widget for the given orientation and adds the widget to it.
        @JvmStatic fun resolveWidgetGroup(widget: Widget, orientation: Int, groups: ArrayList<WidgetGroup>, initial: WidgetGroup?): WidgetGroup? {
            // group starts as the group the caller already holds, possibly null. The id read below
            // is the horizontal one for orientation 0 and the vertical one for any other value.
            var group = initial
            val groupId = if (orientation == 0) widget.horizontalGroupId else widget.verticalGroupId
            // Three cases: the widget has an id that differs from the current group, so the listed
            // group with that id is searched for; the id equals the current group's id, in which
            // case the widget is already placed and the group is returned at once; or the widget
            // has no id (-1), and the current group is kept.
            if (groupId != -1 && (group == null || groupId != group.id)) {
                val it = groups.iterator()
                while (it.hasNext()) {
                    val existing = it.next()
                    if (existing.id == groupId) {
                        // Merging: a current group moves its widgets into the found group and is
                        // removed from the list, so the two collapse into one. If no listed group
                        // has the id, group stays as it was.
                        if (group != null) { group.moveWidgetsTo(orientation, existing); groups.remove(group) }
                        group = existing; break
                    }
                }
            } else if (groupId != -1) return group
            // Still no group: a container may reuse the group of its first child that already has
            // an id for this orientation, provided that group is in the list; otherwise a new
            // empty group is created with the next id from WidgetGroup.nextId.
            if (group == null) {
                if (widget is WidgetContainer) {
                    var refGroup = -1
                    for (i in 0 until widget.childCount) {
                        val w = widget.children[i]
                        if (orientation == 0 && w.horizontalGroupId != -1) { refGroup = w.horizontalGroupId; break }
                        if (orientation == 1 && w.verticalGroupId != -1) { refGroup = w.verticalGroupId; break }
                    }
                    if (refGroup != -1) for (existing in groups) {
                        if (existing.id == refGroup) { group = existing; break }
                    }
                }
                if (group == null) { group = WidgetGroup().apply { widgets = ArrayList(); results = null; moveTo = -1; id = WidgetGroup.nextId++; groupOrientation = orientation } }
                // The chosen group is appended to groups whether it was found through a child or
                // just created.
                groups.add(group!!)
            }
            val og = group!!
            val nodes = og.widgets
            // A widget already in the group is neither added twice nor has its anchors walked
            // again.
            if (!nodes.contains(widget)) {
                nodes.add(widget)
                // A guideline's own anchor is walked in orientation 1 when guideOrientation is 0
                // and in orientation 0 otherwise, independently of the orientation passed in.
                if (widget is Guideline) widget.guideAnchor.collectInto(if (widget.guideOrientation == 0) 1 else 0, og, groups)
                val groupIdx = og.id
                // Horizontal membership records the id and walks the left and right anchors,
                // vertical membership walks top, baseline and bottom, and the center anchor is
                // walked in both cases.
                if (orientation == 0) {
                    widget.horizontalGroupId = groupIdx
                    widget.leftAnchor.collectInto(orientation, og, groups)
                    widget.rightAnchor.collectInto(orientation, og, groups)
                } else {
                    widget.verticalGroupId = groupIdx
                    widget.topAnchor.collectInto(orientation, og, groups)
                    widget.baselineAnchor.collectInto(orientation, og, groups)
                    widget.bottomAnchor.collectInto(orientation, og, groups)
                }
                widget.centerAnchor.collectInto(orientation, og, groups)
            }
            return group
        }

        /**
         * Builds the 24 by 24 close icon on the first call and stores it in closeIcon, so later
         * calls return the same ImageVector without rebuilding the path.
         */
        @JvmStatic fun getCloseIcon(): ImageVector {
            val cached = closeIcon
            if (cached != null) return cached
            val defaultWidth = 24.0.toFloat()
            val defaultHeight = defaultWidth
            val builder = ImageVectorBuilder("Close", defaultWidth, defaultHeight, 24.0f, 24.0f)
            val brush = SolidColor(androidx.compose.ui.graphics.Color(4278190080L))
            // A single closed outline of twelve straight segments that starts and ends at the same
            // point.
            val path = PathBuilder()
            path.moveTo(12.0f, 10.586f)
            path.lineTo(16.95f, 5.636f)
            path.lineTo(18.364f, 7.05f)
            path.lineTo(13.414f, 12.0f)
            path.lineTo(18.364f, 16.95f)
            path.lineTo(16.95f, 18.364f)
            path.lineTo(12.0f, 13.414f)
            path.lineTo(7.05f, 18.364f)
            path.lineTo(5.636f, 16.95f)
            path.lineTo(10.586f, 12.0f)
            path.lineTo(5.636f, 7.05f)
            path.lineTo(7.05f, 5.636f)
            path.lineTo(12.0f, 10.586f)
            path.close()
            ImageVectorBuilder.addPath(builder, path.nodes, 0, brush, 0.0f, 0, 4.0f)
            val icon = builder.build()
            closeIcon = icon
            return icon
        }

        /**
         * Lazily filled caches: createPresenter sets connectionHelper and viewFactory, the logger
         * getters set primaryCache and secondaryCache, and getCloseIcon sets closeIcon.
         */
        @JvmField var initialized = false
        @JvmField var viewDispatcher: Dispatcher? = null
        @JvmField var connectionHelper: ViewRepository? = null
        @JvmField var viewFactory: PresenterFactory? = null
        @JvmField var primaryCache: PrimaryLogger? = null
        @JvmField var secondaryCache: SecondaryLogger? = null
        @JvmField var closeIcon: ImageVector? = null

        /**
         * Creates the logger on the first call and keeps returning that instance afterwards;
         * getSecondaryLogger follows the same pattern with its own field.
         */
        @JvmStatic fun getPrimaryLogger(): Logger {
            if (primaryCache == null) primaryCache = PrimaryLogger(4)
            return primaryCache!!
        }

        @JvmStatic fun getSecondaryLogger(): Logger {
            if (secondaryCache == null) secondaryCache = SecondaryLogger(4)
            return secondaryCache!!
        }

        /**
         * Waits for the first pointer down, then hands processing to a TransformGestureHandler
         * that drives the transformable state with user-input priority. The Ref holders let the
         * handler keep rotation, zoom, pan and the slop flags across events.
         */
        @JvmStatic suspend fun detectTransformGestures(
            pointerScope: PointerInputScope,
            gestureState: State<*>,
            transformableState: State<*>,
        ) {
            val rotation = Ref.FloatRef()
            val zoom = Ref.FloatRef()
            // Zoom starts at 1 because it is a factor, while rotation and pan start at zero and
            // both flags start false.
            zoom.element = 1.0f
            val pan = Ref.LongRef()
            pan.element = Offsets.ZERO
            val pastTouchSlop = Ref.BooleanRef()
            val node = pointerScope as PointerInputNode
            // The touch slop comes from the layout node's view configuration, so the movement
            // threshold matches the one the platform uses for this device.
            val touchSlop = NodeLookups.requireLayoutNode(node).viewConfiguration.touchSlop()
            val lockedToPanZoom = Ref.BooleanRef()
            node.awaitPointerEventScope(AwaitFirstDownBlock(2, null))
            try {
                val state = transformableState.value as TransformableState
                val priority = MutatePriority.UserInput
                val handler = TransformGestureHandler(pointerScope, pastTouchSlop, zoom, rotation, pan, touchSlop, lockedToPanZoom, gestureState, null)
                val transformable = state as DefaultTransformableState
                // runInScope wraps the block in coroutineScope, so this call returns only after
                // the transform block and any coroutines it launches have finished.
                runInScope(TransformBlock(transformable, priority, handler, null))
            } catch (e: CancellationException) {
                // A cancelled gesture simply ends the detection.
            }
        }

        // Returns once more than one pointer is pressed at the same time.
        @JvmStatic suspend fun detectMultiTouch(scope: AwaitPointerEventScope) {
            // Only one pointer id is remembered at a time. Each event's count starts at 1 if a
            // pointer is still held from before, drops when that pointer lifts, and rises for
            // every pointer that goes down in the event.
            var trackedPointer: PointerId? = null
            val requireUnconsumed = false
            while (true) {
                val event = scope.awaitPointerEvent(PointerEventPass.Main) as PointerEvent
                var count = if (trackedPointer != null) 1 else 0
                val changes = event.changes
                for (index in 0 until changes.size) {
                    val change = changes[index] as PointerInputChange
                    val pressed = if (requireUnconsumed) ComposeFunctions.changedToDown(change) else ComposeFunctions.changedToDownIgnoreConsumed(change)
                    // With requireUnconsumed false the IgnoreConsumed variants are used, so downs
                    // and ups that other handlers already consumed still count.
                    if (if (requireUnconsumed) ComposeFunctions.changedToUp(change) else ComposeFunctions.changedToUpIgnoreConsumed(change)) {
                        val id = change.id
                        val tracked = trackedPointer
                        if (tracked != null && PointerId.idsEqual(tracked.value, id)) {
                            trackedPointer = null
                            count--
                        }
                    }
                    // A new down replaces the tracked pointer. Example: A goes down in one event
                    // (count 1, waiting goes on); B goes down in the next (count starts at 1 for A
                    // and becomes 2) and the function returns. If A lifts and B goes down in one
                    // event with A listed first, count goes 1, 0, 1 and waiting goes on.
                    if (pressed) {
                        trackedPointer = PointerId(change.id)
                        count++
                    }
                }
                // Otherwise the loop awaits the next event with a fresh count.
                if (count > 1) return
            }
        }

        /**
         * Prefers the NavigationSharedViewModel scoped to the back-stack entry with the given
         * route, so screens under that entry share one instance. If that entry is not on the back
         * stack, getBackStackEntry throws, runCatching turns it into null, and the model comes
         * from the current LocalViewModelStoreOwner; without such an owner this throws
         * IllegalStateException.
         */
        @JvmStatic fun getNavigationViewModel(
            navController: NavController,
            composer: Composer,
        ): NavigationSharedViewModel {
            val composerImpl = composer as ComposerImpl
            // Each startReplaceableGroup is paired with an endReplaceableGroup in the same order,
            // and the group keys stay fixed, because the composer matches groups by key between
            // compositions.
            composerImpl.startReplaceableGroup(-1138345592)
            composerImpl.startReplaceableGroup(-270540005)
            val parentViewModel = runCatching {
                val parentEntry = navController.getBackStackEntry("/navigation/{routeId}?restartSessionId={restartSessionId}")
                composerImpl.startReplaceableGroup(1890788296)
                val factory = ResourceHelpers.viewModelFactory(parentEntry, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val provider = ViewModelLookup.obtain(NavigationSharedViewModel::class.java, parentEntry, factory, parentEntry.defaultViewModelCreationExtras, composerImpl)
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
                provider
            }.getOrNull() as ViewModel?
            composerImpl.endReplaceableGroup()
            var existing = parentViewModel as NavigationSharedViewModel?
            if (existing == null) {
                composerImpl.startReplaceableGroup(1890788296)
                val owner = LocalOwners.currentOwner(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                val factory = ResourceHelpers.viewModelFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyCreationExtras.INSTANCE
                val provider = ViewModelLookup.obtain(NavigationSharedViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
                existing = provider as NavigationSharedViewModel
            }
            composerImpl.endReplaceableGroup()
            return existing
        }

        /**
         * Copies the first entry in the map's iteration order into an immutable single-entry map;
         * an empty map makes next() throw NoSuchElementException.
         */
        @JvmStatic fun firstEntryAsMap(map: Map<Any?, Any?>): Map<Any?, Any?> { val e = map.entries.iterator().next(); return Collections.singletonMap(e.key, e.value) }
        @JvmStatic fun singletonMapOf(pair: Pair<*, *>): Map<Any?, Any?> = Collections.singletonMap(pair.first, pair.second)

        /**
         * The offset packs two 32-bit values into one Long: a vertical item reads the low half,
         * any other orientation the high half. Example: 5 in the high half and 7 in the low half
         * pack to (5 shl 32) or 7, giving 7 for Vertical and 5 otherwise.
         */
        @JvmStatic fun getMainAxisOffset(item: LazyItem): Int {
            val v = item.offset()
            return (if (item.orientation == Orientation.Vertical) v and 4294967295L else v shr 32).toInt()
        }

        /**
         * Converts each event into a TimeRange with both bounds multiplied by 1000, so start 3 and
         * end 5 become 3000 and 5000. A null end stays null, and the list is presized through
         * collectionSizeOrDefault with 10 as the fallback argument.
         */
        @JvmStatic fun toTimedEvents(timedEvents: EventList): ArrayList<TimeRange> {
            val result = ArrayList<TimeRange>(CollectionHelpers.collectionSizeOrDefault(timedEvents, 10))
            for (event in timedEvents as Iterable<TimedEvent>) {
                val start = event.start * 1000
                val end: Number? = event.end
                result.add(TimeRange(start, if (end != null) end.toInt() * 1000 else null))
            }
            return result
        }

        /**
         * Indexes 0 through 26 each map to one fixed single-character string; any other index,
         * negatives included, falls to the else branch and gives an empty string.
         */
        @JvmStatic fun mapIndexToChar(index: Int): String = when (index) {
            0 -> "P"; 1 -> "\u0100"; 2 -> "\u0101"; 3 -> "\u0102"; 4 -> "\u0103"; 5 -> "\u0104"; 6 -> "\u0105"; 7 -> "\u0106"
            8 -> "\u0107"; 9 -> "\u0108"; 10 -> "\u0109"; 11 -> "\u010a"; 12 -> "\u010b"; 13 -> "\u010c"; 14 -> "\u010d"; 15 -> "\u010e"
            16 -> "\u010f"; 17 -> "\u0110"; 18 -> "\u0111"; 19 -> "\u0112"; 20 -> "\u0113"; 21 -> "\u0114"; 22 -> "\u0115"; 23 -> "\u0116"
            24 -> "\u0117"; 25 -> "\u0118"; 26 -> "\u0119"
            else -> ""
        }

        /**
         * Rebuilds a CoreSession from the cursor's current row. getColumnIndexOrThrow throws
         * IllegalArgumentException when a column is missing, plain getString reads may return
         * null, and the other reads go through requireString and requireBoolean.
         */
        @JvmStatic fun sessionFromCursor(cursor: SessionCursor): CoreSession {
            val serial = cursor.getLong(cursor.getColumnIndexOrThrow("session_serial"))
            val sessionId = cursor.requireString("session_id")
            val uuid = cursor.requireString("uuid")
            val userName = cursor.getString(cursor.getColumnIndexOrThrow("user_name"))
            val userEmail = cursor.getString(cursor.getColumnIndexOrThrow("user_email"))
            val usersPageEnabled = cursor.requireBoolean("users_page_enabled")
            val userEvents = cursor.getString(cursor.getColumnIndexOrThrow("user_events"))
            val userAttributes = cursor.getString(cursor.getColumnIndexOrThrow("user_attributes"))
            val user = SessionUser(uuid, userName, userEmail, userAttributes, usersPageEnabled, userEvents)
            val deviceToken = cursor.requireString("device")
            val sdkVersion = cursor.getString(cursor.getColumnIndexOrThrow("sdk_version"))
            val appToken = cursor.getString(cursor.getColumnIndexOrThrow("app_token"))
            val appVersion = cursor.getString(cursor.getColumnIndexOrThrow("app_version"))
            val os = cursor.requireString("os")
            val locale = cursor.getString(cursor.getColumnIndexOrThrow("locale"))
            val screenSize = cursor.getString(cursor.getColumnIndexOrThrow("screen_size"))
            val device = SessionAppData(appToken, os, deviceToken, appVersion, sdkVersion, locale, screenSize)
            // stitching_state and sync_status are stored as text; SyncStatus.valueOf throws
            // IllegalArgumentException for a name that is not a SyncStatus constant.
            val stitchState = Conversions.parseStitchingState(cursor.requireString("stitching_state"))
            val duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
            var productionUsage: ProductionUsage? = null
            val json = cursor.getString(cursor.getColumnIndexOrThrow("production_usage"))
            // A null production_usage column leaves productionUsage null. Otherwise every key is
            // optional, defaulting to "other" for su and false for the flags, while text that is
            // not a JSON object makes the constructor throw JSONException.
            if (json != null) {
                val obj = JSONObject(json)
                productionUsage = ProductionUsage(
                    obj.optString("su", "other"),
                    obj.optBoolean("pub", false),
                    obj.optBoolean("pus", false),
                    obj.optBoolean("pufr", false),
                    obj.optBoolean("pua", false),
                    obj.optBoolean("puc", false)
                )
            }
            val startNano = cursor.getLong(cursor.getColumnIndexOrThrow("nano_start_time"))
            val startFg = cursor.getLong(cursor.getColumnIndexOrThrow("foreground_start_time"))
            val startBg = cursor.getLong(cursor.getColumnIndexOrThrow("background_start_time"))
            // SessionStartTime takes nano, background and foreground in that order, which differs
            // from the order the columns are read in.
            val timing = SessionStartTime(startNano, startBg, startFg)
            val v2Sent = cursor.requireBoolean("v2_session_sent")
            val syncStatus = SyncStatus.valueOf(cursor.requireString("sync_status"))
            // toContentValues stores the random id as an unsigned 32-bit Long and toInt restores
            // the original Int, so -1 written as 4294967295 reads back as -1.
            val randomId = cursor.getLong(cursor.getColumnIndexOrThrow("session_random_id")).toInt()
            val srEnabled = cursor.requireBoolean("sr_enabled")
            val ratingDetection = cursor.getString(cursor.getColumnIndexOrThrow("rating_dialog_detection"))
            return CoreSession(serial, sessionId, randomId, user, device, stitchState, v2Sent, timing, productionUsage, duration, syncStatus, srEnabled, ratingDetection)
        }

        /**
         * Writes a CoreSession into column values under the names sessionFromCursor reads;
         * session_serial is not written. Booleans are stored as integers through
         * ComposeUtils.booleanToInt.
         */
        @JvmStatic fun toContentValues(session: CoreSession): ContentValuesBuilder {
            val cv = ContentValuesBuilder()
            cv.putString("session_id", session.id, true)
            cv.putLong("duration", session.duration, false)
            cv.putInt("v2_session_sent", ComposeUtils.booleanToInt(session.v2SessionSent), false)
            cv.putString("stitching_state", Conversions.stitchingStateToString(session.stitchingState), false)
            cv.putString("sync_status", session.syncStatus.name, true)
            val usageJson = session.productionUsage?.let {
                val map = HashMap<String, Any>(); it.writeTo(map); JSONObject(map).toString()
            }
            cv.putString("production_usage", usageJson, false)
            // Masking with 0xffffffff keeps the low 32 bits as a non-negative Long, so a negative
            // id such as -1 is stored as 4294967295.
            cv.putLong("session_random_id", session.randomId.toLong() and 0xffffffffL, true)
            cv.putInt("sr_enabled", ComposeUtils.booleanToInt(session.srEnabled), true)
            val timing = session.startTime
            cv.putLong("background_start_time", timing.backgroundStartTime, false)
            cv.putLong("nano_start_time", timing.nanoStartTime, false)
            cv.putLong("foreground_start_time", timing.foregroundStartTime, false)
            val user = session.user
            cv.putString("uuid", user.uuid, true)
            cv.putString("user_events", user.events, false)
            cv.putString("user_attributes", user.attributes, false)
            cv.putString("user_email", user.email, false)
            // A null user name is written as an empty string, while the other user strings go in
            // as they are, nulls included.
            cv.putString("user_name", user.name ?: "", false)
            cv.putInt("users_page_enabled", ComposeUtils.booleanToInt(user.usersPageEnabled), false)
            val device = session.appData
            cv.putString("app_token", device.appToken, false)
            cv.putString("os", device.os, false)
            cv.putString("device", device.device, false)
            cv.putString("sdk_version", device.sdkVersion, false)
            cv.putString("app_version", device.appVersion, false)
            cv.putString("locale", device.locale, false)
            cv.putString("screen_size", device.screenSize, false)
            // ratingDialogDetection is put only when non-null, so otherwise the column is left out
            // of the values entirely rather than set to null.
            session.ratingDialogDetection?.let { cv.putString("rating_dialog_detection", it, false) }
            return cv
        }

        /**
         * Turns an expected element count into an initial capacity for a hash map with the default
         * 0.75 load factor, so that many entries fit without a resize. Negatives pass through
         * unchanged, 0 to 2 just add one, 12 becomes 12 / 0.75 + 1 = 17, and from 2^30 on the
         * result is Int.MAX_VALUE.
         */
        @JvmStatic fun growCapacity(capacity: Int): Int = when {
            capacity < 0 -> capacity
            capacity < 3 -> capacity + 1
            capacity < 1073741824 -> ((capacity / 0.75f) + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }

        /**
         * Produces new constraints from the packed size. The width maximum comes from maxWidth
         * only when the size has a bounded width and either isSplit is set or measureSpec equals
         * 2, and is Int.MAX_VALUE otherwise; the height maximum is copied from the packed size.
         */
        @JvmStatic fun computeConstraintSize(size: Long, isSplit: Boolean, measureSpec: Int, density: Float): Long {
            val maxSize = if ((isSplit || CoreHelpers.valueEquals(measureSpec, 2)) && Constraints.hasBoundedWidth(size)) Constraints.maxWidth(size) else Int.MAX_VALUE
            val current = Constraints.minWidth(size)
            // When the minimum width and maxSize differ, the ceiling of density is passed to
            // coerceIn together with those two values; when they are equal, maxSize is used as it
            // is.
            val effectiveMax = if (current != maxSize) UiHelpers.coerceIn(MathHelpers.ceilToInt(density), current, maxSize) else maxSize
            return CommonHelpers.createConstraints(effectiveMax, Constraints.maxHeight(size), 5)
        }

        // Unsigned comparison of the bounds, done by flipping the sign bit.
        @JvmStatic fun nextIntInRange(random: RandomSource, from: Int, until: Int): Int {
            // XOR with Int.MIN_VALUE maps unsigned order onto signed order: from = 0 and until =
            // Int.MIN_VALUE (2^31 unsigned) become MIN_VALUE and 0, which compare correctly as
            // signed Ints.
            val untilBits = until xor Int.MIN_VALUE
            val fromBits = from xor Int.MIN_VALUE
            // An empty or reversed unsigned range, such as from == until, throws
            // IllegalArgumentException with both bounds shown as unsigned values.
            if (untilBits.compareTo(fromBits) <= 0) {
                val msg = MathHelpers.rangeErrorMessage(from.toUInt(), until.toUInt())
                throw IllegalArgumentException(msg.toString())
            }
            // The same XOR maps the drawn value back, so a draw from MIN_VALUE up to 0 in the
            // example returns a value from 0 upward.
            return Int.MIN_VALUE xor random.nextInt(fromBits, untilBits)
        }

        /**
         * Stores the owner as a view tag under R.id.view_tree_lifecycle_owner, where
         * findLifecycleOwner looks for it; passing null clears the tag.
         */
        @JvmStatic fun setLifecycleOwner(view: View, lifecycleOwner: LifecycleOwner?) {
            view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
        }

        /**
         * Walks from the view up through parents that are Views and returns the first tagged
         * LifecycleOwner, so the nearest ancestor wins. The walk stops at the first parent that is
         * not a View, giving null if nothing was found.
         */
        @JvmStatic fun findLifecycleOwner(view: View): LifecycleOwner? =
            generateSequence(view) { it.parent as? View }.mapNotNull { it.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner }.firstOrNull()

        /**
         * Builds a MessageStyle from the palette's error colors and a warning icon, remembered
         * across recompositions and rebuilt only when one of the six colors changes.
         */
        @JvmStatic fun rememberErrorStyle(composer: Composer): MessageStyle {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(796459861)
            composerImpl.startReplaceableGroup(-1750181571)
            // Each of the six reads consumes the palette local inside its own group with the same
            // key, so adding or removing a read changes the group structure the composer compares
            // against.
            val paletteLocal = PaletteLocals.LOCAL_PALETTE
            val palette1 = composerImpl.consume(paletteLocal) as Palette
            composerImpl.endReplaceableGroup()
            val firstColor = palette1.errorContent()
            composerImpl.startReplaceableGroup(-1750181571)
            val palette2 = composerImpl.consume(paletteLocal) as Palette
            composerImpl.endReplaceableGroup()
            val secondColor = palette2.errorContent()
            composerImpl.startReplaceableGroup(-1750181571)
            val palette3 = composerImpl.consume(paletteLocal) as Palette
            composerImpl.endReplaceableGroup()
            val thirdColor = (palette3.errorBackgroundState.value as Color).value
            composerImpl.startReplaceableGroup(-1750181571)
            val palette4 = composerImpl.consume(paletteLocal) as Palette
            composerImpl.endReplaceableGroup()
            val fourthColor = (palette4.errorBackgroundState.value as Color).value
            composerImpl.startReplaceableGroup(-1750181571)
            val palette5 = composerImpl.consume(paletteLocal) as Palette
            composerImpl.endReplaceableGroup()
            val fifthColor = palette5.secondaryContent()
            composerImpl.startReplaceableGroup(-1750181571)
            val palette6 = composerImpl.consume(paletteLocal) as Palette
            composerImpl.endReplaceableGroup()
            val sixthColor = (palette6.errorBackgroundState.value as Color).value
            // The icon is built once and shared through ErrorWarningIconCache.icon. Its path has
            // four closed subpaths, and it is not a remember key.
            var icon = ErrorWarningIconCache.icon
            if (icon == null) {
                val defaultWidth = 24.0.toFloat()
                val defaultHeight = defaultWidth
                val builder = ImageVectorBuilder("ErrorWarning", defaultWidth, defaultHeight, 24.0f, 24.0f)
                val brush = SolidColor(androidx.compose.ui.graphics.Color(4278190080L))
                val path = PathBuilder()
                path.moveTo(2.0f, 12.0f)
                path.curveTo(2.0f, 17.523f, 6.477f, 22.0f, 12.0f, 22.0f)
                path.curveTo(17.523f, 22.0f, 22.0f, 17.523f, 22.0f, 12.0f)
                path.curveTo(22.0f, 6.477f, 17.523f, 2.0f, 12.0f, 2.0f)
                path.curveTo(6.477f, 2.0f, 2.0f, 6.477f, 2.0f, 12.0f)
                path.close()
                path.moveTo(20.0f, 12.0f)
                path.curveTo(20.0f, 16.4183f, 16.4183f, 20.0f, 12.0f, 20.0f)
                path.curveTo(7.5817f, 20.0f, 4.0f, 16.4183f, 4.0f, 12.0f)
                path.curveTo(4.0f, 7.5817f, 7.5817f, 4.0f, 12.0f, 4.0f)
                path.curveTo(16.4183f, 4.0f, 20.0f, 7.5817f, 20.0f, 12.0f)
                path.close()
                path.moveTo(13.0f, 15.0f)
                path.verticalLineTo(17.0f)
                path.horizontalLineTo(11.0f)
                path.verticalLineTo(15.0f)
                path.horizontalLineTo(13.0f)
                path.close()
                path.moveTo(13.0f, 13.0f)
                path.verticalLineTo(7.0f)
                path.horizontalLineTo(11.0f)
                path.verticalLineTo(13.0f)
                path.horizontalLineTo(13.0f)
                path.close()
                ImageVectorBuilder.addPath(builder, path.nodes, 1, brush, 0.0f, 0, 4.0f)
                icon = builder.build()
                ErrorWarningIconCache.icon = icon
            }
            // The six colors are boxed in Color so that composer.changed can compare each one with
            // the value stored in the previous composition.
            val keys = arrayOf<Any>(Color(firstColor), Color(secondColor), Color(thirdColor), Color(fourthColor), Color(fifthColor), Color(sixthColor))
            composerImpl.startReplaceableGroup(-568225417)
            var changed = false
            // Kotlin's or on Booleans does not short-circuit, so changed() runs for every key;
            // each call also stores its value in a slot, and skipping some calls would shift the
            // slots the next composition reads.
            for (index in 0 until 6) {
                changed = changed or composerImpl.changed(keys[index])
            }
            var result = composerImpl.rememberedValue()
            // Slots.EMPTY marks a first composition with nothing remembered yet; either that or a
            // changed key rebuilds the style and stores it.
            if (changed || result === Slots.EMPTY) {
                result = MessageStyle(firstColor, secondColor, thirdColor, fourthColor, fifthColor, sixthColor, icon, 2)
                composerImpl.updateRememberedValue(result)
            }
            composerImpl.endReplaceableGroup()
            val style = result as MessageStyle
            composerImpl.endReplaceableGroup()
            return style
        }

        /**
         * Same remember pattern as rememberErrorStyle, but from the secondary content, secondary
         * surface and primary content colors, and with no icon.
         */
        @JvmStatic fun rememberDefaultStyle(composer: Composer): MessageStyle {
            val keys = arrayOfNulls<Any>(6)
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(1796012510)
            composerImpl.startReplaceableGroup(-1750181571)
            val paletteLocal = PaletteLocals.LOCAL_PALETTE
            val palette1 = composerImpl.consume(paletteLocal) as Palette
            composerImpl.endReplaceableGroup()
            val a = palette1.secondaryContent()
            composerImpl.startReplaceableGroup(-1750181571)
            val palette2 = composerImpl.consume(paletteLocal) as Palette
            composerImpl.endReplaceableGroup()
            val b = palette2.secondarySurface()
            composerImpl.startReplaceableGroup(-1750181571)
            val palette3 = composerImpl.consume(paletteLocal) as Palette
            composerImpl.endReplaceableGroup()
            val c2 = palette3.secondaryContent()
            composerImpl.startReplaceableGroup(-1750181571)
            val palette4 = composerImpl.consume(paletteLocal) as Palette
            composerImpl.endReplaceableGroup()
            val d = palette4.secondarySurface()
            composerImpl.startReplaceableGroup(-1750181571)
            val palette5 = composerImpl.consume(paletteLocal) as Palette
            composerImpl.endReplaceableGroup()
            val e = palette5.secondaryContent()
            composerImpl.startReplaceableGroup(-1750181571)
            val palette6 = composerImpl.consume(paletteLocal) as Palette
            composerImpl.endReplaceableGroup()
            val f = palette6.primaryContent()
            keys[0] = Color(a)
            keys[1] = Color(b)
            keys[2] = Color(c2)
            keys[3] = Color(d)
            keys[4] = Color(e)
            keys[5] = Color(f)
            composerImpl.startReplaceableGroup(-568225417)
            var changed = false
            for (index in 0 until 6) {
                changed = changed or composerImpl.changed(keys[index])
            }
            var result = composerImpl.rememberedValue()
            if (changed || result === Slots.EMPTY) {
                result = MessageStyle(a, b, c2, d, e, f, null, 1)
                composerImpl.updateRememberedValue(result)
            }
            composerImpl.endReplaceableGroup()
            val style = result as MessageStyle
            composerImpl.endReplaceableGroup()
            return style
        }

        /**
         * Creates a CachedEntry through its public no-argument constructor by reflection and fills
         * it from the JSON text. Null input and every caught failure give null; parse errors are
         * logged only when they carry a message, reflection failures with a fixed hint.
         */
        @JvmStatic fun parseCachedEntry(json: String?): JsonCacheable? {
            if (json != null) {
                try {
                    val entry = CachedEntry::class.java.getConstructor().newInstance() as JsonCacheable
                    entry.fromJson(json)
                    return entry
                } catch (e: JSONException) {
                    if (e.message != null) {
                        Toolkit.logDebug("IBG-Core", "Error while parsing json")
                    }
                    return null
                } catch (e: NoSuchMethodException) {
                    Toolkit.logDebug("IBG-Core", "The object must have a public default constructor")
                    return null
                } catch (e: IllegalAccessException) {
                    Toolkit.logDebug("IBG-Core", "The object must have a public default constructor")
                    return null
                } catch (e: InstantiationException) {
                    Toolkit.logDebug("IBG-Core", "The object must have a public default constructor")
                    return null
                } catch (e: InvocationTargetException) {
                    Toolkit.logDebug("IBG-Core", "The object must have a public default constructor")
                    return null
                }
            }
            return null
        }

        /**
         * Copies map entries into a new JSONObject, casting each key to String. A null map gives
         * an empty object, and a JSONException stops the copy but keeps the entries put before it.
         */
        @JvmStatic fun mapToJson(map: HashMap<*, *>?): JSONObject = JSONObject().also { json ->
            if (map != null) {
                try { for ((k, v) in map) json.put(k as String, v) }
                catch (e: JSONException) { Toolkit.logWarn("IBG-Core", "JSONException while converting map to json: ${e.message}") }
            }
        }

        /**
         * Text wrapped in square brackets is parsed as a JSONArray, text in braces as a
         * JSONObject, and anything else is returned as the same object; "[1,2]" gives an array,
         * while "[1" comes back unchanged. A constructor failure propagates as JSONException.
         */
        @JvmStatic fun parseJsonIfWrapped(parser: Any): Any =
            if (parser.toString().startsWith("[", false) && parser.toString().endsWith("]", false)) JSONArray(parser.toString())
            else if (parser.toString().startsWith("{", false) && parser.toString().endsWith("}", false)) JSONObject(parser.toString())
            else parser

        /**
         * Adds a fresh Job when the context has none, so the returned scope can always be
         * cancelled with cancelScope; a context that already has a Job is used unchanged.
         */
        @JvmStatic fun createCoroutineScope(base: CoroutineContext): CoroutineScope {
            val context = if (base[Job] == null) base + CommonHelpers.newJob() else base
            return CoroutineScope(context)
        }

        /**
         * coroutineScope suspends until the block and every coroutine it launched finish; a
         * failure in any child cancels the others and is rethrown here.
         */
        @JvmStatic suspend fun runInScope(block: suspend CoroutineScope.() -> Any?): Any? =
            coroutineScope(block)

        /**
         * Returns a Handler whose messages are asynchronous. From API 28 the compat factory is
         * used; below that, the three-argument constructor is called through reflection with async
         * set to true.
         */
        @JvmStatic fun createAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return HandlerCompatApi28.createAsync(looper)
            }
            try {
                return Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                // When the constructor cannot be found, created or accessed, an ordinary Handler
                // on the same looper comes back, so callers always get a Handler, though its
                // messages are then not marked asynchronous.
                return Handler(looper)
            } catch (e: InstantiationException) {
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // An exception thrown by the constructor itself is rethrown unwrapped when it is a
                // RuntimeException or Error, and wrapped in a RuntimeException otherwise.
                val cause = e.cause
                if (cause is RuntimeException) throw cause
                if (cause is Error) throw cause
                throw RuntimeException(cause)
            }
        }

        /**
         * Decodes one value through a JsonStreamReader; the finally block releases the reader
         * whether decoding returns or throws.
         */
        @JvmStatic fun decodeFromStream(json: JsonFormat, deserializer: DeserializationStrategy<*>, stream: InputStream): Any? {
            val reader = JsonStreamReader(stream)
            try {
                return Toolkit.decodeFromReader(json, deserializer, reader)
            } finally {
                reader.release()
            }
        }

        /**
         * Builds the repository and presenter factory on the first call and reuses them afterwards
         * through the static fields. The view's type picks the presenter kind, 0, 1 or 2 for the
         * first, second or third view kind checked in that order, and any other view gets null.
         */
        @JvmStatic fun createPresenter(view: PresentableView): ViewPresenter? {
            if (viewFactory == null) {
                var repository = connectionHelper
                // connectionHelper is consulted only while viewFactory is still null; once the
                // factory exists, the repository always comes from factory.repository.
                if (repository == null) {
                    val settings = SettingsStore.INSTANCE
                    val adapter = SettingsAdapter(settings)
                    repository = ViewRepository(settings, adapter)
                    connectionHelper = repository
                }
                viewFactory = PresenterFactory(repository)
            }
            val factory = viewFactory!!
            val repository = factory.repository
            return if (view is FirstKindView) {
                ViewPresenter(view, repository as RepositoryContract, 0)
            } else if (view is SecondKindView) {
                ViewPresenter(view, repository as RepositoryContract, 1)
            } else if (view is ThirdKindView) {
                ViewPresenter(view, repository as RepositoryContract, 2)
            } else {
                null
            }
        }

        @JvmStatic fun buildParagraph(style: TextStyle, fontFamilyResolver: FontFamilyResolver, density: Density, text: String, spanStyles: List<*>, placeholders: List<*>): ParagraphIntrinsics =
            ParagraphIntrinsics(style, fontFamilyResolver, density, text, spanStyles, placeholders)

        /**
         * Circular icon button showing the back icon with its content description; clicking calls
         * onBack. In changed, bits 1 to 3 describe onBack and bits 4 to 6 the modifier, while
         * defaults bits 1 and 2 mark those parameters as omitted.
         */
        @JvmStatic fun BackIconButton(
            changed: Int,
            defaults: Int,
            composer: Composer,
            modifier: Modifier?,
            onBack: Function0<*>,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1681714342)
            // An omitted onBack is marked with 6; otherwise, if the caller gave no information for
            // it, the composer compares it and records 4 when it changed and 2 when not.
            var flags = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changedInstance(onBack)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                flags = flags or 0x30
            } else if ((changed and 0x70) == 0) {
                flags = flags or if (composerImpl.changed(modifier)) 32 else 16
            }
            // The mask keeps each slot's unchanged bit and top bit, plus bit 0. Example: changed =
            // 0 with onBack and modifier unchanged gives 2 or 16 = 18, so the body is skipped when
            // the composer allows it; a changed onBack records 4 instead of 2, the masked value
            // loses bit 1, and the button is drawn again.
            if ((flags and 0x5b) == 18 && composerImpl.isSkipping()) composerImpl.skipToGroupEnd()
            else {
                if (modifierDefault != 0) currentModifier = EmptyModifier.INSTANCE
                val clipped = currentModifier.clip(Shapes.CIRCLE)
                val colors = UiHelpers.iconButtonColors(composerImpl)
                UiHelpers.iconButton(
                    StateHelpers.rememberVectorPainter(AppIcons.back(), composerImpl),
                    ResourceHelpers.stringResource(R.string.back_content_description, composerImpl),
                    clipped,
                    false,
                    colors,
                    null, null, null, null,
                    onBack,
                    composerImpl,
                    0x6000008 or ((flags shl 27) and 0x70000000),
                    232
                )
            }
            // When endRestartGroup returns a scope, its update block calls BackIconButton again
            // with the same onBack, the resolved modifier and the original changed and defaults.
            composerImpl.endRestartGroup()?.also { it.updateBlock = BackButtonRestarter(onBack, currentModifier, changed, defaults) }
        }

        /**
         * Icon button whose content goes through IconButtonContent with the resolved enabled flag
         * and style. Six parameters each get a three-bit slot, from onClick in bits 1 to 3 up to
         * icon in bits 16 to 18, and defaults bits 1, 2, 4, 8, 16 and 32 mark omitted parameters
         * in the same order.
         */
        @JvmStatic fun ThemedIconButton(
            onClick: Function0<*>,
            modifier: Modifier?,
            enabled: Boolean,
            style: IconButtonStyle?,
            interactionSource: MutableInteractionSource?,
            icon: Function2<*, *, *>,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1443047885)
            var flags = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                flags = flags or 0x30
            } else if ((changed and 0x70) == 0) {
                flags = flags or if (composerImpl.changed(modifier)) 32 else 16
            }
            val enabledDefault = defaults and 4
            var currentEnabled = enabled
            if (enabledDefault != 0) {
                flags = flags or 0x180
            } else if ((changed and 0x380) == 0) {
                flags = flags or if (composerImpl.changedBoolean(enabled)) 256 else 128
            }
            var currentStyle = style
            // The style is compared only when the caller passed one; an omitted style is first
            // recorded as unchanged, and its slot is cleared later once the real default has been
            // read.
            if ((changed and 0x1c00) == 0) {
                val styleFlag = if ((defaults and 8) == 0) {
                    if (composerImpl.changed(style)) 2048 else 1024
                } else {
                    1024
                }
                flags = flags or styleFlag
            }
            val interactionDefault = defaults and 0x10
            var currentInteraction = interactionSource
            if (interactionDefault != 0) {
                flags = flags or 0x6000
            } else if ((0xe000 and changed) == 0) {
                flags = flags or if (composerImpl.changed(interactionSource)) 16384 else 8192
            }
            if ((defaults and 0x20) != 0) {
                flags = flags or 196608
            } else if ((0x70000 and changed) == 0) {
                flags = flags or if (composerImpl.changed(icon)) 131072 else 65536
            }
            // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the unchanged value of all six slots,
            // so the button is skipped only when every parameter is unchanged and the composer is
            // skipping.
            if ((0x5b6db and flags) == 74898 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                // With bit 0 of changed set and valid defaults, the defaults group is skipped and
                // the values from the previous composition are kept; the style slot is still
                // cleared when the style is a default.
                if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 8) != 0) flags = flags and 0x1c00.inv()
                } else {
                    if (modifierDefault != 0) currentModifier = EmptyModifier.INSTANCE
                    if (enabledDefault != 0) currentEnabled = true
                    // An omitted style is read from the LOCAL_STYLE composition local, and its
                    // slot is cleared to 0 because the local can change even though no argument
                    // did.
                    if ((defaults and 8) != 0) {
                        currentStyle = composerImpl.consume(IconButtonStyles.LOCAL_STYLE) as IconButtonStyle
                        flags = flags and 0x1c00.inv()
                    }
                    // An omitted interaction source is kept in its own remembered group, so once
                    // stored the same source is reused on later recompositions.
                    if (interactionDefault != 0) {
                        composerImpl.startReplaceableGroup(-492369756)
                        val remembered = composerImpl.rememberedValue()
                        val source = if (remembered === Slots.EMPTY) InteractionSources.rememberNew(composerImpl) else remembered
                        composerImpl.endReplaceableGroup()
                        currentInteraction = source as MutableInteractionSource
                    }
                }
                composerImpl.endDefaults()
                // The mask passes the onClick, modifier and enabled slots through and shifts the
                // interaction slot down three bits into the fourth position, where iconButton
                // takes its interaction source; 0x6000 fills the fifth slot, the content lambda.
                IconButtons.iconButton(
                    onClick, currentModifier, currentEnabled, currentInteraction,
                    ComposeUtils.composableLambda(composerImpl, 153238889, IconButtonContent(currentEnabled, currentStyle, icon, flags, 1)),
                    composerImpl,
                    (flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or ((flags shr 3) and 0x1c00),
                    0
                )
            }
            // The restarter captures the resolved values rather than the raw arguments, together
            // with the original changed and defaults.
            composerImpl.endRestartGroup()?.also {
                it.updateBlock = IconButtonRestarter(onClick, currentModifier, currentEnabled, currentStyle, currentInteraction, icon, changed, defaults, 1)
            }
        }

        /**
         * Draws a padded column on the background color holding a spacer 6 high and two u_2.j
         * calls with height argument 22, the second padded 26 at the bottom. Only the modifier is
         * a parameter, so one slot and defaults bit 1 control skipping.
         */
        @JvmStatic fun FooterSection(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-124084505)
            val modifierDefault = defaults and 1
            var currentModifier = modifier
            val flags = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // 0xb keeps bit 0, the unchanged bit 2 and the top bit 8 of the modifier slot; 2 means
            // the modifier is unchanged and no forced recomposition was asked for.
            if ((flags and 0xb) == 2 && composerImpl.isSkipping()) composerImpl.skipToGroupEnd()
            else {
                val all = EmptyModifier.INSTANCE
                if (modifierDefault != 0) currentModifier = all
                // The background is applied before the padding, so the color also fills the 16 of
                // horizontal padding.
                val base = currentModifier.background(LorreRenDefaults.backgroundColor(composerImpl), RectangleShapes.RECTANGLE)
                    .padding(horizontal = 16f)
                val spacing = Arrangements.spacedBy(20f)
                composerImpl.startReplaceableGroup(-483455358)
                val col = Columns.measurePolicy(spacing, Alignments.START, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val state = composerImpl.currentCompositionLocalMap()
                val initializer = NodeSetters.CONSTRUCTOR
                val measured = androidx.compose.ui.layout.modifierMaterializerOf(base)
                if (composerImpl.applier !is Applier) CommonHelpers.invalidApplier()
                // Entering a layout node follows a fixed order: start the node, create it when
                // inserting or reuse the existing one, then set the measure policy and composition
                // locals. The updates apply to the node just started, so they come after
                // createNode or useNode.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(initializer) else composerImpl.useNode()
                ComposeFunctions.update(composerImpl, col, NodeSetters.SET_MEASURE_POLICY)
                ComposeFunctions.update(composerImpl, state, NodeSetters.SET_COMPOSITION_LOCALS)
                val init = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The composite key hash is written only for a new node or when the remembered
                // hash differs, avoiding a node update on every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    LayoutSupport.applyCompositeKeyHash(keyHash, composerImpl, keyHash, init)
                }
                // Materializes the modifier chain on the node before its children are emitted;
                // LayoutSupport.endLayout later closes the groups opened here.
                Materializer.materialize(0, measured, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                androidx.compose.foundation.layout.Spacer(all.height(6f), composerImpl, 6)
                val line = all.fillMaxWidth()
                val lineHeight = 22f
                u_2.j(line, lineHeight, composerImpl, 54, 0)
                u_2.j(
                    all.fillMaxWidth().padding(bottom = 26f),
                    lineHeight, composerImpl, 54, 0
                )
                LayoutSupport.endLayout(composerImpl, false, true, false, false)
            }
            composerImpl.endRestartGroup()?.also { it.updateBlock = ModifierRestarter(currentModifier, changed, defaults, 19) }
        }

        /**
         * Row with a title and a subtitle stacked in an inner column, followed by an icon of size
         * 20. There is no skip test, so the body is emitted every time this function runs, and
         * only defaults bit 8 is read, to replace the modifier with the empty one.
         */
        @JvmStatic fun TitleSubtitleRow(
            changed: Int,
            defaults: Int,
            composer: Composer,
            modifier: Modifier?,
            iconAction: Painter,
            title: String,
            text: String,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1787016325)
            val all = EmptyModifier.INSTANCE
            val currentModifier = if ((defaults and 8) != 0) all else modifier
            // The row is at least 36 high and centers its children vertically.
            val padded = currentModifier.defaultMinSize(minHeight = 36f)
            val bias = Alignments.CENTER_VERTICALLY
            composerImpl.startReplaceableGroup(693286680)
            val align = Rows.measurePolicy(Arrangements.START, bias, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val layoutDir = composerImpl.currentCompositionLocalMap()
            val factory = NodeSetters.CONSTRUCTOR
            val aligned = androidx.compose.ui.layout.modifierMaterializerOf(padded)
            val validApplier = composerImpl.applier is Applier
            if (!validApplier) CommonHelpers.invalidApplier()
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(factory) else composerImpl.useNode()
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            ComposeFunctions.update(composerImpl, align, setMeasurePolicy)
            val setLocals = NodeSetters.SET_COMPOSITION_LOCALS
            ComposeFunctions.update(composerImpl, layoutDir, setLocals)
            val set = NodeSetters.SET_COMPOSITE_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                LayoutSupport.applyCompositeKeyHash(keyHash, composerImpl, keyHash, set)
            }
            Materializer.materialize(0, aligned, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
            }
            val subtitleRow = LayoutWeightElement(true)
            all.then(subtitleRow)
            composerImpl.startReplaceableGroup(-483455358)
            val align2 = Columns.measurePolicy(Arrangements.TOP, Alignments.START, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash2 = composerImpl.compoundKeyHash
            val layoutDir2 = composerImpl.currentCompositionLocalMap()
            val aligned2 = androidx.compose.ui.layout.modifierMaterializerOf(subtitleRow)
            if (!validApplier) CommonHelpers.invalidApplier()
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(factory) else composerImpl.useNode()
            ComposeFunctions.update(composerImpl, align2, setMeasurePolicy)
            ComposeFunctions.update(composerImpl, layoutDir2, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash2) {
                LayoutSupport.applyCompositeKeyHash(keyHash2, composerImpl, keyHash2, set)
            }
            Materializer.materialize(0, aligned2, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val textFrame = all.fillMaxWidth().padding(bottom = 2f)
            val titleStyle = AppTheme.typography(composerImpl).titleText
            // The title fills the width with 2 below it and uses the primary content color; the
            // subtitle below it uses the secondary content color.
            Texts.text(
                title, textFrame, AppTheme.colors(composerImpl).primaryContent(), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, titleStyle, composerImpl, (changed and 0xe) or 0x30, 0, 65528
            )
            val subtitleFrame = all.fillMaxWidth()
            val subtitleStyle = AppTheme.typography(composerImpl).bodyText
            // Each text gets a change slot taken from the caller's changed, the title from bits 1
            // to 3 and the subtitle from bits 4 to 6, with 0x30 filling the second slot.
            Texts.text(
                text, subtitleFrame, AppTheme.colors(composerImpl).secondaryContent(), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, ((changed shr 3) and 0xe) or 0x30, 0, 65528
            )
            // Closes the inner column, so the icon after it is placed as its sibling within the
            // row.
            LayoutSupport.endLayout(composerImpl, false, true, false, false)
            Icons.icon(
                iconAction, null,
                all.padding(8f).size(20f),
                (AppTheme.colors(composerImpl).secondaryContentState.value as Color).value, composerImpl, 440, 0
            )
            // Closes the row and the restart group in one call; the restarter calls this function
            // again with the same title, text, icon and resolved modifier.
            Conversions.endLayoutAndRestartGroup(composerImpl, false, true, false, false)?.also {
                it.updateBlock = TitleRowRestarter(title, text, iconAction, currentModifier, changed, defaults)
            }
        }

        /**
         * Bottom sheet that resolves its view model, collects its UI state, launches
         * HideSheetEffect keyed on the model with hideSheet, and renders SportBottomSheetContent
         * with onApplied bound to the model. Slots: hideSheet in bits 1 to 3, modifier in 4 to 6,
         * model in 7 to 9; defaults bits 1, 2 and 4 mark them omitted.
         */
        @JvmStatic fun CompletionBottomSheet(
            hideSheet: Function0<*>,
            modifier: Modifier?,
            model: CompletionSportBottomSheetViewModel?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-885264020)
            var flags = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                changed or (if (composerImpl.changedInstance(hideSheet)) 4 else 2)
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                flags = flags or 0x30
            } else if ((changed and 0x70) == 0) {
                flags = flags or if (composerImpl.changed(modifier)) 32 else 16
            }
            val modelDefault = defaults and 4
            if (modelDefault != 0) {
                flags = flags or 0x80
            }
            // The body is skipped only for a defaulted model with hideSheet and modifier
            // unchanged: 146 is 2 + 16 + 128, and the or 0x80 above supplies the 128. A model
            // passed explicitly is never compared, so such calls always run the body.
            var currentModel: CompletionSportBottomSheetViewModel?
            if (modelDefault == 4 && (flags and 0x2db) == 146 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                currentModel = model
            } else {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    if (modelDefault != 0) flags = flags and 0x380.inv()
                    currentModel = model
                } else {
                    if (modifierDefault != 0) currentModifier = EmptyModifier.INSTANCE
                    // A defaulted model comes from the current LocalViewModelStoreOwner, using its
                    // default creation extras when it has them; a missing owner throws
                    // IllegalStateException. The model slot is then cleared because the model did
                    // not come from a compared argument.
                    if (modelDefault != 0) {
                        composerImpl.startReplaceableGroup(1890788296)
                        val owner = LocalOwners.currentOwner(composerImpl)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                        val factory = ResourceHelpers.viewModelFactory(owner, composerImpl)
                        composerImpl.startReplaceableGroup(1729797275)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyCreationExtras.INSTANCE
                        val viewModel = ViewModelLookup.obtain(CompletionSportBottomSheetViewModel::class.java, owner, factory, extras, composerImpl)
                        composerImpl.endReplaceableGroup()
                        composerImpl.endReplaceableGroup()
                        currentModel = viewModel as CompletionSportBottomSheetViewModel
                        flags = flags and 0x380.inv()
                    } else {
                        currentModel = model
                    }
                }
                composerImpl.endDefaults()
                // collectAsState subscribes to uiState, so every new state recomposes this body.
                val stateVal = StateHelpers.collectAsState(currentModel!!.uiState, composerImpl)
                // Keyed on the model, the effect restarts only when a different model instance is
                // used.
                Effects.launchedEffect(currentModel, HideSheetEffect(currentModel, hideSheet, null), composerImpl)
                // (flags shl 3) and 0x380 moves this function's modifier slot from bits 4 to 6 up
                // to bits 7 to 9, the modifier slot of SportBottomSheetContent; its uiState and
                // onApplied slots stay 0 and are compared there.
                SportBottomSheetContent(
                    stateVal.value as SportSheetUiState,
                    OnAppliedReference(1, currentModel, CompletionSportBottomSheetViewModel::class.java, "onApplied", "onApplied(Lcom/torrodex/outdoor/core/ui/model/SportTypeUiModel;)V", 0),
                    currentModifier, composerImpl, (flags shl 3) and 0x380, 0
                )
            }
            composerImpl.endRestartGroup()?.also { it.updateBlock = RestartLambdas(hideSheet, currentModifier, currentModel, changed, defaults, 16) }
        }

        /**
         * Surface whose height is 60 percent of the screen height, with a content lambda capturing
         * uiState and onApplied. Slots: uiState in bits 1 to 3, onApplied in 4 to 6, modifier in 7
         * to 9.
         */
        @JvmStatic fun SportBottomSheetContent(
            uiState: SportSheetUiState,
            onApplied: Function1<*, *>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1484427723)
            var flags = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(uiState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                flags = flags or 0x30
            } else if ((changed and 0x70) == 0) {
                flags = flags or if (composerImpl.changedInstance(onApplied)) 32 else 16
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                flags = flags or 0x180
            } else if ((changed and 0x380) == 0) {
                flags = flags or if (composerImpl.changed(modifier)) 256 else 128
            }
            // 146 = 2 + 16 + 128: all three parameters are unchanged or defaulted.
            if ((flags and 0x2db) == 146 && composerImpl.isSkipping()) composerImpl.skipToGroupEnd()
            else {
                if (modifierDefault != 0) currentModifier = EmptyModifier.INSTANCE
                // The configuration read from LocalConfiguration is the remember key, so a change
                // in screen size recomputes the height.
                val cfg = composerImpl.consume(androidx.compose.ui.platform.LocalConfiguration) as Configuration
                composerImpl.startReplaceableGroup(945212877)
                val cfgChanged = composerImpl.changed(cfg)
                var maxHeight = composerImpl.rememberedValue()
                if (cfgChanged || maxHeight === Slots.EMPTY) {
                    // A screenHeightDp of 800 gives 480 dp; the value is kept as Dp in the slot
                    // and unwrapped to its float for height.
                    val height = (cfg.screenHeightDp * 0.6).toFloat()
                    maxHeight = Dp(height)
                    composerImpl.updateRememberedValue(maxHeight)
                }
                val heightValue = (maxHeight as Dp).value
                composerImpl.endReplaceableGroup()
                // The height is appended after the caller's modifier, so it applies to whatever
                // the caller passed.
                Surfaces.surface(
                    currentModifier.height(heightValue), null, 0L, 0L, null, 0.0f,
                    ComposeUtils.composableLambda(composerImpl, -596938375, IndexedComposable(17, uiState, onApplied)),
                    composerImpl, 1572864, 62
                )
            }
            composerImpl.endRestartGroup()?.also { it.updateBlock = RestartLambdas(uiState, onApplied, currentModifier, changed, defaults, 17) }
        }

        /**
         * Column with an offline title, a description and a toggle row. Slots: modifier in bits 1
         * to 3, switchStyle in 4 to 6, enabled in 7 to 9, onCheckedChange in 10 to 12; defaults
         * bits 1, 2, 4 and 8 mark omitted ones.
         */
        @JvmStatic fun OfflineSheetContent(
            modifier: Modifier?,
            switchStyle: SwitchStyle?,
            enabled: Boolean,
            onCheckedChange: Function1<*, *>,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1608148499)
            val modifierDefault = defaults and 1
            var currentModifier = modifier
            var flags = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val styleDefault = defaults and 2
            var currentStyle = switchStyle
            if (styleDefault != 0) {
                flags = flags or 0x30
            } else if ((changed and 0x70) == 0) {
                flags = flags or if (composerImpl.changed(switchStyle)) 32 else 16
            }
            val enabledDefault = defaults and 4
            var currentEnabled = enabled
            if (enabledDefault != 0) {
                flags = flags or 0x180
            } else if ((changed and 0x380) == 0) {
                flags = flags or if (composerImpl.changedBoolean(enabled)) 256 else 128
            }
            if ((defaults and 8) != 0) {
                flags = flags or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                flags = flags or if (composerImpl.changedInstance(onCheckedChange)) 2048 else 1024
            }
            // 1170 is 2 + 16 + 128 + 1024, so the body is skipped only when all four slots are
            // unchanged or defaulted.
            if ((flags and 0x16db) == 1170 && composerImpl.isSkipping()) composerImpl.skipToGroupEnd()
            else {
                if (modifierDefault != 0) currentModifier = EmptyModifier.INSTANCE
                // Omitted values resolve to the empty modifier, SwitchStyle.DEFAULT and enabled
                // true.
                if (styleDefault != 0) currentStyle = SwitchStyle.DEFAULT
                if (enabledDefault != 0) currentEnabled = true
                // The background comes before the content padding, so the color extends under the
                // padding; the children are spaced 16 apart.
                val bg = currentModifier.background(LorreRenDefaults.backgroundColor(composerImpl), RectangleShapes.RECTANGLE).padding(
                    LorreRenDefaults.contentPadding
                )
                val startArrangement = Arrangements.START
                val spacing = Arrangements.spacedByDp(16f)
                composerImpl.startReplaceableGroup(-483455358)
                val col = Columns.measurePolicy(spacing, Alignments.START, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val state = composerImpl.currentCompositionLocalMap()
                val initializer = NodeSetters.CONSTRUCTOR
                val measured = androidx.compose.ui.layout.modifierMaterializerOf(bg)
                if (composerImpl.applier !is Applier) CommonHelpers.invalidApplier()
                composerImpl.startReusableNode()
                if (composerImpl.inserting) composerImpl.createNode(initializer) else composerImpl.useNode()
                ComposeFunctions.update(composerImpl, col, NodeSetters.SET_MEASURE_POLICY)
                ComposeFunctions.update(composerImpl, state, NodeSetters.SET_COMPOSITION_LOCALS)
                val init = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    LayoutSupport.applyCompositeKeyHash(keyHash, composerImpl, keyHash, init)
                }
                Materializer.materialize(0, measured, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                Texts.text(
                    ResourceHelpers.stringResource(R.string.route_sheet_offline_title, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, LorreRenDefaults.titleStyle(composerImpl), composerImpl, 0, 0, 65534
                )
                Texts.text(
                    ResourceHelpers.stringResource(R.string.route_sheet_offline_description, composerImpl), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, LorreRenDefaults.descriptionStyle(composerImpl), composerImpl, 0, 0, 65534
                )
                // The toggle row takes null in its first position and switchStyle, enabled and
                // onCheckedChange in the next three, so slots 1 to 3 of this function's flags pass
                // through without shifting.
                ToggleRows.toggleRow(null, currentStyle, currentEnabled, onCheckedChange, composerImpl, (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00), 1)
                LayoutSupport.endLayout(composerImpl, false, true, false, false)
            }
            // The restarter keeps the resolved style and enabled value together with the original
            // changed and defaults.
            composerImpl.endRestartGroup()?.also {
                it.updateBlock = OfflineContentRestarter(currentModifier, currentStyle, currentEnabled, onCheckedChange, changed, defaults, 1)
            }
        }
    }
}
