/*
 * Routes many unrelated callback interfaces through one object whose behaviour depends on an
 * integer type tag and an untyped target that most methods cast to the class they need. The
 * constructors set up that pairing: most wrap the given object under a fixed tag, while the
 * integer-only constructor builds its own target. executeAction, run, handleUploadError,
 * onUploadResult and toString choose a branch by the tag, and the other methods assume one
 * specific target class. Calling a method on an instance built around a different target therefore
 * fails with a ClassCastException. The two fields are the only state; postDelayedAdvance and
 * cancelPendingCallbacks share pending work through a message token on the controller's handler.
 */
package app.dispatch2

import android.app.Activity
import android.content.ClipData
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import app.task2.Action
import app.apm2.BugStorage
import app.callbacks.Callback
import app.catalog.CatalogEvent
import app.catalog.CatalogReceived
import app.chatlogs.ChatLogsUploadResult
import app.chats.ChatsCache
import app.collections.CollectionUtils
import app.common.Outlines
import app.config.ConfigProvider
import app.configapi.Function0Alias
import app.consent2.UserConsent
import app.utils.SharedUtils
import app.logging.ViewUtils
import app.crypto.CryptoProviderFactory
import app.crypto.EngineFactory
import app.crypto.EnginePolicy
import app.executor.BackgroundExecutor
import app.featurerequest.comments.AddCommentFragment
import app.featurerequest.models.CommentRequest
import app.featurerequest.network.CommentCallback
import app.featurerequest.settings.FeatureRequestSettings
import app.functions.ValueFunction
import app.graphics.ColorResolver
import app.graphics.ContextHelper
import app.instabug.data.CoreCallbacks
import app.instabug.data.CoreConfig
import app.label.RequestExecutor
import app.laneres.LaneIconResources
import app.lanes.LaneIconProvider
import app.menu.DispatchRunnable
import app.menu.MenuController
import app.menu.MenuEntry
import app.menu.MenuItemImpl
import app.menu.MessageToken
import app.navigation.flow.RouteFetcher
import app.navigation8.NavigationManager
import app.prefs.PrefsReader
import app.profile.ProfileRepository
import app.reporting.ReportingCallbacks
import app.reportingconfig.IncidentConfigs
import app.rollouterrors.RolloutParseException
import app.rollouts.RolloutResponse
import app.rollouts.RolloutStore
import app.rolloutstate.RolloutBuilder
import app.rolloutstate.RolloutDefaults
import app.rolloutstate.RolloutsState
import app.routes.model.Filters
import app.routes.model.Search
import instabug.core.SdkCore
import app.settings.LanvaLinSettings
import app.state.StateHolder
import app.surveys.SurveyEntry
import app.instabug.data.UserDataSync
import app.surveytasks.SurveyEntryRunnable
import app.tasks.Task
import app.tracking.ActivityTracker
import app.ui.predicates.Predicates
import app.units.SizeTypes
import app.units.TextSizes
import app.upload.UploadCallback
import app.ui.util.AppHelpers
import app.ui.util.KeyboardListener
import app.widget.MenuHoverListener
import com.instabug.featuresrequest.R
import java.security.GeneralSecurityException
import java.security.Security
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONException

/**
 * type selects the branch in the tag-dependent methods, and target holds the object those branches
 * cast to; both are public mutable fields, so whoever changes one must keep the other consistent
 * with it.
 */
