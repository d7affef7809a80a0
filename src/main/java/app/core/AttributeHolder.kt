/*
 * Packs many unrelated behaviours into one class, picked by the integer kind that each constructor
 * sets, and keeps their collaborators in the three untyped fields responseListener, T and clazz.
 * Each method casts those fields back to whatever its kind stored, so a method only works on an
 * instance built by the matching constructor; on any other kind the casts fail. The
 * styled-attribute getters need the Context/TypedArray form, the LogStore calls forward to a store
 * held in responseListener, and the sync and URI callbacks expect their own collaborators. The
 * companion adds a lazily created shared kind-0 instance, a TypedArray factory and load-state
 * merging.
 */
package app.core

import actions.SwitchCallback
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.util.Pair
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ServiceLifecycleDispatcher.DispatchRunnable
import androidx.lifecycle.Lifecycle
import bytes.KeyBytes
import cache.LogStore
import chain.InterceptorChain
import com.instabug.library.model.session.SessionMapper
import com.instabug.library.model.session.SessionsBatchDTO
import com.mapbox.navigator.HistoryRecorderHandle
import app.flow.KoinContainer
import diagnostics.InternalReporting
import disposables.SkyProvidersViewAdapter
import emitters.Emitter
import events.SkyRouteIdentifier
import instabug.core.FeatureState
import features.FeaturesManager
import flowstate.MutableStateHolder
import flowstate.ReadonlyStateHolder
import flowstate.StateHolderImpl
import flowstate.StateHolders
import fonts.ComponentFactoryImpl
import format.Segment
import handlers.SwitchAction
import health.SanitizationReporter
import history.HistoryRecorder
import io.Encoder
import io.EncodingException
import io.ObjectEncoder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import keymaterial.SecretKeyBytes
import androidx.appcompat.content.res.AppCompatResources
import app.ui.util.UriResultListener
import app.flow5.CombinedLoadStates
import loadstate.LoadError
import loadstate.LoadState
import loadstate.LoadStates
import loadstate.Loading
import loadstate.NotLoading
import logging.IOSLogger
import app.core2.AbstractDescriptor
import mac.KeyPair
import mac.KeyVariant
import navigation.NavigationSession
import app.apm3.NetworkLogData
import observers.LambdaObserver
import operators.IntervalSource
import operators.MapSource
import profiler.SessionProfile
import ratelimit.RateLimitedException
import reactive.Callback
import reactive.Scheduler
import reactive.Source
import request.Channel
import request.Handler2
import routing.RouteDto
import app.di.factories.StorageFactory
import sanitizer.NetworkLogSanitizerImpl
import schedulers.Schedulers
import screenshot.WindowInfo
import session.storage.IoFunction
import sessions.SessionConstants2
import sessions.SessionsHolder
import sessions.SessionsServiceLocator
import sessionstore.TickMapper
import settings.ProfilerSettings
import solver.GoalRow
import solver.Variable
import steps.Runnable2
import apm.network.ApmNetworkLogStore
import store.ReadMessage
import tabbar.TabItem
import tabicons.TabIconHolder
import tabicons.WebServicesManager
import text.StringHelpers
import tracing.TraceStore
import widget.DrawableCache
import widget.TextFontCallback

/**
 * Shared implementation whose behaviour is selected by [kind]; the three untyped
 * fields hold the collaborators of the selected behaviour.
 */
class AttributeHolder : LogStore, Callback, Handler2, UriResultListener, Runnable2 {
    /**
     * Selects the behaviour, but only clearAll, pause and activate branch on it (kind 0 against
     * the rest), and toString on 2 and 9; every other method relies only on what the slots
     * contain.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First collaborator slot; depending on kind it holds a LogStore delegate, a Context, a
     * LifecycleRegistry, a listener list, a sync batch, an encoder map or key parameters.
     */
    @JvmField
    var responseListener: Any? = null

    /**
     * Second slot, for example the TypedArray, the Handler, the sanitizer, the mutable state
     * holder or the key material.
     */
    @JvmField
    var T: Any? = null

