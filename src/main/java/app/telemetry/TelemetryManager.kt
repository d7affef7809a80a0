/*
 * Holds seven untyped slots whose meaning depends on the integer kind chosen by each constructor,
 * so one class serves as trace-table cleaner, text action-mode callback, view binding, drawable
 * tint lookup, event record builder, RPC request sender and authorization request state. Each
 * instance method casts the slots to the types its own role expects, so a method works only on an
 * instance built by the matching constructor; on any other instance a cast or null dereference
 * fails. Kind 5 hands trace cleanup to an executor as a TraceCleanupTask carrying this object,
 * while other kinds run the SQL directly. For RPC, fillBundle fills the request extras and
 * sendRpcRequest then routes them by the installed services version code.
 */
package app.telemetry

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.NoWhenBranchException

import appcore.FirebaseOptionsHolder
import auth.AuthorizationServiceConfig
import cache.TraceCacheHandler
import checks.Requirements
import colors.ColorBlending
import com.torrodex.quechuafinder.R
import com.mapbox.common.battery.DispatchingAction
import com.mapbox.navigation.ui.maneuver.view.MapboxPrimaryManeuver
import com.mapbox.navigation.ui.maneuver.view.MapboxSecondaryManeuver
import com.mapbox.navigation.ui.maneuver.view.MapboxStepDistance
import com.mapbox.navigation.ui.maneuver.view.MapboxTurnIconManeuver
import config.ApmConfigurationProvider
import core.config.SyncContext
import database.DatabaseManager
import events.EncodedPayload
import events.EventRecord
import factories.Factory
import geometry.Bounds
import handlers.ErrorHandler
import heartbeat.HeartBeatDateStore
import heartbeat.HeartBeatRecorder
import heartbeat.HeartBeatSource
import inject.DependencyProvider
import installations.InstallationTokenResult
import installations.InstallationsClient
import installations.TokenSource
import kotlin.jvm.internal.ResourceColors
import locator.ServiceLocator
import logging.ApmLogger
import metadata.InstanceIdHelper
import app.fragment.SpanSession
import providers.TraceListenerFactory
import random.RandomStates
import registry.Collection_Registry
import reporting.ErrorReporter
import rpc.BundleRequest
import rpc.CallerThreadExecutor
import rpc.MessengerClient
import rpc.ResponseExtractor
import rpc.RpcClient
import session.SessionMetaDataStore
import settings.TraceSettings
import strings.EventOccurrences
import support.ActionModeAnchor
import support.EnumValues
import tasks.PendingTask
import tasks.TaskHelpers
import threading.SingleThreadExecutor
import traces.TraceStore
import tracing.TraceCleanupTask
import tracing.TraceListener
import useragent.UserAgentSource
import viewbinding.ViewBinding
import wrappers.PackageManagerWrappers

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

@Suppress("UNCHECKED_CAST")
class TelemetryManager : ViewBinding {
    /**
     * Selects the role. clearTraces, cleanUpUnfinishedTraces and getRoot branch on it. The
     * constructors set 1, 4, 5 or 10, or store whatever value the caller passes.
     */
    @JvmField var kind: Int = 0
    /**
     * The six slots are reused across roles. For example, source is the cache handler in kind 5, a
     * TraceStore in kind 6, a drawable id array in the default tint role, the root view for
     * bindings, the app options holder for RPC and the authorization configuration in kind 10.
     */
    @JvmField var source: Any? = null
    @JvmField var listener: Any? = null
    @JvmField var startAction: Any? = null
    @JvmField var stopAction: Any? = null
    @JvmField var cancelAction: Any? = null
    /**
     * Holds the select-all callback, the event metadata map, the lazily registered TraceListener,
     * the installations client or the kind 10 parameter map, depending on kind.
     */
    @JvmField var autoMetadata: Any? = null

    // Asynchronous trace cleanup, dispatched on the given executor
    constructor(
        cacheHandler: TraceCacheHandler?,
        executor: SingleThreadExecutor?,
        listenerFactory: TraceListenerFactory?,
        configurationProvider: ApmConfigurationProvider?,
        settings: TraceSettings?
    ) {
        // listener keeps the executor that clearTraces and cleanUpUnfinishedTraces post to.
        // autoMetadata stays null here, and registerListener fills it later from the factory in
        // startAction once the provider in stopAction reports tracing enabled.
        this.kind = 5
        this.source = cacheHandler
        this.listener = executor
        this.startAction = listenerFactory
        this.stopAction = configurationProvider
        this.cancelAction = settings
    }