class MultiTaskHandler(@JvmField var type: Int, @JvmField var target: Any?) :
    ClipProvider,
    MenuHoverListener,
    ValueFunction,
    EnginePolicy,
    UploadCallback,
    Task,
    Action,
    Callback,
    KeyboardListener {

    /**
     * Creates a fresh LaneIconResources and delegates to the LaneIconResources constructor, so the
     * instance ends up with type 27 and a LaneIconProvider wrapping that new resource object.
     */
    constructor() : this(LaneIconResources())

    /**
     * Each single-argument constructor fixes the tag for its argument class and stores the
     * argument itself as target, so the methods that cast target to that class work on this
     * instance.
     */
    constructor(b: PrefsReader) : this(15, b)

    constructor(b: IncidentConfigs) : this(18, b)

    /**
     * The resources are not stored directly; target is a LaneIconProvider built from them, so code
     * that casts target must expect the provider class.
     */
    constructor(h: LaneIconResources) : this(27, LaneIconProvider(h))

    constructor(b: SQLiteDatabase) : this(24, b)

    constructor(b: ProfileRepository) : this(10, b)

    constructor(b: Function0Alias) : this(7, b)

    constructor(b: NavigationManager) : this(9, b)

    constructor(b: RouteFetcher) : this(8, b)

    /**
     * The argument is ignored: every instance from this constructor has type 6 and the shared
     * Predicates.instance as target.
     */
    constructor(o: Any?) : this(6, Predicates.instance)

    constructor(b: StateHolder) : this(28, b)

    constructor(k: CryptoProviderFactory) : this(13, k)

    /**
     * Here target depends on the tag: 5 gets a handler on the main looper, 16 a thread-safe set
     * backed by a ConcurrentHashMap, 22 an empty HashMap, and any other value, for example 3 or
     * 24, a Parcel from the pool, which is what writeByteToParcel and writeFloatToParcel expect.
     */
    constructor(type: Int) : this(type, null) {
        target = when (type) {
            5    -> AppHelpers.createHandler(Looper.getMainLooper())
            16   -> java.util.Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
            22   -> HashMap<Any, Any>()
            else -> Parcel.obtain()
        }
    }

    companion object {
        @JvmStatic
        suspend fun resolveCatalogItem(handler: MultiTaskHandler, search: Search): Any {
            val repository = handler.target as RouteFetcher
            val area = search.area
            val result = repository.loadRoute(
                Filters(area.latitude, area.longitude, area.radius, search.sportType, search.difficulties, search.durationRanges, search.lengthRanges)
            )
            // Any failure in the Result becomes CatalogEvent.Empty and its exception is discarded;
            // getOrThrow is reached only on success, so it cannot throw here.
            return result.exceptionOrNull()?.let { CatalogEvent.Empty } ?: CatalogReceived(result.getOrThrow())
        }
    }

    /**
     * Type 3 is the tag that toString checks, and the clip accessors all cast target to
     * ContentInfo, so they need an instance from this constructor.
     */
    constructor(info: ContentInfo) : this(3, info)

    override fun executeAction() {
        // Type 20 submits a feature-request comment from the form, and every other tag treats
        // target as a database and creates the schema.
        if (type == 20) {
            // The work is done on the presenter's view cast back to AddCommentFragment, not on the
            // target itself; if the presenter has no view attached, nothing happens.
            val view = (target as AddCommentFragment).presenter.view
            if (view != null) {
                val fragment = view as AddCommentFragment
                val underline = fragment.commentUnderline
                // A fragment without a context is not attached, so neither the error state nor the
                // submission is touched.
                if (fragment.context != null) {
                    val commentEdit = fragment.commentEdit
                    if (commentEdit != null && underline != null) {
                        // An empty comment marks the field as an error, moves focus to its layout
                        // and colours the underline with the error colour, and the request is not
                        // sent.
                        if (commentEdit.text != null && TextUtils.isEmpty(commentEdit.text.toString())) {
                            fragment.setFieldError(true, fragment.commentLayout, underline, fragment.getLocalizedString(R.string.feature_request_str_add_comment_comment_empty))
                            fragment.commentLayout?.requestFocus()
                            val context = fragment.context
                            val lock = ContextHelper.lock
                            underline.setBackgroundColor(ColorResolver.resolve(context, R.color.ib_fr_add_comment_error))
                        } else {
                            // A non-empty comment clears the error first; the comment is then sent
                            // only if the email check passes and the comment, name and email
                            // fields and their texts are all present.
                            fragment.setFieldError(false, fragment.commentLayout, underline, null)
                            fragment.commentUnderline = underline
                            BugStorage.current()
                            FeatureRequestSettings.refresh()
                            if (fragment.isEmailValid()) {
                                val comment = fragment.commentEdit
                                val name = fragment.nameEdit
                                val email = fragment.emailEdit
                                if (comment != null && name != null && email != null && comment.text != null
                                    && name.text != null && email.text != null
                                ) {
                                    val presenter = fragment.presenter
                                    val featureId = fragment.featureId
                                    val commentText = comment.text.toString()
                                    val nameText = name.text.toString()
                                    val emailText = email.text.toString()
                                    val featureRequest = CommentRequest().apply {
                                        this.featureId = featureId
                                        // The timestamp is in whole seconds; integer division
                                        // drops the remainder, so 12,345 ms becomes 12.
                                        timestamp = System.currentTimeMillis() / 1000
                                        this.name = nameText
                                        this.email = emailText
                                        this.comment = commentText
                                    }
                                    presenter.view?.let { v ->
                                        val frView = v as AddCommentFragment
                                        val nameField = frView.nameEdit
                                        // The entered name and email are stored for later use,
                                        // with an empty string when a field or its text is
                                        // missing.
                                        SharedUtils.setEnteredUsername(
                                            if (nameField != null && nameField.text != null) nameField.text.toString() else ""
                                        )
                                        val emailField = frView.emailEdit
                                        SharedUtils.setEnteredEmail(
                                            if (emailField != null && emailField.text != null) emailField.text.toString() else ""
                                        )
                                        val loader = frView.loader
                                        // A loader that already exists is reused; otherwise one is
                                        // built from the primary colour, the dialog style and the
                                        // adding-comment message, but only while the fragment is
                                        // attached to an activity.
                                        if (loader != null) {
                                            if (!loader.d()) {
                                                loader.e()
                                            }
                                        } else if (frView.activity != null) {
                                            val style = com.instabug.library.R.style.InstabugDialogStyle
                                            val color = ConfigProvider.getInstance().primaryColor
                                            val message = frView.getLocalizedString(R.string.feature_request_str_adding_your_comment)
                                            val activity = frView.activity!!
                                            frView.loader = androidx.recyclerview.widget.n_2(
                                                activity,
                                                color,
                                                style,
                                                message,
                                                false
                                            )
                                            frView.loader?.e()
                                        }
                                    }
                                    // The request is sent only when the presenter has a cache, and
                                    // its outcome goes to a CommentCallback bound to the
                                    // presenter. A synchronous exception is logged, with a generic
                                    // message when the exception carries none.
                                    if (presenter.cache != null) {
                                        try {
                                            RequestExecutor.getInstance()
                                                .addComment(featureRequest, CommentCallback(presenter))
                                        } catch (e: Exception) {
                                            ViewUtils.logError("IBG-FR", e.message ?: "something went wrong while trying to add new comment")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            (target as SQLiteDatabase).apply {
                // Every statement uses CREATE TABLE IF NOT EXISTS, so running this on a database
                // that already has these tables leaves their rows as they are.
                ConfigProvider.executeStatements(this,
                    "CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT PRIMARY KEY,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )",
                    "CREATE TABLE IF NOT EXISTS fatal_hangs_table ( id TEXT,temporary_server_token TEXT,message TEXT,fatal_hang_state TEXT,state TEXT,main_thread_details TEXT,threads_details TEXT,last_activity TEXT,uuid TEXT DEFAULT NULL)",
                    "CREATE TABLE IF NOT EXISTS terminations_table ( id INTEGER,temporary_server_token TEXT,termination_state TEXT,state TEXT,uuid TEXT DEFAULT NULL)",
                    "CREATE TABLE IF NOT EXISTS session_table ( session_serial INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT,foreground_start_time INTEGER,background_start_time INTEGER,nano_start_time INTEGER,duration INTEGER,user_attributes TEXT,user_events TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,users_page_enabled INTEGER,v2_session_sent INTEGER,sync_status TEXT,production_usage TEXT,session_random_id INTEGER,locale TEXT,screen_size TEXT,stitching_state TEXT,rating_dialog_detection TEXT,sr_enabled INTEGER DEFAULT  0 )")
                // session_table is created in the previous step, before this table points to it.
                // Because session_serial is UNIQUE, a session has at most one experiment row, and
                // ON DELETE CASCADE removes that row when its session is deleted.
                execSQL("CREATE TABLE IF NOT EXISTS session_experiment_table ( id INTEGER PRIMARY KEY AUTOINCREMENT,experiment_array TEXT,session_serial INTEGER UNIQUE ,experiments_dropped_count INTEGER, CONSTRAINT session_serial_foreign_key FOREIGN KEY (session_serial) REFERENCES session_table(session_serial) ON DELETE CASCADE )")
                execSQL("CREATE TABLE IF NOT EXISTS session_incident ( id INTEGER,session_id TEXT,incident_id TEXT,incident_type TEXT,validation_status INTEGER DEFAULT 0 )")
                execSQL("CREATE TABLE IF NOT EXISTS session_replay_metadata ( suuid TEXT,start_time INTEGER,partial_id INTEGER,status TEXT )")
            }
        }
    }

    override fun apply(target: Any?): Any? {
        // Restores the saved visibility of every view before returning the captured bitmap.
        for ((view, visibility) in target as HashMap<*, *>) {
            (view as View).visibility = visibility as Int
        }
        // The parameter named target shadows the field, so this.target is used here: the
        // instance's own target must be the Bitmap, while the view-to-visibility map arrives as
        // the argument.
        return this.target as Bitmap
    }

    /**
     * The ContentInfo accessors all read from target, so they work only on instances built with
     * the ContentInfo constructor.
     */
    override fun getClip2(): ClipData {
        return (target as ContentInfo).clip
    }

    @Throws(GeneralSecurityException::class)
    override fun createWithProvider(algName: String): Any {
        val exceptions = mutableListOf<Exception>()
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val factory = EngineFactory.DEFAULT
        val providers = providerNames.mapNotNull { Security.getProvider(it) }

        for (provider in providers) {
            try {
                return (target as CryptoProviderFactory).getInstance(algName, provider)
            } catch (e: Exception) {
                exceptions.add(e)
            }
        }
        throw GeneralSecurityException("No good Provider found.", exceptions.firstOrNull())
    }

    /**
     * Removes everything posted with this token on the controller's handler, including a runnable
     * queued by postDelayedAdvance; a null token removes all pending callbacks and messages on
     * that handler.
     */
    override fun cancelPendingCallbacks(token: MessageToken?, item: MenuItem) {
        (target as MenuController).handler.removeCallbacksAndMessages(token)
    }

    override fun getClipFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }

    override fun handleUploadError(data: Any?) {
        // Tag 19 means a chat-log upload, and its error is only logged without reading data; any
        // other tag expects data to be a Throwable from a survey submission.
        if (type == 19) {
            ViewUtils.logDebug("IBG-BR", "Something went wrong while uploading chat logs")
        } else {
            Outlines.appendMessageAndLog(data as Throwable, StringBuilder("Submitting surveys got error: "), "IBG-Surveys")
        }
    }

    override fun getClipSource(): Int {
        return (target as ContentInfo).source
    }

    fun onUploadResult(uploaded: Boolean?) {
        // On success, tag 19 sets the chat-log state to 4 and persists the chats cache. Other tags
        // treat target as a SurveyEntry: the user data sync is updated, then a SurveyEntryRunnable
        // with mode 1 is queued on the surveys database executor.
        if (type == 19) {
            ViewUtils.logDebug("IBG-BR", "chat logs uploaded successfully, changing its state")
            (target as ChatLogsUploadResult).state = 4
            ChatsCache.persistChats()
        } else {
            UserDataSync.update(target as SurveyEntry)
            BackgroundExecutor.getExecutor("surveys-db-executor").execute(SurveyEntryRunnable(1, target as SurveyEntry))
        }
    }

    /**
     * Table names are all collected before any DROP runs, so the cursor over sqlite_master has
     * been read to the end before the schema it lists changes.
     */
    fun dropAllTables() {
        var cursor: Cursor? = null
        try {
            val tables = mutableListOf<String>()
            cursor = (target as SQLiteDatabase).rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0))
            }
            for (tableName in tables) {
                // Names that start with sqlite_ are internal tables, such as the sqlite_sequence
                // table that AUTOINCREMENT on session_table creates, and SQLite does not allow
                // dropping them.
                if (!tableName.startsWith("sqlite_")) {
                    (target as SQLiteDatabase).execSQL("DROP TABLE IF EXISTS $tableName")
                    ViewUtils.logVerbose("IBG-Core", "Dropped table $tableName")
                }
            }
        } catch (e: Exception) {
            ViewUtils.logWarning("IBG-Core", "error dropping DB tables")
        } finally {
            cursor?.close()
        }
    }

    /**
     * Requires a Parcel target, which the integer-only constructor supplies for any tag other than
     * 5, 16 and 22.
     */
    fun writeByteToParcel(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    /**
     * All pending work on the handler is cleared first. The token's position is then found by
     * identity; if the token is not listed, the method returns without posting anything. For
     * entries [A, B, C], token A gives index 0 and next entry B, while token C gives index 2, and
     * getOrNull(3) yields a null next entry.
     */
    override fun postDelayedAdvance(token: MessageToken, item: MenuItemImpl) {
        val entries = (target as MenuController).items
        (target as MenuController).handler.removeCallbacksAndMessages(null)
        val index = entries.indexOfFirst { (it as MenuEntry).menu === token }
        if (index == -1) return
        val nextEntry = entries.getOrNull(index + 1) as MenuEntry?
        val runnable = DispatchRunnable(this, nextEntry, item, token, 0)
        val delay = 200L
        // The runnable is tagged with the token and scheduled 200 ms after the current uptime, so
        // cancelPendingCallbacks with the same token can remove it before it runs.
        val nextMessageTime = SystemClock.uptimeMillis() + delay
        (target as MenuController).handler.postAtTime(runnable, token, nextMessageTime)
    }

    override fun handleUploadResult(data: Any?) {
        // data must be a Boolean or null, because it is cast before being passed to
        // onUploadResult.
        if (type == 19) {
            onUploadResult(data as Boolean?)
        } else {
            onUploadResult(data as Boolean?)
        }
    }

    fun writeFloatToParcel(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    fun writeUnitAndValue(value: Long) {
        // Unit byte: 0 = unspecified, 1 and 2 = the two known unit types; the value follows only when a unit is set.
        val unitType = TextSizes.typeOf(value)
        val unit = when {
            SizeTypes.matches(unitType, 0L) -> 0
            SizeTypes.matches(unitType, 4294967296L) -> 1
            SizeTypes.matches(unitType, 8589934592L) -> 2
            else -> 0
        }
        writeByteToParcel(unit.toByte())
        if (!SizeTypes.matches(TextSizes.typeOf(value), 0L)) {
            writeFloatToParcel(TextSizes.valueOf(value))
        }
    }

    /**
     * Reading stops at the first JSONException, which is wrapped in RolloutParseException, so
     * callers receive either every rollout or none. Each metadata object needs rolloutId,
     * affectedParameterKeys and variantId.
     */
    fun parseRolloutsState(response: RolloutResponse): RolloutsState {
        val rolloutsMetadata: JSONArray = response.rolloutsMetadata
        val templateVersion = response.templateVersion
        val rollouts = HashSet<Any>()
        for (index in 0 until rolloutsMetadata.length()) {
            try {
                val rolloutMetadataJson = rolloutsMetadata.getJSONObject(index)
                val rolloutId = rolloutMetadataJson.getString("rolloutId")
                val affectedParameterKeysJson = rolloutMetadataJson.getJSONArray("affectedParameterKeys")
                if (affectedParameterKeysJson.length() > 1) {
                    String.format(
                        "Rollout has multiple affected parameter keys." + "Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                        rolloutId,
                        affectedParameterKeysJson
                    )
                }
                // Only the first affected key is used, and an empty key array gives the empty
                // string. For keys ["a", "b"] the rollout is built for "a".
                val parameterKey = affectedParameterKeysJson.optString(0, "")
                val store = target as RolloutStore
                val activatedCache = store.activatedCache
                // The value is looked up in the activated cache first; listeners are notified with
                // the activated configs only on a hit there. Otherwise the defaults cache is used,
                // and if neither has the key the value is the empty string.
                var value = RolloutStore.getString(activatedCache, parameterKey)
                if (value != null) {
                    store.notifyListeners(RolloutStore.getConfigs(activatedCache), parameterKey)
                } else {
                    value = RolloutStore.getString(store.defaultsCache, parameterKey)
                    if (value == null) {
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String", parameterKey)
                        value = ""
                    }
                }

                val defaultFlags = RolloutDefaults.DEFAULT_FLAGS
                val rolloutBuilder = RolloutBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                rolloutBuilder.rolloutId = rolloutId
                val variantId = rolloutMetadataJson.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                rolloutBuilder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                rolloutBuilder.parameterKey = parameterKey
                rolloutBuilder.parameterValue = value
                rolloutBuilder.templateVersion = templateVersion
                // ORing with 1 sets the lowest bit of setFields and keeps any bits set before.
                rolloutBuilder.setFields = rolloutBuilder.setFields or 1
                rollouts.add(rolloutBuilder.build())
            } catch (e: JSONException) {
                throw RolloutParseException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        // The rollouts are collected in a HashSet, so entries that are equal under the built
        // objects' equality appear only once in the state.
        return RolloutsState(rollouts)
    }

    override fun run() {
        // Tag 17 clears the SDK dismiss callback, calling Outlines.verify on target between the
        // reporting and core setup steps. Any other tag treats target as a Locale to apply.
        if (type == 17) {
            ViewUtils.logDebug("IBG-BR", "Setting OnSdkDismissCallback")
            Outlines.verify(target)
            LanvaLinSettings.getInstance().onSdkDismissCallback = null
            BugStorage.getInstance()
            Outlines.verify(target)
            ReportingCallbacks.apply()
            CoreConfig.getInstance()
            Outlines.verify(target)
            CoreCallbacks.apply()
        } else {
            val localeObj = target as Locale?
            if (localeObj == null) {
                ViewUtils.logErrorMessage("IBG-Core", "locale object passed to Instabug.setLocale is null")
            } else if (SdkCore.getInstance() != null) {
                val core = SdkCore.getInstance().core
                val newLocale = target as Locale
                CoreConfig.getInstance()
                // The locale saved for the context is read before the new one is stored, so
                // plugins receive it as the previous locale. When it equals the new locale,
                // nothing is stored and no plugin is notified.
                val savedLocale = CoreConfig.getLocale(core.getContext())
                if (savedLocale != newLocale) {
                    ConfigProvider.getInstance().locale = newLocale
                    // Plugins are notified one after another inside the synchronized block, and
                    // only when the check on the plugin registry passes.
                    synchronized(com.instabug.library.core.plugin.d_2.a) {
                        if (com.instabug.library.core.plugin.d_2.c("notifyPluginsLocaleChanged()")) {
                            for (plugin in com.instabug.library.core.plugin.d_2.b as ArrayList<com.instabug.library.core.plugin.a_2>) {
                                plugin.onLocaleChanged(savedLocale, newLocale)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun toString(): String {
        // For type 3 the wrapped ContentInfo is printed inside "ContentInfoCompat{...}"; every
        // other tag falls back to the default Object.toString.
        return if (type == 3) {
            "ContentInfoCompat{${getContentInfo()}}"
        } else {
            super.toString()
        }
    }

    /**
     * target must be an ActivityTracker, and the keyboard flag is stored before any repositioning.
     */
    override fun onKeyboardVisibilityChanged(z: Boolean) {
        (target as ActivityTracker).apply {
            isKeyboardOpen = z
            if (z) {
                // The activity is held only through a weak reference, so repositioning is skipped
                // once it has been collected or when there is no banner controller.
                val currentActivity = weakActivity?.get() as Activity?
                if (currentActivity != null) {
                    val rootFrame = bannerController
                    if (rootFrame != null) {
                        val adjustedY = calculateY(currentActivity)
                        val loc = intArrayOf(0, 0)
                        rootFrame.getLocationOnScreen(loc)
                        val x = loc[0]
                        val y = loc[1]
                        val anchor = anchorY
                        // x is kept and only y may change. A banner at y 300 with anchorY 300
                        // stays at 300, while a banner at y 120 moves to the y computed for the
                        // activity.
                        rootFrame.moveTo(x, if (y == anchor) anchor else adjustedY)
                    }
                }
            } else {
                onKeyboardClosed()
            }
            // This runs whether the keyboard opened or closed, so a banner being dragged has its
            // position refreshed after either change.
            if (isDragging) {
                refreshPosition()
            }
        }
    }

    fun sanitizeUserConsent(userConsent: UserConsent, currentKeys: Set<String?>): UserConsent? {
        // A null or blank key makes the consent null at once, so every step below is skipped and
        // the warning at the end is logged.
        var sanitizedUserConsent = userConsent.takeIf { !it.key.isNullOrBlank() }
        sanitizedUserConsent?.let {
            val trimmedKey = it.key?.trim()
            val trimmedDescription = it.description?.trim()
            // A copy is made only when trimming changed the key or the description; otherwise the
            // original object is kept.
            sanitizedUserConsent = if (it.key == trimmedKey && it.description == trimmedDescription) {
                it
            } else {
                it.copy(
                    key = trimmedKey,
                    description = trimmedDescription
                )
            }

            // An overlong key is cut to keyMaxLength after trimming. With a limit of 5, "
            // consentA " becomes "consentA" and then "conse", and that shortened key is the one
            // checked against currentKeys below.
            sanitizedUserConsent?.key?.takeIf {
                it.length > (target as IncidentConfigs).keyMaxLength
            }?.let {
                val keyMaxLength = (target as IncidentConfigs).keyMaxLength
                val message = "{LanvaLin.addUserConsent} User consent key exceeded the maximum character limit ($keyMaxLength) so it will be trimmed."
                ViewUtils.logErrorMessage("IBG-BR", message)
                sanitizedUserConsent = sanitizedUserConsent?.copy(key = it.substring(0, keyMaxLength))
            }

            // A description that is blank after trimming becomes null. One longer than
            // descriptionMaxLength is cut to that length, and the error is logged before the copy
            // is made.
            sanitizedUserConsent?.description?.let { description ->
                if (description.isBlank()) {
                    sanitizedUserConsent = sanitizedUserConsent?.copy(description = null)
                } else if (description.length > (target as IncidentConfigs).descriptionMaxLength) {
                    val descMaxLength = (target as IncidentConfigs).descriptionMaxLength
                    val message =
                        "{LanvaLin.addUserConsent} User consent description exceeded the maximum character limit ($descMaxLength) so it will be trimmed."
                    ViewUtils.logErrorMessage("IBG-BR", message)
                    sanitizedUserConsent = sanitizedUserConsent?.copy(
                        description = description.substring(
                            0,
                            (target as IncidentConfigs).descriptionMaxLength
                        )
                    )
                }
            }

            // Once currentKeys has reached maxUserConsents, only keys already present pass. With a
            // limit of 3 and keys {a, b, c}, "d" is dropped and returns null, while "b" is
            // returned so it can replace the existing entry.
            if (currentKeys.size >= (target as IncidentConfigs).maxUserConsents && !currentKeys.contains(
                    sanitizedUserConsent?.key
                )
            ) {
                val keys = sanitizedUserConsent?.key
                val maxUserConsents = (target as IncidentConfigs).maxUserConsents
                val message = "{LanvaLin.addUserConsent} User consent with key \"$keys\" was dropped as max allowed user consents reached. Please note that you can add up to $maxUserConsents user consents."
                ViewUtils.logErrorMessage("IBG-BR", message)
                return null
            }
        }

        // The drop path returns directly above, so only a null or blank key reaches this warning.
        if (sanitizedUserConsent == null) {
            val message = "{LanvaLin.addUserConsent} User consent wasn’t added. key can't be null or empty."
            ViewUtils.logWarning("IBG-BR", message)
        }

        return sanitizedUserConsent
    }
}