    /**
     * Third slot; some methods also write it later: activate keeps its observer here, postEvent
     * its pending runnable and getFont a reused TypedValue.
     */
    @JvmField
    var clazz: Any? = null

    /**
     * Argument order differs from the five-argument form: the first goes to clazz, the second to
     * responseListener, the third to T.
     */
    constructor(credentials: Any?, unchangedStates: Any?, unchangedIds: Any?, i: Int) {
        this.kind = i
        clazz = credentials
        responseListener = unchangedStates
        T = unchangedIds
    }

    /**
     * Stores the three collaborators in order in responseListener, T and clazz.
     */
    constructor(backoffPolicy: Any?, jobId: Any?, level: Any?, i: Int, i2: Int) {
        this.kind = i
        responseListener = backoffPolicy
        T = jobId
        clazz = level
    }

    /**
     * Kind 6 pairs a route with a message and always puts the StorageFactory object into clazz.
     */
    constructor(responseListener: RouteDto, T: ReadMessage) {
        this.kind = 6
        this.responseListener = responseListener
        this.T = T
        clazz = StorageFactory
    }

    /**
     * Kind 4 builds a listener list, a mutable state holder starting at null and a read-only view
     * over it, all used by updateState; kind 7 leaves every slot null; any other kind stores false
     * and a new SessionProfile and then calls pause.
     */
    constructor(i: Int) {
        this.kind = i
        if (i == 4) {
            responseListener = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
            val state = StateHolders.create(null)
            this.T = state
            clazz = ReadonlyStateHolder(state)
        } else if (i != 7) {
            responseListener = false
            T = SessionProfile()
            // For kind 0, as made by getInstance, this pause call subscribes the new instance to
            // route identifier events through a Channel as soon as it exists.
            pause()
        } else {
            responseListener = null
            T = null
            clazz = null
        }
    }

    /**
     * Kind 7 with all three slots null.
     */
    constructor() : this(7)

    /**
     * Sets only the kind; all three slots stay null.
     */
    constructor(i: Int, i2: Int) {
        this.kind = i
    }

    /**
     * Kind 10 backs insertEntry: the store that receives entries, the sanitizer applied first and
     * the reporter told about sanitizer failures.
     */
    constructor(store: ApmNetworkLogStore, sanitizer: NetworkLogSanitizerImpl, reporter: SanitizationReporter) {
        this.kind = 10
        responseListener = store
        T = sanitizer
        clazz = reporter
    }

    /**
     * Kind 13 keeps the encoder map in responseListener, where encodeTo looks encoders up by the
     * object's class.
     */
    constructor(encoders: Map<*, *>, first: ArrayList<*>, second: ArrayList<*>) {
        this.kind = 13
        responseListener = encoders
        T = first
        clazz = second
    }

    constructor(onStart: () -> Any?, onEnd: () -> Any?, onResult: (Any?) -> Any?) {
        this.kind = 11
        responseListener = onStart
        T = onEnd
        clazz = onResult
    }

    constructor(session: NavigationSession) : this(session, null)

    /**
     * Kind 16 keeps the optional recorder handle, the session's options and a HistoryRecorder
     * built from the session's config.
     */
    constructor(session: NavigationSession, recorderHandle: HistoryRecorderHandle?) {
        this.kind = 16
        responseListener = recorderHandle
        T = session.options
        clazz = HistoryRecorder(session.config)
    }

    /**
     * Kind 3 drives the owner's LifecycleRegistry; the no-argument Handler binds to the looper of
     * the constructing thread, so postEvent dispatches on that thread.
     */
    constructor(provider: LifecycleOwner) {
        this.kind = 3
        responseListener = LifecycleRegistry(provider)
        T = Handler()
    }

    constructor(koin: KoinContainer) {
        this.kind = 19
        responseListener = koin
        T = ConcurrentHashMap<Any, Any>()
        clazz = HashMap<Any, Any>()
    }

