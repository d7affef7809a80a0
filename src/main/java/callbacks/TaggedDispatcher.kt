/*
 * A general-purpose callback and helper class. Each constructor sets an integer kind and fills two
 * untyped slots, target and payload, with the objects that kind needs. Most methods cast those
 * slots back to the type they expect, so calling a method on an instance built for another kind
 * fails at the cast. The kinds cover preference writes, ANR and crash upload results, attachment
 * forwarding, bitmap saving, locked maps of run tokens keyed by FinalState, ripple bookkeeping,
 * turn instruction lookup, photo-trimmed completion and reference-counted network logs. A shared
 * instance of kind 0 is created lazily from the SDK context.
 */
package callbacks

import analytics.AppUtils
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import app.report.AnrReport
import app.utils2.InstabugHelpers
import anrsync.AnrUploader
import attachments.AttachmentHandler
import provider.BitmapScaler
import collections.CollectionUtils
import com.google.crypto.tink.shaded.protobuf.p_2
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.BitmapUtils
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import app.config2.PhotoLimitConfig
import instabug.core.SdkCore
import app.crash2.CrashMetadata
import crash.CrashReport
import app.crash.AuthActions
import crashevents.CrashEventMapper
import crashreports.ReportSource
import crashsync.CrashAttachmentsUploader
import crashtype.CrashType
import app.completion.sync.CreationInput
import diagnostics.DiagnosticLog
import dispatch.DispatchRunnable
import dispatch.LoadResult
import errors.ErrorReporter
import app.executor.BackgroundExecutor
import functions.ValueProvider
import http.FactoryInput
import app.launch.TaskRunnable
import loading.LoadCallback
import locator.CrashServiceLocator
import logentry.LogEntries
import logentry.LogEntry
import app.logging.ViewUtils
import maneuvers.ManeuverError
import maneuvers.ManeuverOptions
import model.BugReportController
import model.FinalState
import networklog.NetworkLogBuilder
import ratelimit.RateLimitedException
import app.reporting4.ReportHandler
import app.util5.Attachment
import requests.Handler2
import app.ui.util.UriResultListener
import ripple.RippleInstance
import ripple.RippleSlot
import runnables.TaggedRunnable
import settings.CrashSettings
import app.di.factories.StorageFactory
import store.CompletionStore
import app.sync.SolriZoRepository
import text.Strings
import tokens.RunToken
import tracking.CountedNetworkLog
import triggers.Controller
import turns.DifficultyLevelDto
import turns.TurnInstruction
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.WeakHashMap
import org.json.JSONException
import org.json.JSONObject