    /**
     * Stores every slot exactly as given, with no checks. bindManeuverViews uses it with kind 8,
     * and the delegating RPC constructor uses it with kind 4.
     */
    constructor(
        source: Any?,
        listener: Any?,
        startAction: Any?,
        stopAction: Any?,
        cancelAction: Any?,
        autoMetadata: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.source = source
        this.listener = listener
        this.startAction = startAction
        this.stopAction = stopAction
        this.cancelAction = cancelAction
        this.autoMetadata = autoMetadata
    }

    // Text action mode callbacks: copy, paste, cut and select all
    constructor(
        source: (() -> Unit)?,
        rect: Bounds,
        startAction: (() -> Unit)?,
        stopAction: (() -> Unit)?,
        cancelAction: (() -> Unit)?,
        autoMetadata: (() -> Unit)?
    ) {
        // listener keeps the bounds. The callbacks in startAction, stopAction, cancelAction and
        // autoMetadata map to menu item ids 0 to 3 in onActionItemClicked, and a null callback
        // means that item is not offered.
        this.kind = 1
        this.source = source
        this.listener = rect
        this.startAction = startAction
        this.stopAction = stopAction
        this.cancelAction = cancelAction
        this.autoMetadata = autoMetadata
    }

    /**
     * Passes the anchor as source with empty bounds and no callbacks. addMenuItems therefore adds
     * nothing, and refreshMenuItems removes any copy, paste, cut or select-all items already
     * present.
     */
    constructor(anchor: ActionModeAnchor) : this(anchor, Bounds.EMPTY, null, null, null, null)

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 3 and 7 leave every slot null. Kind 6 pulls its stores and settings from
        // ServiceLocator. Any other kind fills the slots with drawable id arrays that getTintList
        // searches.
        when (kind) {
            3, 7 -> {
            }
            6 -> {
                // cleanUpUnfinishedTraces and clearTraces read source as the TraceStore, listener
                // as the dangling-trace SyncContext and cancelAction as the SessionMetaDataStore.
                source = ServiceLocator.getTraceStore()
                listener = ServiceLocator.getDanglingTraceStore()
                startAction = ServiceLocator.getTraceConfiguration()
                stopAction = ServiceLocator.getTraceLimits()
                cancelAction = ServiceLocator.getSessionMetaDataStore()
                autoMetadata = ServiceLocator.getTraceSettings()
            }
            else -> {
                // Drawable ids grouped by the tint they receive
                source = intArrayOf(2131230828, 2131230826, 2131230752)
                // getTintList gives ids in this array the colorControlNormal theme tint.
                listener = intArrayOf(
                    2131230776, R.drawable.abc_seekbar_tick_mark_material,
                    R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                    R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                    R.drawable.abc_ic_menu_paste_mtrl_am_alpha
                )
                startAction = intArrayOf(
                    2131230825, 2131230827, 2131230769, R.drawable.abc_text_cursor_material, 2131230822,
                    2131230823, 2131230824
                )
                stopAction = intArrayOf(2131230801, R.drawable.abc_cab_background_internal_bg, 2131230800)
                // getTintList gives ids in this array the default tint color list.
                cancelAction = intArrayOf(R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material)
                // getTintList gives these check box and radio ids the checkable button tint list.
                autoMetadata = intArrayOf(
                    R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
                    R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim
                )
            }
        }
    }

    /**
     * Builds the RpcClient from the application context, read only after checkNotDeleted, and then
     * delegates with kind 4. After that, source is the app, listener the metadata helper,
     * startAction the RpcClient, stopAction the user-agent provider, cancelAction the heart-beat
     * provider and autoMetadata the installations source.
     */
    constructor(
        app: FirebaseOptionsHolder,
        metadata: InstanceIdHelper,
        userAgentProvider: DependencyProvider,
        heartBeatProvider: DependencyProvider,
        installations: TokenSource
    ) : this(
        app,
        metadata,
        RpcClient(app.run {
            checkNotDeleted()
            applicationContext
        }),
        userAgentProvider,
        heartBeatProvider,
        installations,
        4
    )

    constructor(configuration: AuthorizationServiceConfig) {
        this.kind = 10
        this.autoMetadata = HashMap<Any?, Any?>()
        this.source = configuration
        // A non-null state must be non-empty, while a null state skips the check and is stored as
        // null. autoMetadata starts as an empty map that putMetadata fills.
        val state = RandomStates.generate()
        if (state != null) {
            Requirements.requireNotEmpty("state must not be empty", state)
        }
        this.stopAction = state
    }

    companion object {
        @JvmStatic
        fun addActionItem(menu: Menu, itemId: Int) {
            // Callers pass one-based ids, so zero is rejected before the shift.
            if (itemId == 0) throw NullPointerException()
            // The id is shifted down by one. For example, itemId 1 becomes menu id 0 and order 0
            // with the copy title, matching the zero-based ids onActionItemClicked dispatches on.
            // Any itemId above 4 reaches the else branch and throws.
            val titleId = when (itemId - 1) {
                0 -> android.R.string.copy
                1 -> android.R.string.paste
                2 -> android.R.string.cut
                3 -> android.R.string.selectAll
                else -> throw NoWhenBranchException(12)
            }
            // Show-as-action value 1 asks the menu to place the item in the bar if there is room.
            menu.add(0, itemId - 1, itemId - 1, titleId).setShowAsAction(1)
        }

        @JvmStatic
        fun updateActionItem(menu: Menu, itemId: Int, action: (() -> Unit)?) {
            // Keeps the menu in step with the callback. A present callback adds the item only if
            // its zero-based id is missing, and a null callback removes it only if present, so
            // repeated calls leave the menu unchanged.
            if (action != null) {
                if (itemId == 0) throw NullPointerException()
                if (menu.findItem(itemId - 1) == null) {
                    addActionItem(menu, itemId)
                    return
                }
            }
            if (action == null) {
                if (itemId == 0) throw NullPointerException()
                if (menu.findItem(itemId - 1) != null) {
                    if (itemId == 0) throw NullPointerException()
                    menu.removeItem(itemId - 1)
                }
            }
        }

        @JvmStatic
        fun containsId(id: Int, ids: IntArray): Boolean {
            // Linear scan that returns true on the first match. An empty array yields false.
            for (i in ids) {
                if (i == id) return true
            }
            return false
        }

        @JvmStatic
        fun bindManeuverViews(rootView: ConstraintLayout): TelemetryManager {
            // Views are looked up in a fixed order, and missingId always names the view being
            // tried. The exception therefore reports the first view not found: if the guideline
            // and icon exist but the primary text does not, the message names primaryManeuverText.
            var missingId = R.id.mainManeuverGuideline
            val guideline = DialogContent.findViewById(rootView, R.id.mainManeuverGuideline) as Guideline?
            if (guideline != null) {
                missingId = R.id.maneuverIcon
                val maneuverIcon = DialogContent.findViewById(rootView, R.id.maneuverIcon) as MapboxTurnIconManeuver?
                if (maneuverIcon != null) {
                    missingId = R.id.primaryManeuverText
                    val maneuverStepPrimary =
                        DialogContent.findViewById(rootView, R.id.primaryManeuverText) as MapboxPrimaryManeuver?
                    if (maneuverStepPrimary != null) {
                        missingId = R.id.secondaryManeuverText
                        val maneuverStepSecondary =
                            DialogContent.findViewById(rootView, R.id.secondaryManeuverText) as MapboxSecondaryManeuver?
                        if (maneuverStepSecondary != null) {
                            missingId = R.id.stepDistance
                            val stepDistance =
                                DialogContent.findViewById(rootView, R.id.stepDistance) as MapboxStepDistance?
                            if (stepDistance != null) {
                                // Kind 8 makes getRoot return the root as a plain View.
                                return TelemetryManager(
                                    rootView,
                                    guideline,
                                    maneuverIcon,
                                    maneuverStepPrimary,
                                    maneuverStepSecondary,
                                    stepDistance,
                                    8
                                )
                            }
                        }
                    }
                }
            }
            // Turns the missing id into its resource name for a readable message.
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun createButtonTintList(
            defaultControlColor: Int,
            context: Context
        ): ColorStateList {
            // The four states are matched in array order: disabled first, then pressed, then
            // focused, and finally the empty set, which matches anything and therefore must stay
            // last or it would hide the others.
            val states = arrayOfNulls<IntArray>(4)
            val highlightColor = ScrollScope.getThemeAttrColor(R.attr.colorControlHighlight, context)
            // The disabled color comes from colorButtonNormal through the disabled-color helper
            // and does not depend on the control color passed in.
            val normalColor = ScrollScope.getDisabledThemeAttrColor(R.attr.colorButtonNormal, context)
            states[0] = ScrollScope.DISABLED_STATE_SET
            states[1] = ScrollScope.PRESSED_STATE_SET
            // Pressed and focused both blend the theme highlight color with the control color. For
            // the borderless button the control color passed in is 0.
            val pressedColor = ColorBlending.blend(highlightColor, defaultControlColor)
            states[2] = ScrollScope.FOCUSED_STATE_SET
            val focusedColor = ColorBlending.blend(highlightColor, defaultControlColor)
            states[3] = ScrollScope.EMPTY_STATE_SET
            val colors = intArrayOf(
                normalColor,
                pressedColor,
                focusedColor,
                defaultControlColor
            )
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun createRatingStars(resourceManager: ResourceDrawableManager, context: Context, item: Int): LayerDrawable {
            // Get the star size
            val starSize = context.resources.getDimensionPixelSize(item)

            // Get star drawables
            val starDrawable = resourceManager.getDrawable(context, R.drawable.abc_star_black_48dp)
            val starDrawableHalf = resourceManager.getDrawable(context, R.drawable.abc_star_half_black_48dp)

            // Create background (empty stars)
            val background: BitmapDrawable
            val progressDrawable: BitmapDrawable
            // A bitmap star whose intrinsic width and height already equal starSize is reused as
            // is. Otherwise the drawable is drawn into a new starSize square ARGB_8888 bitmap.
            if (starDrawable is BitmapDrawable && (starDrawable.intrinsicWidth == starSize &&
                        starDrawable.intrinsicHeight == starSize)
            ) {
                background = starDrawable
                // The progress layer wraps the same bitmap in a separate BitmapDrawable, so
                // setting its tile mode below leaves the background layer unaffected.
                progressDrawable = BitmapDrawable(background.bitmap)
            } else {
                val bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Throws if the resource manager returned null for the star.
                starDrawable!!.setBounds(0, 0, starSize, starSize)
                starDrawable.draw(canvas)
                background = BitmapDrawable(bitmap)
                progressDrawable = BitmapDrawable(bitmap)
            }
            // Horizontal repeat makes a progress layer wider than one star draw the star again and
            // again across its width.
            progressDrawable.tileModeX = Shader.TileMode.REPEAT

            // Create secondary progress (half stars)
            val secondaryProgressDrawable: BitmapDrawable
            if (starDrawableHalf is BitmapDrawable &&
                starDrawableHalf.intrinsicWidth == starSize &&
                starDrawableHalf.intrinsicHeight == starSize
            ) {
                secondaryProgressDrawable = starDrawableHalf
            } else {
                val bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Throws if the half-star drawable could not be loaded.
                starDrawableHalf!!.setBounds(0, 0, starSize, starSize)
                starDrawableHalf.draw(canvas)
                secondaryProgressDrawable = BitmapDrawable(bitmap)
            }

            // Create LayerDrawable
            val drawable = LayerDrawable(
                arrayOf<Drawable>(background, secondaryProgressDrawable, progressDrawable)
            )

            // Set layer IDs explicitly
            drawable.setId(0, android.R.id.background)
            // The standard android ids let a progress bar find its background, secondary progress
            // and progress layers in this LayerDrawable.
            drawable.setId(1, android.R.id.secondaryProgress)
            drawable.setId(2, android.R.id.progress)

            return drawable
        }

        @JvmStatic
        fun applyColorFilter(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            // mutate gives the drawable its own state, so the filter does not spread to other
            // drawables sharing the same constant state.
            val mutated = drawable.mutate()
            val filterMode = mode ?: TintDrawableManager.DEFAULT_MODE
            // The filter is fetched while holding the TintDrawableManager class lock. A null mode
            // falls back to that class's DEFAULT_MODE.
            val filter = synchronized(TintDrawableManager::class.java) {
                ResourceDrawableManager.getColorFilter(color, filterMode)
            }
            mutated.setColorFilter(filter)
        }
    }

    fun getTintList(item: Int, context: Context): ColorStateList? {
        // Exact ids are checked before the array lookups, so an id matched here wins over any
        // array. Ids matching nothing return null. The array casts require an instance built by
        // the default branch of the kind constructor.
        if (item == R.drawable.abc_edit_text_material) {
            return ResourceColors.loadColorStateList(R.color.abc_tint_edittext, context)
        } else if (item == 2131230818) {
            return ResourceColors.loadColorStateList(R.color.abc_tint_switch_track, context)
        } else if (item == R.drawable.abc_switch_thumb_material) {
            // Three states in order: disabled, checked, then the empty catch-all.
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val thumbColor = ScrollScope.getThemeAttrColorStateList(R.attr.colorSwitchThumbNormal, context)
            // A stateful thumb list supplies its own disabled and default colors. Otherwise both
            // come from the colorSwitchThumbNormal attribute, with the disabled-color helper for
            // the disabled state. Checked uses colorControlActivated in both cases.
            if (thumbColor != null && thumbColor.isStateful) {
                states[0] = ScrollScope.DISABLED_STATE_SET
                colors[0] = thumbColor.getColorForState(states[0], 0)

                states[1] = ScrollScope.CHECKED_STATE_SET
                colors[1] = ScrollScope.getThemeAttrColor(R.attr.colorControlActivated, context)

                states[2] = ScrollScope.EMPTY_STATE_SET
                colors[2] = thumbColor.defaultColor
            } else {
                states[0] = ScrollScope.DISABLED_STATE_SET
                colors[0] = ScrollScope.getDisabledThemeAttrColor(R.attr.colorSwitchThumbNormal, context)

                states[1] = ScrollScope.CHECKED_STATE_SET
                colors[1] = ScrollScope.getThemeAttrColor(R.attr.colorControlActivated, context)

                states[2] = ScrollScope.EMPTY_STATE_SET
                colors[2] = ScrollScope.getThemeAttrColor(R.attr.colorSwitchThumbNormal, context)
            }
            return ColorStateList(states, colors)
        } else if (item == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTintList(
                ScrollScope.getThemeAttrColor(R.attr.colorButtonNormal, context), context
            )
        } else if (item == R.drawable.abc_btn_borderless_material) {
            // Borderless buttons pass 0 as the control color, so the normal state uses 0.
            return createButtonTintList(0, context)
        } else if (item == R.drawable.abc_btn_colored_material) {
            return createButtonTintList(ScrollScope.getThemeAttrColor(R.attr.colorAccent, context), context)
        } else if (item == 2131230813
            || item == R.drawable.abc_spinner_textfield_background_material
        ) {
            return ResourceColors.loadColorStateList(R.color.abc_tint_spinner, context)
        } else if (containsId(item, listener as IntArray)) {
            return ScrollScope.getThemeAttrColorStateList(R.attr.colorControlNormal, context)
        } else if (containsId(item, cancelAction as IntArray)) {
            return ResourceColors.loadColorStateList(R.color.abc_tint_default, context)
        } else if (containsId(item, autoMetadata as IntArray)) {
            return ResourceColors.loadColorStateList(R.color.abc_tint_btn_checkable, context)
        } else if (item == R.drawable.abc_seekbar_thumb_material) {
            return ResourceColors.loadColorStateList(R.color.abc_tint_seek_thumb, context)
        }
        return null
    }

    fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
        // Ids are the zero-based ones addActionItem assigned. A matched item finishes the action
        // mode and returns true even when its callback is null. Unknown ids return false and leave
        // the mode open.
        when (item.itemId) {
            0 -> (startAction as (() -> Unit)?)?.invoke() // copy
            1 -> (stopAction as (() -> Unit)?)?.invoke() // paste
            2 -> (cancelAction as (() -> Unit)?)?.invoke() // cut
            3 -> (autoMetadata as (() -> Unit)?)?.invoke() // select all
            else -> return false
        }
        mode?.finish()
        return true
    }

    fun addMenuItems(mode: ActionMode?, menu: Menu?) {
        if (menu == null) {
            throw IllegalArgumentException("Required value was null.")
        }
        if (mode == null) {
            throw IllegalArgumentException("Required value was null.")
        }
        // Passes one-based ids 1 to 4, which addActionItem stores as 0 to 3. Only non-null
        // callbacks get an item.
        if ((startAction as (() -> Unit)?) != null) {
            addActionItem(menu, 1)
        }
        if ((stopAction as (() -> Unit)?) != null) {
            addActionItem(menu, 2)
        }
        if ((cancelAction as (() -> Unit)?) != null) {
            addActionItem(menu, 3)
        }
        if ((autoMetadata as (() -> Unit)?) != null) {
            addActionItem(menu, 4)
        }
    }

    fun refreshMenuItems(mode: ActionMode?, menu: Menu?): Boolean {
        // Returns false without touching the menu when either argument is null. Otherwise all four
        // items are synchronized with their callbacks.
        if (mode == null || menu == null) return false

        updateActionItem(menu, 1, startAction as (() -> Unit)?)
        updateActionItem(menu, 2, stopAction as (() -> Unit)?)
        updateActionItem(menu, 3, cancelAction as (() -> Unit)?)
        updateActionItem(menu, 4, autoMetadata as (() -> Unit)?)
        return true
    }

    fun queryTraces(sessionUuid: String?): List<*>? {
        val store = source as TraceStore
        val dbManager = store.dbManager as DatabaseManager?
        var cursor: Cursor? = null
        if (dbManager != null) {
            val database = dbManager.openDatabase()
            try {
                // Selects the session's traces with positive duration, which leaves out the -1
                // duration that cleanUpUnfinishedTraces treats as an unfinished trace. The method
                // returns null when there is no database manager or the query fails, after logging
                // and reporting the error.
                val selection = "session_id = ? AND duration > ?"
                val selectionArgs = arrayOf(sessionUuid, "0")
                cursor = database.query(
                    "execution_traces", null, selection,
                    selectionArgs, null
                )
                val result = store.readTraces(database, cursor)
                synchronized(database) {}
                return result
            } catch (e: Exception) {
                (store.logger as ApmLogger).logError("DB execution a sql failed: " + e.message, e)
                ErrorReporter.report(0, "DB execution a sql failed: " + e.message, e)
                return null
            } finally {
                // Runs on both paths. cursor is still null if the query itself threw.
                cursor?.close()
            }
        }
        return null
    }

    fun clearTraces() {
        when (kind) {
            // Kind 5 only posts a TraceCleanupTask with argument 1 and returns at once, so the
            // tables are not yet cleared when this call returns. cleanUpUnfinishedTraces posts the
            // same task type with 0.
            5 -> {
                (listener as Executor).execute(TraceCleanupTask(this, 1))
                return
            }
            else -> {
                // Wipes both trace tables. Each step is skipped when its database manager is null.
                val dbManager = (source as TraceStore).dbManager as DatabaseManager?
                if (dbManager != null) {
                    val database = dbManager.openDatabase()
                    database.execSQL("delete from execution_traces")
                    synchronized(database) {}
                }
                val danglingDbManager = (listener as SyncContext).dbManager as DatabaseManager?
                if (danglingDbManager != null) {
                    val database = danglingDbManager.openDatabase()
                    database.execSQL("delete from dangling_execution_traces")
                    synchronized(database) {}
                }
                // Zeroes the trace counters in every apm_session_meta_data row, since the where
                // clause is null. This runs while holding the metadata store's lock, so the counts
                // are reset together with the emptied tables.
                val metaDataStore = cancelAction as SessionMetaDataStore?
                if (metaDataStore != null) {
                    val sessionDbManager = ServiceLocator.getDatabaseManager()
                    if (sessionDbManager != null) {
                        synchronized(metaDataStore.lock) {
                            val database = sessionDbManager.openDatabase()
                            val contentValues = ContentValues()
                            contentValues.put("traces_total_count", 0)
                            contentValues.put("traces_dropped_count", 0)
                            database.update("apm_session_meta_data", contentValues, null, null)
                            synchronized(database) {}
                        }
                    }
                }
                return
            }
        }
    }

    fun putMetadata(key: String?, value: String?) {
        // Throws if autoMetadata was never set. An existing key is overwritten, and a null key or
        // value is stored as given.
        val metadata = autoMetadata as MutableMap<String?, String?>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        metadata[key] = value
    }

    fun cleanUpUnfinishedTraces() {
        when (kind) {
            // Kind 5 defers the work to the executor thread, as clearTraces does, and returns
            // immediately.
            5 -> {
                (listener as Executor).execute(TraceCleanupTask(this, 0))
                return
            }
            else -> {
                val store = source as TraceStore
                val dbManager = store.dbManager as DatabaseManager?
                if (dbManager != null) {
                    val database = dbManager.openDatabase()
                    var cursor: Cursor? = null
                    var mtList: List<*>? = null
                    try {
                        // Duration -1 marks a trace that was started but never ended. The rows are
                        // read first so each name can be logged before the rows are deleted.
                        cursor = database.rawQuery("select * from execution_traces where duration = -1")
                        mtList = store.readTraces(database, cursor)
                        synchronized(database) {}
                    } catch (e: Exception) {
                        val logger = store.logger as ApmLogger
                        logger.logError("DB execution a sql failed: " + e.message, e)
                        ErrorReporter.report(0, "DB execution a sql failed: " + e.message, e)
                    } finally {
                        cursor?.close()
                    }
                    // If the read failed, mtList stays null and nothing is logged, but the delete
                    // below still runs.
                    if (mtList != null) {
                        for (mt in mtList) {
                            (mt as SpanSession).name?.let {
                                val logger = store.logger as ApmLogger
                                logger.log(
                                    "Execution trace \"\$s\" wasn't saved because it didn't end last session.".replace(
                                        "\$s",
                                        it
                                    )
                                )
                            }
                        }
                    }
                    // Reopens the database through the store's manager, which was already checked
                    // non-null above.
                    val database2 = (store.dbManager as DatabaseManager).openDatabase()
                    database2.execSQL("delete from execution_traces where duration = -1")
                    synchronized(database2) {}
                }

                // Same cleanup for the dangling traces table
                val listenerTrace: SyncContext = listener as SyncContext
                // The dangling table gets the same read, log and delete, using the SyncContext's
                // rawQueryTraces and logger. A null list skips only the logging.
                if (listenerTrace.dbManager as DatabaseManager? != null) {
                    val list: List<*>? =
                        listenerTrace.rawQueryTraces("select * from dangling_execution_traces where duration = -1")
                    list?.let {
                        for (x in it) {
                            (x as SpanSession).name?.let {
                                (listenerTrace.logger as ApmLogger).log(
                                    "Execution trace \"\$s\" wasn't saved because it didn't end last session.".replace(
                                        "\$s",
                                        it
                                    )
                                )
                            }
                        }
                    }

                    val database = (listenerTrace.dbManager as DatabaseManager).openDatabase()
                    database.execSQL("delete from dangling_execution_traces where duration = -1")
                    synchronized(database) {}
                }
                return
            }
        }
    }

    override fun getRoot(): View {
        // Kind 2 expects a RelativeLayout root, kind 8 any View, and every other kind a
        // ConstraintLayout. A source of a different type fails the cast.
        return when (this.kind) {
            2 -> source as RelativeLayout
            8 -> source as View
            else -> source as ConstraintLayout
        }
    }

    fun build(): EventRecord {
        // Collects every missing required field so a single exception lists them all. For example,
        // with no transportName and no encodedPayload the message reads Missing required
        // properties: transportName encodedPayload.
        var missing = ""
        if (source as String? == null) {
            missing += " transportName"
        }
        if (startAction as EncodedPayload? == null) {
            missing += " encodedPayload"
        }
        if (stopAction as Long? == null) {
            missing = EventOccurrences.concat(missing, " eventMillis")
        }
        if (cancelAction as Long? == null) {
            missing = EventOccurrences.concat(missing, " uptimeMillis")
        }
        if (autoMetadata as Map<*, *>? == null) {
            missing = EventOccurrences.concat(missing, " autoMetadata")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        // listener is passed as the code and is not required, so it may be null in the record.
        return EventRecord(
            source as String?,
            listener as Int?,
            startAction as EncodedPayload?,
            stopAction as Long?,
            cancelAction as Long?,
            autoMetadata as Map<*, *>?
        )
    }

    fun registerListener() {
        // Creates and registers at most one listener, and only while tracing is enabled. Locking
        // on this object stops two threads from both seeing null and registering twice. A call
        // made while tracing is disabled does nothing, and a later call can still register.
        synchronized(this) {
            if (autoMetadata as TraceListener? == null && (stopAction as ApmConfigurationProvider).isTracingEnabled()) {
                val created = (startAction as Factory).create() as TraceListener
                autoMetadata = created
                Collection_Registry.listeners.add(created)
            }
        }
    }

    fun addErrorHandling(task: PendingTask<Any>): PendingTask<Any> {
        return task.continueWith(ErrorHandler(9), DispatchingAction(15, this))
    }

    fun setEncodedPayload(encodedPayload: EncodedPayload?) {
        // Rejects null, so build reports encodedPayload missing only when it was never set.
        if (encodedPayload == null) {
            throw NullPointerException("Null encodedPayload")
        }
        startAction = encodedPayload
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun fillBundle(extras: Bundle, authorizedEntity: String?, scope: String?) {
        extras.putString("scope", scope)
        // The authorized entity is sent both as sender and as subtype.
        extras.putString("sender", authorizedEntity)
        extras.putString("subtype", authorizedEntity)
        val firebaseOptions = (source as FirebaseOptionsHolder)
        firebaseOptions.checkNotDeleted()
        extras.putString("gmp_app_id", firebaseOptions.options.applicationId)
        val metaInfo = (listener as InstanceIdHelper)
        // The services version code is looked up once and cached in the helper under its lock. 0
        // means not yet known, so when the package is absent the value stays 0 and the lookup
        // repeats on the next call.
        val gmsVersion = synchronized(metaInfo) {
            if (metaInfo.gmsVersionCode == 0) {
                var packageInfo: PackageInfo?
                try {
                    packageInfo = (metaInfo.context as Context).packageManager
                        .getPackageInfo("com.google.android.gms", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.toString()
                    packageInfo = null
                }
                if (packageInfo != null) {
                    metaInfo.gmsVersionCode = packageInfo.versionCode
                }
            }
            metaInfo.gmsVersionCode
        }
        extras.putString("gmsv", Integer.toString(gmsVersion))
        extras.putString("osv", Integer.toString(Build.VERSION.SDK_INT))
        extras.putString("app_ver", (listener as InstanceIdHelper).getAppVersionCode())
        val versionInfo = (listener as InstanceIdHelper)
        val appVersionName = synchronized(versionInfo) {
            // The version name is filled lazily under the same helper lock and read back before
            // the lock is released.
            if (versionInfo.appVersionName as String? == null) {
                versionInfo.populateAppVersionInfo()
            }
            versionInfo.appVersionName as String?
        }
        extras.putString("app_ver_name", appVersionName)
        val firebaseOptions2 = (source as FirebaseOptionsHolder)
        firebaseOptions2.checkNotDeleted()
        val firebaseAppName = firebaseOptions2.name
        var firebaseAppNameHash = "[HASH-ERROR]"
        try {
            // The app name is hashed with SHA-1 and Base64-encoded with flags 11. If SHA-1 is
            // unavailable, the placeholder [HASH-ERROR] is sent instead.
            val messageDigest = MessageDigest.getInstance("SHA-1")
            messageDigest.update(firebaseAppName.toByteArray())
            firebaseAppNameHash = Base64.encodeToString(
                messageDigest.digest(),
                11
            )
        } catch (e: NoSuchAlgorithmException) {
        }
        extras.putString("firebase-app-name-hash", firebaseAppNameHash)
        try {
            // A failed or interrupted token fetch is swallowed and the auth entry omitted, as is
            // an empty token, so the bundle is still completed.
            val token =
                (TaskHelpers.await((autoMetadata as InstallationsClient).getToken()) as InstallationTokenResult).token
            if (!TextUtils.isEmpty(token)) {
                extras.putString("Goog-Firebase-Installations-Auth", token)
            }
        } catch (e: ExecutionException) {
        } catch (e: InterruptedException) {
        }

        // This await is not wrapped in a try, so its ExecutionException or InterruptedException
        // propagates, and sendRpcRequest turns it into a failed task.
        extras.putString("appid", TaskHelpers.await((autoMetadata as InstallationsClient).getId()) as String?)
        extras.putString("cliv", "fcm-23.2.0")
        // Heart-beat and user-agent entries are added only when both providers yield an instance.
        val heartBeatSource = (cancelAction as DependencyProvider).get() as HeartBeatSource?
        val userAgentSource = (stopAction as DependencyProvider).get() as UserAgentSource?
        if (heartBeatSource != null && userAgentSource != null) {
            val recorder = heartBeatSource as HeartBeatRecorder
            // 3 when a heart beat is due today, 1 otherwise
            val code = synchronized(recorder) {
                val currentTimeMillis = System.currentTimeMillis()
                val storage = recorder.storageProvider.get() as HeartBeatDateStore
                // The due check and the date update each take the storage lock separately. The
                // outer recorder lock keeps other callers on the same recorder from running the
                // check between them.
                val shouldRecord = synchronized(storage) {
                    storage.shouldRecordHeartBeat(currentTimeMillis)
                }
                if (shouldRecord) {
                    synchronized(storage) {
                        val date = storage.formatDate(System.currentTimeMillis())
                        // commit writes the last-used date synchronously before the in-memory
                        // stored date is updated.
                        storage.preferences.edit().putString("last-used-date", date).commit()
                        storage.updateStoredDate(date)
                    }
                    3
                } else {
                    1
                }
            }
            // Code 1 adds nothing. Only the recorded case adds the log type, mapped through
            // EnumValues.code, and the user agent.
            if (code != 1) {
                extras.putString("Firebase-Client-Log-Type", Integer.toString(EnumValues.code(code)))
                extras.putString("Firebase-Client", userAgentSource.getUserAgent())
            }
        }
    }

    fun sendRpcRequest(extras: Bundle, authorizedEntity: String?, scope: String?): PendingTask<*> {
        // Failures while filling the bundle come back as failed tasks rather than thrown
        // exceptions.
        try {
            fillBundle(extras, authorizedEntity, scope)
        } catch (e: InterruptedException) {
            return TaskHelpers.forException(e)
        } catch (e: ExecutionException) {
            return TaskHelpers.forException(e)
        }
        val rpc = startAction as RpcClient
        val gmsMetadata = rpc.metadata
        // Uses the same cached version lookup as fillBundle, on the RpcClient's own metadata
        // helper.
        val gmsVersion = synchronized(gmsMetadata) {
            if (gmsMetadata.gmsVersionCode == 0) {
                var packageInfo: PackageInfo?
                try {
                    packageInfo = (PackageManagerWrappers.forContext(gmsMetadata.context as Context).context as Context)
                        .packageManager
                        .getPackageInfo("com.google.android.gms", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    StringBuilder(e.toString().length + 23)
                    packageInfo = null
                }
                if (packageInfo != null) {
                    gmsMetadata.gmsVersionCode = packageInfo.versionCode
                }
            }
            gmsMetadata.gmsVersionCode
        }
        // Below 12000000, the request goes through RpcClient.sendRequest, continued by a
        // TraceStore task built with 5, the client and the extras. If getIidImplementation returns
        // 0, the task fails with MISSING_INSTANCEID_SERVICE instead. At or above 12000000, the
        // request goes through the shared MessengerClient.
        return if (gmsVersion < 12000000) {
            if (rpc.metadata.getIidImplementation() != 0) {
                rpc.sendRequest(extras).continueWithTask(CallerThreadExecutor.INSTANCE, TraceStore(5, rpc, extras))
            } else {
                TaskHelpers.forException<Any>(IOException("MISSING_INSTANCEID_SERVICE"))
            }
        } else {
            val client = MessengerClient.getInstance(rpc.context)
            // Request ids come from a counter incremented under the client's lock, so concurrent
            // senders get distinct ids.
            val requestId = synchronized(client) {
                client.nextRequestId++
            }
            // The send task is continued with ResponseExtractor.INSTANCE to turn the reply into
            // the returned task's result.
            client.send(BundleRequest(requestId, extras, 1))
                .continueWith(CallerThreadExecutor.INSTANCE, ResponseExtractor.INSTANCE)
        }
    }
}