    /**
     * Kind 2 puts row in clazz and owner in T; toString for kind 2 reads a Variable from
     * responseListener, which this constructor does not set.
     */
    constructor(row: GoalRow, owner: GoalRow) {
        this.kind = 2
        clazz = row
        T = owner
    }

    /**
     * Kind 1 wraps styled attributes: the Context resolves resource ids and the TypedArray holds
     * the values; obtain builds this form and recycle2 must release it.
     */
    constructor(context: Context, typedArray: TypedArray) {
        this.kind = 1
        responseListener = context
        T = typedArray
    }

    /**
     * On rate limiting, blocks further requests until the stored start of the last request plus
     * period seconds, for example start 1,000,000 ms and period 60 gives 1,060,000, then deletes
     * the batch's sessions and their related data; any other error is only logged and the sessions
     * remain stored.
     */
    override fun onSyncError(error: Any?) {
        val throwable = error as Throwable
        if (throwable is RateLimitedException) {
            val holder = clazz as SessionsHolder
            val batch = responseListener as SessionsBatchDTO
            val period = throwable.period
            val preferences = SessionsServiceLocator.preferences
            // If preferences are not available the start counts as 0 and the write below is
            // skipped.
            val lastStartedAt = preferences.value?.getLong("last_sessions_request_started_at") ?: 0L
            val rateLimitedUntil = lastStartedAt + period.toLong() * 1000
            // The value comes first and the key second in this call.
            preferences.value?.putLong(rateLimitedUntil, "sessions_rate_limited_until")
            // Ids come from the batch in responseListener here, while onSyncSuccess uses the list
            // held in T.
            val ids = SessionMapper.toIDs(batch)
            val store = holder.store
            store.deleteSessionsByIds(ids)
            store.deleteRelatedDataByIds(ids)
            SessionsHolder.logDebug(
                String.format(
                    "You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits",
                    "Sessions"
                )
            )
        } else {
            InternalReporting.appendLogs("Syncing Sessions filed due to: " + throwable.message, "IBG-Core", throwable)
        }
    }

    /**
     * After an upload, logs the batch size, resets the request-start time to 0 so no old start is
     * reused, and deletes the sent sessions and their related data by the id list in T.
     */
    override fun onSyncSuccess(body: Any?) {
        val message = "Synced a batch of " + (responseListener as SessionsBatchDTO).sessions.size + " session/s."
        SessionsHolder.logDebug(message)
        SessionsServiceLocator.preferences.value?.putLong(0L, "last_sessions_request_started_at")
        val store = (clazz as SessionsHolder).store
        store.deleteSessionsByIds(T as List<String>)
        store.deleteRelatedDataByIds(T as List<String>)
    }

    /**
     * Returns null when the attribute is absent or is no resource reference (id 0); otherwise
     * loads through the shared DrawableCache while holding its lock, so loads through that cache
     * run one at a time. Unlike getDrawable2 it never falls back to the TypedArray.
     */
    fun getCachedDrawable(t: Int): Drawable? {
        if ((T as TypedArray).hasValue(t)) {
            val rid = (T as TypedArray).getResourceId(t, 0)
            if (rid != 0) {
                val cache = DrawableCache.get()
                val context = responseListener as Context
                return synchronized(cache) {
                    cache.resourceManager.getDrawable(context, rid, true)
                }
            }
        }
        return null
    }

    /**
     * Like the other LogStore calls, forwards to the delegate in responseListener.
     */
    override fun start() {
        (responseListener as LogStore).start()
    }

    /**
     * Skips the first element of the list in responseListener and continues the chain with the
     * rest; a one-element list passes an empty sublist, and an empty list fails in subList.
     */
    override fun forEachRemaining(traceStore: TraceStore) {
        val steps = responseListener as List<Any?>
        val packets = steps.subList(1, steps.size)
        InterceptorChain.proceed(packets, traceStore, T as Runnable2)
    }