// What each method does depends on [kind], which is fixed by the constructor used.
@Suppress("UNCHECKED_CAST")
class TaggedDispatcher(
    @JvmField var kind: Int,
    @JvmField var target: Any?,
    @JvmField var payload: Any?
) : Handler2, com.instabug.library.core.plugin.b_2, BitmapUtils.OnBitmapReady {

    /**
     * Kind 0 sets target to the preferences for the bug-reporting file and payload to their
     * editor. If getPreferences returns null, both slots stay null, and the safe call in
     * handleUploadResult then skips the write.
     */
    constructor(context: Context) : this(0, null, null) {
        val preferences = StorageFactory.getPreferences(context, "instabug_bug_reporting")
        target = preferences
        if (preferences != null) payload = preferences.edit()
    }

    /**
     * Kind 12 keeps the source together with an empty WeakHashMap, whose keys do not keep their
     * entries alive.
     */
    constructor(source: ReportSource) : this(12, source, WeakHashMap<Any?, Any?>())

    /**
     * Kind 10 is used by h(), which forwards attachments to this handler with this context.
     */
    constructor(handler: AttachmentHandler, context: Context) : this(10, context, handler)

    /**
     * Kind 9 is used by collectLogEntries, which reads an entry from both objects.
     */
    constructor(reportHandler: ReportHandler, controller: BugReportController) : this(9, reportHandler, controller)

    constructor(controller: Controller) : this(13, controller, null)

    /**
     * Kind 4 is used by fetchDirections, which casts target to a store and reads the photo limit
     * from payload.
     */
    constructor(repository: SolriZoRepository, config: PhotoLimitConfig) : this(4, repository, config)

    /**
     * Kind 17 sets payload to a DifficultyLevelDto built from the same options, and
     * buildTurnInstruction asks it to resolve turns.
     */
    constructor(options: ManeuverOptions) : this(17, options, DifficultyLevelDto(options))

    /**
     * The kind alone decides which empty objects fill the slots. Kinds other than 3, 5, 6 and 18
     * get two fresh maps, which fits both the ripple maps and the locked FinalState map, where
     * target is the lock.
     */
    constructor(kind: Int, argument: Any?) : this(kind, null, null) {
        when (kind) {
            3 -> {
                // Kind 3 uses a plain object as the lock for hasRequest, getOrCreateEntry,
                // removeEntry and removeByWorkSpecId, which all synchronize on target and work on
                // the map in payload.
                target = Any()
                payload = mutableMapOf<Any?, Any?>()
            }

            // Kind 5 fills only payload with a map. The network-log methods both lock on payload
            // and store their entries in it.
            5 -> payload = HashMap<Any?, Any?>()
            6 -> {
                // Kind 6 holds two separate Rect objects.
                target = Rect()
                payload = Rect()
            }

            // Kind 18 stores a fixed string in target and leaves payload null.
            18 -> target = "https://api.mapbox.com"
            else -> {
                target = mutableMapOf<Any?, Any?>()
                payload = mutableMapOf<Any?, Any?>()
            }
        }
    }

    /**
     * This gives the same result as the single-argument size constructor, because kind ends up 7
     * either way.
     */
    constructor(size: Int, extra: Int) : this(size) {
        kind = 7
    }

    /**
     * Kind 7 allocates a byte array of the given size as payload and wraps it, with the same size,
     * in target. A negative size makes ByteArray throw.
     */
    constructor(size: Int) : this(7, null, null) {
        val bytes = ByteArray(size)
        payload = bytes
        target = p_2(bytes, size)
    }

    /**
     * Writes the bitmap as a PNG at quality 100 to the File in target and reports the outcome to
     * the UriResultListener in payload. A null bitmap ends silently, with neither listener
     * callback called.
     */
    override fun onBitmapReady(bitmap: Bitmap?) {
        if (bitmap != null) {
            var bufferedOutputStream: OutputStream? = null
            var isCompressed = false
            try {
                // Opening the stream inside try means an IOException from a missing or unwritable
                // file is logged and treated as not compressed.
                bufferedOutputStream = BufferedOutputStream(FileOutputStream(target as File?))
                isCompressed =
                    BitmapScaler.compress(
                        bitmap,
                        Bitmap.CompressFormat.PNG,
                        100,
                        bufferedOutputStream
                    )
            } catch (ex: IOException) {
                ViewUtils.logWarning("IBG-Core", "can't compress bitmap")
                isCompressed = false
            } finally {
                // Closing in finally flushes the buffered bytes and releases the file on both
                // paths. An error while closing is only logged.
                try {
                    bufferedOutputStream?.close()
                } catch (ex: IOException) {
                    ViewUtils.logWarning("IBG-Core", "can't close BufferedOutputStream")
                }
            }
            // The listener gets onSuccess only when compress returned true. Otherwise it gets
            // onFailure, with the same message whether the write or the URI failed.
            val uri = Uri.fromFile(target as File?)
            if (isCompressed && uri != null) {
                (payload as UriResultListener).onSuccess(uri)
            } else {
                (payload as UriResultListener).onFailure(Throwable("Uri equal null"))
            }
        }
    }

    /**
     * A bitmap that fails to load produces no listener callback.
     */
    override fun onBitmapFailedToLoad() {
        // no-op
    }

    /**
     * Kind 8 routes the string result into handleUploadResult. Kind 11 marks the crash in target
     * as state 3, saves the crash_state column by id and starts its attachment upload. Any other
     * kind ignores the response and passes payload as an Attachment to the Handler2 in target.
     */
    override fun handleUploadSuccess(result: Any?) {
        when (kind) {
            8 -> handleUploadResult(result as String?)
            11 -> {
                val succeeded = result as Boolean?
                val crash = target as CrashReport
                // The in-memory state is set before the database row, so the object is updated
                // even when id is null and the row is skipped.
                crash.state = 3
                val values = ContentValues()
                values.put("crash_state", "ATTACHMENTS_READY_TO_BE_UPLOADED")
                val id = (target as CrashReport).id
                if (id != null) {
                    AuthActions.update(id, values)
                }
                // A JSONException thrown while starting the attachment upload is swallowed, and
                // the state already saved stays in place.
                try {
                    CrashAttachmentsUploader.upload(target as CrashReport)
                } catch (e: JSONException) {
                    // a failed attachment upload is ignored here
                }
            }
            else -> {
                val response = result as RequestResponse?
                DiagnosticLog.log("Uploading termination attachment succeeded")
                (target as Handler2).handleUploadSuccess(payload as Attachment?)
            }
        }
    }

    /**
     * Every kind except 11 goes through handleUploadError.
     */
    override fun handleError(error: Any?) {
        when (kind) {
            8 -> handleUploadError(error as Throwable?)
            11 -> {
                val crash = error as CrashReport?
            }
            else -> handleUploadError(error as Throwable?)
        }
    }

    /**
     * Kind 10 only: forwards the uri and any extra strings to the AttachmentHandler, together with
     * the stored context.
     */
    override fun h(uri: Uri?, vararg extras: String?) {
        (payload as AttachmentHandler).addAttachment(target as Context, uri, *extras)
    }

    /**
     * For kind 8, a rate-limit error stores its limitedUntil in CrashSettings, logs, and hands the
     * ANR report in target and the context in payload to AnrUploader. Any other error is only
     * logged. Other kinds log the error and pass the throwable on to the Handler2 in target.
     */
    fun handleUploadError(th: Throwable?) {
        when (kind) {
            8 -> {
                if (th is RateLimitedException) {
                    val report = target as AnrReport
                    val context = payload as Context
                    CrashSettings.getInstance().setLimitedUntil(th.limitedUntil)
                    ViewUtils.logDebug(
                        "IBG-CR",
                        String.format(
                            "You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits",
                            "Crashes"
                        )
                    )
                    AnrUploader.onRateLimited(context, report)
                } else {
                    ViewUtils.logDebug("IBG-CR", "Something went wrong while uploading ANR, " + th!!.message)
                }
            }
            else -> {
                DiagnosticLog.log("Uploading termination attachment failed with error ${th?.message}")
                (target as Handler2).handleError(th)
            }
        }
    }

    /**
     * The meaning of result depends on kind. Kind 0 saves it as a preference, kind 8 treats it as
     * the server token for the ANR in target, and other kinds report it as an error message, which
     * is how endNetworkCall reports misuse.
     */
    fun handleUploadResult(result: String?) {
        when (kind) {
            0 -> {
                (payload as SharedPreferences.Editor?)?.apply {
                    putString("ib_e_pn", result)
                    apply()
                }
            }
            8 -> {
                if (result == null) {
                    ViewUtils.logWarning("IBG-CR", "null response, aborting...")
                } else {
                    // A non-null token resets the stored request time to 0. The ANR is then marked
                    // with upload state 2, first in memory and later in the database.
                    CrashSettings.getInstance().setRequestTime(0L)
                    ViewUtils.logDebug("IBG-CR", "ANR uploaded successfully")
                    val anr = target as AnrReport
                    anr.temporaryServerToken = result
                    anr.uploadState = 2

                    // resolves the lazily created crash event components before reporting
                    CrashServiceLocator.eventSinkLazy.value
                    CrashServiceLocator.eventMapperLazy.value

                    val errorData = anr.errorData
                    var exceptionMessage: String? = null
                    // The stack trace text is error.exception from the errorData JSON. If
                    // errorData is null or the field is empty or blank, the fixed ANR message is
                    // used instead. Example: an exception value of "" is blank, becomes null and
                    // falls back. Malformed errorData throws JSONException out of this method
                    // before anything is saved to the database.
                    if (errorData != null) {
                        exceptionMessage = JSONObject(errorData)
                            .optJSONObject("error")
                            ?.optString("exception")
                    }
                    if (exceptionMessage == null || Strings.isBlank(exceptionMessage)) {
                        exceptionMessage = null
                    }
                    val stackTrace = exceptionMessage ?: "Application Not Responding for at least 5000 ms."

                    val token = anr.temporaryServerToken
                    val type = anr.type
                    // NON_FATAL gives the label Non-Fatal, CRASH gives Crash, and any other type
                    // gives its enum name.
                    val level = when (type) {
                        CrashType.NON_FATAL -> "Non-Fatal"
                        CrashType.CRASH -> "Crash"
                        else -> type.name
                    }

                    val state = anr.state
                    val stateMap = if (state != null) CrashEventMapper.toMap(state) else null
                    val crashMeta = CrashMetadata(
                        stateMap,
                        token,
                        "ANRError",
                        level,
                        stackTrace
                    )
                    // The metadata is queued on BackgroundExecutor, wrapped in a TaskRunnable with
                    // tag 6.
                    BackgroundExecutor.execute(
                        TaskRunnable(
                            6,
                            crashMeta
                        )
                    )
                    // Saves the token and upload state 2 by report id, then starts the attachment
                    // upload for the same report.
                    val values = ContentValues()
                    values.put("temporary_server_token", result)
                    values.put("anr_upload_state", 2)
                    InstabugHelpers.update((target as AnrReport).id, values)
                    AnrUploader.uploadAttachments(target as AnrReport)
                }
            }
            else -> ErrorReporter.report(0, result, IllegalStateException(result))
        }
    }

    /**
     * Kind 9: the ReportHandler entry is added only when source is 2, while the controller entry
     * is always requested. Null entries are skipped. Example: source 1 with a null controller
     * entry returns an empty LogEntries.
     */
    fun collectLogEntries(source: Int): LogEntries {
        val context = LogEntries()

        if (source == 2) {
            val reportHandler = target as ReportHandler
            val log1 = reportHandler.collectEntry()
            if (log1 != null) {
                context.entries.add(log1)
            }
        }
        val log2 = (payload as BugReportController).collectEntry()
        if (log2 != null) {
            context.entries.add(log2)
        }
        return context
    }

    /**
     * This method, getOrCreateEntry, removeEntry and removeByWorkSpecId all lock on target, so
     * their map operations do not interleave across threads.
     */
    fun hasRequest(id: FinalState): Boolean {
        synchronized(target!!) {
            return (payload as Map<FinalState, Any?>).containsKey(id)
        }
    }

    /**
     * Status 0 posts the value to the callback through a DispatchRunnable. Any other status posts
     * the status itself through a TaggedRunnable with tag 5. Both go to the Handler in payload, so
     * the callback runs on that handler's thread.
     */
    fun postWorkStatus(result: LoadResult) {
        val status = result.status
        if (status == 0) {
            val callback = target as LoadCallback
            (payload as Handler).post(
                DispatchRunnable(this, callback, result.value, 0)
            )
        } else {
            val callback = target as LoadCallback
            (payload as Handler).post(
                TaggedRunnable(this, callback, status, 5)
            )
        }
    }

    /**
     * Returns the existing token for id, or creates, stores and returns a new RunToken. Repeated
     * calls with an equal id return the same token.
     */
    fun getOrCreateEntry(id: FinalState): RunToken {
        synchronized(target!!) {
            val result = (payload as MutableMap<FinalState, Any?>).getOrPut(id) { RunToken(id) }
            return result as RunToken
        }
    }

    /**
     * Ripple bookkeeping uses two maps: instance to slot in target and slot to instance in
     * payload. Removing an instance drops both directions. An instance with no slot only has its
     * own entry removed. This method takes no lock.
     */
    fun removeIndication(indicationInstance: RippleInstance) {
        val key = (target as MutableMap<RippleInstance, RippleSlot?>)[indicationInstance]
        if (key != null) {
            (payload as MutableMap<RippleSlot, RippleInstance?>).remove(key)
        }
        (target as MutableMap<RippleInstance, RippleSlot?>).remove(indicationInstance)
    }

    /**
     * Returns null when no token is stored for id.
     */
    fun removeEntry(id: FinalState): RunToken? {
        synchronized(target!!) {
            val removed = (payload as MutableMap<FinalState, RunToken?>).remove(id)
            return removed
        }
    }

    /**
     * Matching entries are copied first and removed afterwards, because removing from a map while
     * iterating it throws ConcurrentModificationException. The LinkedHashMap keeps the returned
     * values in the order the map yielded them.
     */
    fun removeByWorkSpecId(workSpecId: String): List<Any?> {
        synchronized(target!!) {
            val entries = payload as MutableMap<FinalState, Any?>
            val matching = LinkedHashMap<FinalState, Any?>()
            for (entry in entries) {
                if (entry.key.workSpecId == workSpecId) {
                    matching[entry.key] = entry.value
                }
            }
            for (id in matching.keys) {
                (payload as MutableMap<FinalState, Any?>).remove(id)
            }
            return CollectionUtils.toList(matching.values)
        }
    }

    /**
     * Kind 17: a resolved instruction is wrapped as a value, and a null result becomes an error
     * naming all four inputs.
     */
    fun buildTurnInstruction(
        turn: String?,
        degrees: Float?,
        modifier: String?,
        drivingSide: String?
    ): Expected<ManeuverError, TurnInstruction> {
        val instruction = (payload as DifficultyLevelDto).resolve(turn, degrees, modifier, drivingSide)
        var expected: Expected<ManeuverError, TurnInstruction>? = null
        if (instruction != null) {
            expected = ExpectedFactory.createValue(instruction)
        }
        return if (expected != null) expected else ExpectedFactory.createError(
            ManeuverError(
                "Unrecognized turn $turn, degrees $degrees, modifier $modifier, drivingSide: $drivingSide"
            )
        )
    }

    /**
     * Passes the photo list through CollectionUtils.take with the configured maximum before
     * completing, and a null list stays null. The id, sport type, title and description are copied
     * unchanged.
     */
    suspend fun fetchDirections(input: CreationInput): Result<*> {
        val store = target as CompletionStore
        val photoList = input.photos
        val photos = photoList?.let { list ->
            CollectionUtils.take(
                list,
                (payload as PhotoLimitConfig).maxPhotos()
            )
        }
        val updated = CreationInput(input.id, input.sportType, input.title, input.description, photos)
        // The store must be a SolriZoRepository as well as a CompletionStore.
        return (store as SolriZoRepository).complete(updated)
    }

    /**
     * Calls with the same FactoryInput share one NetworkLogBuilder. The first begin creates it
     * inside a counting wrapper, and each later begin adds one to callers and reuses it.
     */
    fun beginNetworkCall(call: FactoryInput): NetworkLogBuilder {
        synchronized(payload!!) {
            val logWrapper = (payload as MutableMap<Any?, Any?>)[call] as CountedNetworkLog?
            var log: NetworkLogBuilder? = if (logWrapper == null) {
                null
            } else {
                logWrapper.callers++
                logWrapper.log
            }
            if (log == null) {
                log = NetworkLogBuilder()
                (payload as MutableMap<Any?, Any?>)[call] = CountedNetworkLog(log)
            }
            return log
        }
    }

    /**
     * When callers is above 1, the count drops by one. At exactly 1, the log finishes with the
     * error and the LogEntry from the ValueProvider in target, and the entry is removed so the
     * next begin starts fresh. A count below 1, or a call that was never begun, is reported
     * through handleUploadResult as an error message.
     */
    fun endNetworkCall(call: FactoryInput, error: Exception?) {
        synchronized(payload!!) {
            val logWrapper = (payload as MutableMap<Any?, Any?>)[call] as CountedNetworkLog?
            if (logWrapper != null) {
                val callers = logWrapper.callers
                if (callers > 1) {
                    logWrapper.callers = callers - 1
                } else if (callers == 1) {
                    logWrapper.log.finish(
                        error,
                        (target as ValueProvider).invoke() as LogEntry?
                    )
                    (payload as MutableMap<Any?, Any?>).remove(call)
                } else {
                    handleUploadResult("Illegal NetworkLog callers count: $callers")
                }
            }
            if (logWrapper == null) {
                handleUploadResult("Ending NetworkLog without starting it")
            }
        }
    }

    companion object {

        @JvmField
        var instance: TaggedDispatcher? = null

        /**
         * Returns null while SdkCore has no context, and tries again on later calls. Once created,
         * the same kind-0 instance is returned every time.
         */
        @Synchronized
        fun getInstance(): TaggedDispatcher? {
            if (instance == null && SdkCore.getContext() != null) {
                val context = SdkCore.getContext()
                synchronized(TaggedDispatcher::class.java) {
                    instance = TaggedDispatcher(
                        context
                    )
                }
            }
            return instance
        }
    }
}