    /**
     * Kind 0 stops whatever activate stored in clazz, skipping null; other kinds forward to the
     * store.
     */
    override fun clearAll() {
        when (this.kind) {
            0 -> {
                (clazz as SkyProvidersViewAdapter?)?.dismiss()
            }

            else -> (responseListener as LogStore).clearAll()
        }
    }

    override fun getTraceAttributes(traceId: Long): Map<String, String> {
        return (responseListener as LogStore).getTraceAttributes(traceId)
    }

    /**
     * Sanitizes before storing: if the sanitizer throws or returns null nothing is inserted and -1
     * is returned, but only a thrown failure is reported and logged.
     */
    override fun insertEntry(networkLog: NetworkLogData): Long {
        val sanitizedNetworkLog = runCatching { (T as NetworkLogSanitizerImpl).sanitize(networkLog) }
            .getOrElse {
                (clazz as SanitizationReporter).report(1)
                IOSLogger.logError("IBG-APM", "NetworkLog Sanitization failed with exception.")
                null
            }
        // -1 tells the caller that no entry was stored, in place of the delegate's result.
        if (sanitizedNetworkLog == null) return -1
        return (responseListener as LogStore).insertEntry(sanitizedNetworkLog)
    }

    override fun deleteEntry(apmNetworkLog: NetworkLogData) {
        (responseListener as LogStore).deleteEntry(apmNetworkLog)
    }

    /**
     * Kind 0 subscribes this instance to route identifier events; other kinds forward to the
     * store.
     */
    override fun pause() {
        when (this.kind) {
            0 -> {
                SkyRouteIdentifier.getInstance().subscribe(Channel(1, this))
            }

            else -> (responseListener as LogStore).pause()
        }
    }

    override fun resume() {
        (responseListener as LogStore).resume()
    }

    override fun flush() {
        (responseListener as LogStore).flush()
    }

    /**
     * For kind 0 with the profiler feature enabled, first stops any previous observer through
     * clearAll, then starts a ticker on the computation scheduler whose delay and period both
     * equal the sampling interval, default 500 ms, with negative values clamped to 0. Each tick is
     * mapped and handed to a SwitchAction on this instance, and the observer is kept in clazz so
     * the next clearAll can stop it. When the feature is off nothing happens.
     */
    override fun activate() {
        when (this.kind) {
            0 -> {
                if (FeaturesManager.getInstance().getFeatureState("SESSION_PROFILER") == FeatureState.ENABLED) {
                    clearAll()
                    val period = ProfilerSettings.getInstance().getSamplingInterval(500).toInt().toLong()
                    val unit: TimeUnit? = TimeUnit.MILLISECONDS
                    val scheduler: Scheduler? = Schedulers.computation
                    if (unit == null) {
                        throw NullPointerException("unit is null")
                    }
                    if (scheduler == null) {
                        throw NullPointerException("scheduler is null")
                    }
                    // For example an interval of 500 gives a first tick after 500 ms and then one
                    // every 500 ms.
                    val interval = IntervalSource(Math.max(0L, period), Math.max(0L, period), unit, scheduler)
                    val source: Source = MapSource(interval, TickMapper(), 0)
                    val observer = LambdaObserver(SwitchAction(28, this), SwitchCallback(25, null))
                    source.subscribe(observer)
                    clazz = observer
                }
            }

            else -> (responseListener as LogStore).activate()
        }
    }

    // Draws the window content into the bitmap and emits the canvas together with the
    // visibility of each view whose id is listed.
    override fun subscribe(emitter: Emitter) {
        // 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND
        if ((responseListener as WindowInfo).layoutParams.flags and 2 == 2) {
            // Dims the whole bitmap with black at dimAmount alpha, for example 0.6 gives 153,
            // before any translation is applied.
            Canvas(T as Bitmap).drawARGB(((responseListener as WindowInfo).layoutParams.dimAmount * 255.0f).toInt(), 0, 0, 0)
        }
        // A second canvas is made so that the offset below affects only drawing done later by the
        // receiver.
        val canvas = Canvas(T as Bitmap)
        val info = responseListener as WindowInfo
        canvas.translate(info.offsetX.toFloat(), info.offsetY.toFloat())
        val visibilities = HashMap<View, Int>()
        // A null id array emits an empty map, and ids not found under the root view are skipped.
        val ids = clazz as IntArray?
        if (ids != null) {
            for (id in ids) {
                val view: View? = (responseListener as WindowInfo).rootView.findViewById(id)
                if (view != null) {
                    visibilities[view] = view.visibility
                }
            }
        }
        emitter.onSuccess(Pair(canvas, visibilities))
    }

    /**
     * Runs the previous pending dispatch directly first, so it happens before the new event even
     * if still queued, then posts the new one at the front of the handler queue and remembers it
     * for the next call.
     */
    fun postEvent(event: Lifecycle.Event) {
        (clazz as DispatchRunnable?)?.run()
        val runnable = DispatchRunnable(responseListener as LifecycleRegistry, event)
        clazz = runnable
        (T as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Lock-free update: reads the current value, computes the next with function and retries until
     * compareAndSet succeeds, so function may run several times and should have no side effects.
     * An equal result returns without writing or notifying; listeners run once on the calling
     * thread after a successful swap, and only for a non-null result.
     */
    fun updateState(function: (CombinedLoadStates?) -> CombinedLoadStates?) {
        val state = T as MutableStateHolder
        var current: StateHolderImpl
        var expected: Any?
        var next: CombinedLoadStates?
        do {
            current = state as StateHolderImpl
            val value = current.value
            expected = value
            val previous = value as CombinedLoadStates?
            next = function(previous)
            // Uses equals, so a new but equal object also counts as no change.
            if (previous == next) {
                return
            }
        } while (!current.compareAndSet(expected, next))
        if (next != null) {
            // The copy-on-write list lets listeners be added or removed during this loop without
            // affecting the current pass.
            for (listener in responseListener as CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>) {
                listener(next)
            }
        }
    }

    fun getBoolean2(i: Int, z: Boolean): Boolean {
        return (T as TypedArray).getBoolean(i, z)
    }

    /**
     * Prefers AppCompatResources for a resource reference, falling back to the TypedArray when the
     * id is 0 or the lookup returns null.
     */
    fun getColorStateList2(i: Int): ColorStateList? {
        if ((T as TypedArray).hasValue(i)) {
            val rid = (T as TypedArray).getResourceId(i, 0)
            if (rid != 0) {
                val csl = AppCompatResources.getColorStateList(responseListener as Context, rid)
                if (csl != null) return csl
            }
        }
        return (T as TypedArray).getColorStateList(i)
    }

    fun getDimensionPixelOffset2(i: Int, i2: Int): Int {
        return (T as TypedArray).getDimensionPixelOffset(i, i2)
    }

    fun getDimensionPixelSize2(i: Int, i2: Int): Int {
        return (T as TypedArray).getDimensionPixelSize(i, i2)
    }

    /**
     * Same order as getColorStateList2, but a non-zero id never falls back and AppCompat's result
     * is returned even when null.
     */
    fun getDrawable2(i: Int): Drawable? {
        if ((T as TypedArray).hasValue(i)) {
            val rid = (T as TypedArray).getResourceId(i, 0)
            if (rid != 0) {
                return AppCompatResources.getDrawable(responseListener as Context, rid)
            }
        }
        return (T as TypedArray).getDrawable(i)
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted. The
     * TypedValue in clazz is made once and reused on later calls, so calls must not overlap.
     */
    fun getFont(i: Int, style: Int, config: TextFontCallback?): Typeface? {
        val id = (T as TypedArray).getResourceId(i, 0)
        val typeface: Typeface? = null
        if (id == 0) {
            return null
        }
        if (clazz as TypedValue? == null) {
            clazz = TypedValue()
        }
        val context = responseListener as Context
        val tv = clazz as TypedValue
        return if (!context.isRestricted) {
            ComponentFactoryImpl.loadFont(context, id, tv, style, config, true, false)
        } else typeface
    }

    fun getInt2(i: Int, i2: Int): Int {
        return (T as TypedArray).getInt(i, i2)
    }

    fun getResourceId2(i: Int, i2: Int): Int {
        return (T as TypedArray).getResourceId(i, i2)
    }

    fun getString2(i: Int): String? {
        return (T as TypedArray).getString(i)
    }

    fun getText2(i: Int): CharSequence? {
        return (T as TypedArray).getText(i)
    }

    fun hasValue2(i: Int): Boolean {
        return (T as TypedArray).hasValue(i)
    }

    /**
     * After this every TypedArray getter here fails, so it must be the last call on the holder.
     */
    fun recycle2() {
        (T as TypedArray).recycle()
    }

    /**
     * Sets the description's button name, stores the URI's last path segment in its appVersion
     * field and passes the tab and description to the web services manager.
     */
    override fun onSuccess(uri: Uri) {
        ((clazz as TabIconHolder).description as SessionConstants2).buttonName = "the button "
        uri.toString()
        ((clazz as TabIconHolder).description as SessionConstants2).appVersion = uri.lastPathSegment
        if (uri.path != null) {
            uri.path
        }
        (responseListener as WebServicesManager).onTabIconURL(T as TabItem, (clazz as TabIconHolder).description as SessionConstants2)
    }

    /**
     * On failure logs the message when there is one, sets the fallback button name, clears
     * appVersion and still reports the tab, so the manager hears back in both outcomes.
     */
    override fun onError(error: Throwable) {
        if (error.message != null) {
            StringHelpers.logMessage(error, StringBuilder("Error while saving tab icon: "), "IBG-Core")
        }
        val sessionConstants = (clazz as TabIconHolder).description as SessionConstants2
        sessionConstants.buttonName = "a button"
        ((clazz as TabIconHolder).description as SessionConstants2).appVersion = null
        (responseListener as WebServicesManager).onTabIconURL(T as TabItem, sessionConstants)
    }

    /**
     * Looks up an encoder by the object's exact runtime class, so a subclass needs its own entry;
     * without one it throws EncodingException and no encoder runs. The IoFunction given to the
     * encoder wraps the stream with both maps and the encoder in clazz.
     */
    @Throws(IOException::class)
    fun encodeTo(obj: Any, byteArrayOutputStream: ByteArrayOutputStream) {
        val encoders = responseListener as Map<*, *>
        val a = IoFunction(byteArrayOutputStream, encoders, T as Map<*, *>, clazz as ObjectEncoder?)
        val encoder: Encoder? = encoders[obj.javaClass] as ObjectEncoder?
        if (encoder == null) {
            throw EncodingException("No encoder for ${obj.javaClass}")
        }
        encoder.encode(obj, a)
    }

    /**
     * Checks that parameters and key material are both set, that the key length equals the
     * parameters' key size, and that an id (clazz) is present exactly when the variant is not
     * NO_PREFIX. The output prefix is empty for NO_PREFIX and otherwise five bytes: a marker byte
     * followed by the id as a big-endian int.
     */
    @Throws(GeneralSecurityException::class)
    fun buildKey(): KeyPair {
        if (responseListener == null || T == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        if ((responseListener as AbstractDescriptor).keySize != (T as SecretKeyBytes).size()) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if ((responseListener as AbstractDescriptor).variant !== KeyVariant.NO_PREFIX && clazz == null) {
            throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
        }
        if ((responseListener as AbstractDescriptor).variant === KeyVariant.NO_PREFIX && clazz != null) {
            throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
        }
        val keyBytes = when ((responseListener as AbstractDescriptor).variant) {
            KeyVariant.NO_PREFIX -> KeyBytes.copyFrom(ByteArray(0))
            KeyVariant.LEGACY, KeyVariant.CRUNCHY -> {
                val outputPrefix = ByteArray(5)
                // LEGACY and CRUNCHY share marker 0; for example id 258 gives 00 00 00 01 02.
                ByteBuffer.wrap(outputPrefix).put(0.toByte()).putInt(clazz as Int)
                KeyBytes.copyFrom(outputPrefix)
            }

            KeyVariant.TINK -> {
                val outputPrefix = ByteArray(5)
                // TINK uses marker 1; for example id 258 gives 01 00 00 01 02.
                ByteBuffer.wrap(outputPrefix).put(1.toByte()).putInt(clazz as Int)
                KeyBytes.copyFrom(outputPrefix)
            }
            else -> throw IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + (responseListener as AbstractDescriptor).variant)
        }
        return KeyPair(responseListener as AbstractDescriptor, keyBytes)
    }

    /**
     * Kind 2 prints the nine strengths of the Variable in responseListener, when present, followed
     * by the variable; kind 9 joins the segments in order; other kinds use the default form.
     */
    override fun toString(): String {
        if (this.kind == 2) {
            var str = "[ "
            if (responseListener as Variable? != null) {
                for (i in 0..8) {
                    str = StringHelpers.startWith(str).append((responseListener as Variable).strengths[i]).append(" ").toString()
                }
            }
            return StringHelpers.concat(str, "] ").append(responseListener as Variable?).toString()
        }
        if (this.kind == 9) {
            val builder = StringBuilder()
            for (v in responseListener as List<Segment>) {
                builder.append(v.toString())
            }
            return builder.toString()
        }
        return super.toString()
    }

    companion object {
        /** Instance of kind 0, created on first request. */
        @JvmField
        var instance: AttributeHolder? = null

        /**
         * Builds a kind-1 holder over freshly obtained attributes with no default style resource;
         * the caller must call recycle2 when done.
         */
        @JvmStatic
        fun obtain(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): AttributeHolder {
            return AttributeHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

        /**
         * Synchronized, so concurrent first calls share one kind-0 instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AttributeHolder {
            var current = instance
            if (current == null) {
                current = AttributeHolder(0)
                instance = current
            }
            return current
        }

        /**
         * Merges source and mediator states per direction, starting from NotLoading.INCOMPLETE
         * when there is no previous value; source refresh serves as the gating state for all three
         * directions and is also the source state for refresh itself.
         */
        @JvmStatic
        fun combineLoadStates(
            holder: AttributeHolder,
            previous: CombinedLoadStates?,
            source: LoadStates,
            mediator: LoadStates?
        ): CombinedLoadStates {
            val incomplete: LoadState = NotLoading.INCOMPLETE
            val previousRefresh = previous?.refresh ?: incomplete
            val sourceRefresh = source.refresh
            val refresh = resolveLoadState(previousRefresh, sourceRefresh, sourceRefresh, mediator?.refresh)
            val previousPrepend = previous?.prepend ?: incomplete
            val prepend = resolveLoadState(previousPrepend, source.refresh, source.prepend, mediator?.prepend)
            val previousAppend = previous?.append ?: incomplete
            val append = resolveLoadState(previousAppend, source.refresh, source.append, mediator?.append)
            return CombinedLoadStates(refresh, prepend, append, source, mediator)
        }

        // Keeps a previous Loading state unless the mediator state replaces it.
        @JvmStatic
        fun resolveLoadState(
            previous: LoadState,
            sourceRefresh: LoadState,
            sourceState: LoadState,
            mediatorState: LoadState?
        ): LoadState {
            // Without a mediator the source state is returned unchanged.
            if (mediatorState == null) {
                return sourceState
            }
            // Takes the mediator state when nothing was loading before, when source refresh and
            // mediator are both idle, or on a mediator error; for example previous Loading, source
            // refresh Loading and mediator NotLoading keep Loading, so the result stays loading
            // while the source still refreshes.
            return if (previous !is Loading || sourceRefresh is NotLoading && mediatorState is NotLoading || mediatorState is LoadError) {
                mediatorState
            } else previous
        }
    }
}
