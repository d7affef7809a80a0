/*
 * Bundles many unrelated deferred jobs into one Runnable: the constructor stores an integer kind
 * and a target, and run casts the target to the type that kind expects and performs that job. Kind
 * 0 uploads or discards screenshots of sessions waiting for screenshot sync. Kind 3 trims
 * screenshot directories down to four once there are five or more, and kind 8 reads stored
 * terminations and reports or processes them. The other kinds register a receiver, store a user,
 * refresh announcements, insert a survey or make one call with the target. Any throwable leaves
 * run unchanged through rethrow, so a wrong target type surfaces as a ClassCastException.
 */
package session.storage;

import android.content.Context;
import android.content.IntentFilter;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.survey.ui.SurveyActivity;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.Task;
import com.mapbox.maps.plugin.locationcomponent.DefaultLocationProvider;
import com.mapbox.maps.plugin.scalebar.ScaleBarImpl;
import com.mapbox.maps.renderer.MapboxRenderer;
import com.mapbox.navigation.ui.maneuver.view.MapboxManeuversList;

import io.didomi.sdk.g9_2;
import io.didomi.sdk.h3_2;
import io.didomi.sdk.jh_2;
import io.didomi.sdk.ka_2;
import io.didomi.sdk.n0_2;
import io.didomi.sdk.pb_2;
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import analytics.AppUtils;
import announcements.AnnouncementScheduler;
import announcements.model.AnnouncementItem;
import app.compose.utils.SurveyUtils;
import app.converter.MigrationDispatcher;
import app.di4.ServiceLocator;
import app.diagnostics4.ScreenMarker;
import app.diagnostics4.ScreenOffReceiver;
import app.explore.ComposableLambdas;
import app.formatting.Cursor2;
import app.formatting.Database;
import app.instabug.data.CoreConfig;
import app.logging.SdkUtils;
import app.logging.ViewUtils;
import app.repro.ReproController;
import app.repro.Session;
import app.norlavo.settings.NorlaVoConfig;
import app.surveys.AppHelpersKt;
import app.tasks2.ScreenOffCallback;
import app.util5.ReportData;
import basics.LazyValue;
import basics.Pair2;
import basics.ResultUtils;
import basics.UnitValue;
import collectionutils.CollectionUtils;
import collectionutils.EmptyItemList;
import collectionutils.ListUtils;
import core.config.SyncContext;
import app.ui.util.CoreUtilsKt;
import database.DatabaseManager;
import database.MessageCallback;
import fileutil.FileUtils;
import apm.network.DataHandler;
import instabug.core.FeatureState;
import instabug.core.SdkCore;
import instabug.core.SqlDatabase;
import app.compose.visibility.ComposeHelpers;
import props.PropertyRef;
import provider.BitmapScaler;
import refresh.UpdateCoordinator;
import requests.NetworkRequest2;
import requests.NetworkRequestBuilder;
import requests.RequestParameter;
import requests.RequestTypes;
import seqapi.Supplier;
import sequencing.Iterables;
import sequencing.ThreadFilterSequence;
import sequencing.TransformedSequence;
import sorting.SortComparator;
import surveys.model.SurveyEntry;
import terminations.AttachmentValidator;
import terminations.ParameterMapper;
import terminations.StateItemFilter;
import terminations.StateItemMapper;
import terminations.cache.TerminationsRepository;
import terminations.config.ConfigValues;
import terminations.di.BackgroundExecutorProvider;
import terminations.model.Termination;
import text.ConfigProvider;
import timing.RateLimiter;
import userstate.SessionState;
import users.UserInfo;

// Runs one of several deferred tasks on the target, chosen by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; a value with no case, including any negative one, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type the chosen kind casts it to; kind 2 is the branch that
     * checks for null.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every branch runs inside this try, so a checked exception from any call, such as
        // JSONObject.put, reaches the catch and is rethrown as it is.
        try {
            int kind = this.kind;
            Object result = null;
            switch (kind) {
                case 0: {
                    SessionDataCleaner cleaner = (SessionDataCleaner) target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cleaner, "this$0");
                    SessionMetadataStore store;
                    // Screenshot sync is skipped entirely when the feature is disabled in the
                    // configuration, because the store is then left null.
                    if (((NorlaVoConfig) cleaner.configurations).isNorlaVoEnabled()) {
                        store = cleaner.metadataHandler;
                    } else {
                        store = null;
                    }
                    if (store != null) {
                        // Sessions in either sync-ready status are filtered and paired with their
                        // directories by MigrationDispatcher instances 6 and 7; only pairs that
                        // survive both steps, with nulls dropped by mapNotNull, reach the loop.
                        for (Iterator iterator = Iterables.mapNotNull(Iterables.filter(CollectionUtils.asSequence(store.getSessionsByStatus("READY_FOR_SYNC", "READY_FOR_SCREENSHOTS_SYNC")), new MigrationDispatcher(6, cleaner)), new MigrationDispatcher(7, cleaner)).iterator(); iterator.hasNext(); ) {
                            Pair2 pair = (Pair2) iterator.next();
                            SessionMetadata session = (SessionMetadata) pair.first;
                            SessionDirectory directory = (SessionDirectory) pair.second;
                            // Sessions still in READY_FOR_SYNC are left untouched here; only
                            // screenshot-pending sessions are handled.
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(session.status, "READY_FOR_SCREENSHOTS_SYNC")) {
                                continue;
                            }
                            // Without a screenshots archive there is nothing to upload, so the
                            // session is marked SYNCED, its directory is deleted if present, and
                            // its metadata row is removed.
                            if (!directory.getScreenshotsZip().exists()) {
                                String uuid = session.uuid;
                                SessionMetadataStore metadataStore = cleaner.metadataHandler;
                                metadataStore.updateSessionStatus(uuid, "SYNCED");
                                File file = directory.getSessionDirectory();
                                if (!file.exists()) {
                                    file = null;
                                }
                                if (file != null) {
                                    FileUtils.deleteRecursively(file);
                                }
                                metadataStore.deleteSession(session.uuid);
                                continue;
                            }
                            // Each upload gets its own response callback, built with kind 15 from
                            // this session, the cleaner and the session directory.
                            SqlDatabase callback = new SqlDatabase(session, cleaner, directory, 15);
                            ScreenshotsRequestParams priority = ScreenshotsRequestParams.INSTANCE;
                            // The request is built from the pair, the screenshots request
                            // parameters and the SESSION_SCREENSHOTS request type.
                            String tag = RequestTypes.SESSION_SCREENSHOTS;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tag, "SESSION_SCREENSHOTS");
                            NetworkRequest2 request = SyncRequestFactory.create(pair, priority, tag);
                            // A null request means none could be built for this pair; the session
                            // is skipped and its status is left as it is.
                            if (request == null) {
                                continue;
                            }
                            cleaner.networkManager.doRequestOnSameThread(2, request, callback);
                        }
                    }
                    return;
                }
                case 1: {
                    DataHandler cleaner = (DataHandler) target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cleaner, "this$0");
                    // The screen-off receiver is touched only when the SCREEN_OFF_MONITOR feature
                    // reports ENABLED.
                    if (SdkUtils.getFeatureStatus("SCREEN_OFF_MONITOR") == FeatureState.ENABLED) {
                        ScreenMarker value = (ScreenMarker) ((LazyValue) cleaner.first).getValue();
                        if (value != null) {
                            ScreenOffCallback value1 = (ScreenOffCallback) ((LazyValue) cleaner.second).getValue();
                            ScreenOffReceiver receiver = (ScreenOffReceiver) value;
                            // A null listener means the receiver is not yet registered.
                            // Registering only then avoids a second registration, and assigning
                            // the listener afterwards marks it as registered for later runs.
                            if (receiver.listener == null) {
                                IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
                                // Registration uses the receiver's own context with a filter for
                                // the screen-off broadcast only.
                                receiver.context.registerReceiver(receiver, filter);
                            }
                            receiver.listener = value1;
                        }
                    }
                    return;
                }
                case 2: {
                    MessageCallback callback = (MessageCallback) target;
                    // Nothing happens until a user uuid has been cached; the uuid is stored first,
                    // and the callback, when one is given, is told the same value afterwards.
                    if (UserInfo.cachedUuid != null) {
                        String message = UserInfo.cachedUuid;
                        // Calling getClass here only makes a null instance fail fast with a
                        // NullPointerException.
                        CoreConfig.getInstance().getClass();
                        // The cached uuid is inserted as the user through the application context
                        // taken from CoreConfig.
                        CoreUtilsKt.insertUser(CoreConfig.getAppContext(), message);
                        if (callback != null) {
                            callback.handle(UserInfo.cachedUuid);
                        }
                    }
                    return;
                }
                case 3: {
                    Session session = (Session) target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "this$0");
                    // listDirectories(false) supplies the screenshot directories; the labeled
                    // blocks turn any throwable into a failure outcome that is logged at the end
                    // instead of thrown.
                    List list = session.listDirectories(false);
                    Object outcome;
                    l2:
                    {
                        Throwable e;
                        l3:
                        {
                            int size;
                            try {
                                size = list.size();
                            } catch (Throwable e1) {
                                e = e1;
                                break l3;
                            }
                            outcome = UnitValue.INSTANCE;
                            // With fewer than five directories the outcome stays a success and
                            // nothing is deleted.
                            if (size < 5) {
                                break l2;
                            }
                            try {
                                // delta is how many directories must go to keep four. With 7
                                // directories delta is 3, which exceeds 1, so a Max delta exceeded
                                // failure is logged and 3 directories are still removed.
                                int delta = list.size() - 4;
                                Object output;
                                if (delta <= 1) {
                                    output = outcome;
                                } else {
                                    try {
                                        throw new IllegalStateException("Max delta exceeded.".toString());
                                    } catch (Throwable e1) {
                                        output = kotlin.ResultKt.createFailure(e1);
                                    }
                                }
                                // This log call receives either the success value or the max-delta
                                // failure; trimming continues in both cases.
                                CoreUtilsKt.logError(output, "Repro screenshots dirs exceeded max allowed delta.", false, 6);
                                // The directories are sorted by SortComparator 19, and the first
                                // delta entries of the sorted copy are deleted recursively; the
                                // original list is not modified.
                                ArrayList list1 = CollectionUtils.toMutableList(CollectionUtils.sortedWith(list, new SortComparator(19)));
                                int index = 0;
                                while (index < delta) {
                                    index++;
                                    File file = (File) ListUtils.removeFirstOrNull(list1);
                                    if (file == null) {
                                        continue;
                                    }
                                    FileUtils.deleteRecursively(file);
                                }
                                break l2;
                            } catch (Throwable e1) {
                                e = e1;
                            }
                        }
                        outcome = kotlin.ResultKt.createFailure(e);
                    }
                    // Reached on every path that does not throw, including success, so the log
                    // call receives whichever outcome was set.
                    CoreUtilsKt.logError(outcome, "Couldn't trim repro screenshots old dirs.", false, 6);
                    return;
                }
                case 4:
                    ((ReproController) target).update();
                    return;
                case 5: {
                    ((AnnouncementScheduler) target).getClass();
                    // Each stored announcement has its state looked up with the current user uuid,
                    // 1 and its id, and the found state is assigned to it.
                    ArrayList list = SurveyUtils.loadAllAnnouncements();
                    if (!list.isEmpty()) {
                        String token = UserInfo.getUuid();
                        ArrayList updated = new ArrayList<>();
                        for (AnnouncementItem item : (ArrayList<AnnouncementItem>) list) {
                            SessionState state = ComposableLambdas.findState(token, 1, item.id);
                            if (state != null) {
                                item.state = state;
                                updated.add(item);
                            }
                        }
                        if (!list.isEmpty()) {
                            // Only the collected items, the ones that got a state, are passed to
                            // updateAnnouncements.
                            SurveyUtils.updateAnnouncements(updated);
                        }
                    }
                    return;
                }
                case 6: {
                    SurveyEntry entry = (SurveyEntry) target;
                    // Locking on AppHelpersKt.class serializes inserts that lock the same class;
                    // an insert failure is logged and swallowed, so the runnable still completes.
                    synchronized (AppHelpersKt.class) {
                        SqlDatabase database = DatabaseManager.getInstance().getDatabase();
                        try {
                            AppHelpersKt.insert(database, entry);
                        } catch (Exception e) {
                            Throwable e1 = e;
                            BitmapScaler.logError("survey insertion failed due to " + e1.getMessage(), "IBG-Surveys", e1);
                        }
                    }
                    return;
                }
                case 7: {
                    SurveyActivity activity = (SurveyActivity) target;
                    int unused = SurveyActivity.y;
                    // Acts only when a fragment tagged THANKS_FRAGMENT is currently in the
                    // activity's fragment manager.
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("THANKS_FRAGMENT");
                    if (fragment != null) {
                        activity.O(fragment);
                    }
                    return;
                }
                case 8: {
                    AttachmentValidator validator = (AttachmentValidator) target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validator, "this$0");
                    ViewUtils.logDebug("IBG-CR", "Starting terminations sync job");
                    BackgroundExecutorProvider provider = BackgroundExecutorProvider.INSTANCE;
                    ServiceLocator locator = ServiceLocator.INSTANCE;
                    // Without an SDK context nothing is read or reported.
                    Context context = SdkCore.getContext();
                    if (context != null) {
                        TerminationsRepository terminationRepo = provider.getTerminationsRepository();
                        EmptyItemList fallback = EmptyItemList.INSTANCE;
                        // The labeled blocks build a result from the terminations table. A null
                        // cursor or an empty one gives the empty fallback list, rows are converted
                        // one by one, and any throwable becomes a failure value.
                        l5:
                        {
                            Throwable e;
                            l6:
                            {
                                l7:
                                {
                                    Cursor2 cursor;
                                    try {
                                        ViewUtils.logDebug("IBG-CR", "DB->Retrieving all terminations");
                                        Database database = Database.getInstance();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(database, "getInstance()");
                                        // queryAll may return null, which is treated like an empty
                                        // table rather than an error.
                                        cursor = TerminationsRepository.queryAll(terminationRepo, database);
                                        if (cursor == null) {
                                            break l7;
                                        }
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l6;
                                    }
                                    try {
                                        if (cursor.delegate.moveToFirst()) {
                                            ArrayList list = new ArrayList<>();
                                            result = list;
                                            do {
                                                // Each row becomes a Termination through fromCursor,
                                                // called with the SDK context and false.
                                                list.add(TerminationsRepository.fromCursor(context, cursor, false));
                                            } while (cursor.delegate.moveToNext());
                                        } else {
                                            result = fallback;
                                        }
                                    } catch (Throwable e1) {
                                        // On a row-read failure the cursor is closed with the
                                        // error attached as suppressed, and the original error
                                        // then becomes the failure result.
                                        try {
                                            throw e1;
                                        } catch (Throwable e2) {
                                            try {
                                                CoreUtilsKt.closeWithSuppressed(cursor, e1);
                                                throw e2;
                                            } catch (Throwable e3) {
                                                e = e3;
                                                break l6;
                                            }
                                        }
                                    }
                                    try {
                                        // On success the cursor is closed with no pending error; a
                                        // failure while closing also becomes the failure result.
                                        CoreUtilsKt.closeWithSuppressed(cursor, null);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l6;
                                    }
                                }
                                try {
                                    if (result == null) {
                                        result = fallback;
                                    }
                                    break l5;
                                } catch (Throwable e1) {
                                    e = e1;
                                }
                            }
                            result = kotlin.ResultKt.createFailure(e);
                        }
                        // A failure result is handed to getOrDefault together with the empty
                        // fallback and a message.
                        Iterable iterable = (List) TerminationsRepository.getOrDefault(result, fallback, "Failed to retrieve terminations");
                        ArrayList list = new ArrayList<>();
                        for (Object item : iterable) {
                            Object termination;
                            Object termCopy = termination = item;
                            // Only terminations whose type is above zero are kept; types of zero
                            // and below are ignored.
                            if (((Termination) termination).type > 0) {
                                list.add(termCopy);
                            }
                        }
                        for (Termination termination : (ArrayList<Termination>) list) {
                            termination.getClass();
                            // The state is rebuilt from the stored snapshot before branching,
                            // since the request built below reads it.
                            termination.state = ReportData.build(termination.stateSnapshot, context);
                            // Any type other than 1 goes to processTermination; type 1 is reported
                            // over the network unless the rate limiter says it is limited.
                            if (termination.type != 1) {
                                validator.processTermination(termination);
                            } else if (!((RateLimiter) validator.rateLimiter.getValue()).isRateLimited(termination)) {
                                NetworkRequestBuilder builder = new NetworkRequestBuilder();
                                // Type 1 terminations are posted to
                                // /crashes/android_user_termination, with the user email applied
                                // from the rebuilt state.
                                builder.endpoint = "/crashes/android_user_termination";
                                builder.method = "POST";
                                app.create.support.AppUtils.applyUserEmail(builder, termination.state);
                                String terminationId = termination.metadata.uuid;
                                // The termination uuid is sent both as a header and as a parameter
                                // named id; with no uuid, neither is added.
                                if (terminationId != null) {
                                    builder.addHeader(new RequestParameter("id", terminationId));
                                    builder.addParameter(new RequestParameter("id", terminationId));
                                }
                                ReportData report = termination.state;
                                if (report != null) {
                                    // State items are filtered, mapped and turned into request
                                    // parameters, then appended one by one.
                                    Supplier supplier = CollectionUtils.asSequence(report.getItems());
                                    StateItemFilter filter = StateItemFilter.INSTANCE;
                                    ThreadFilterSequence sequence = new ThreadFilterSequence(supplier, false, filter);
                                    StateItemMapper mapper = StateItemMapper.INSTANCE;
                                    for (Iterator iterator1 = Iterables.map(new TransformedSequence(0, mapper, sequence), ParameterMapper.INSTANCE).iterator(); iterator1.hasNext(); ) {
                                        RequestParameter header = (RequestParameter) iterator1.next();
                                        builder.addParameter(header);
                                    }
                                }
                                ReportData report1 = termination.state;
                                long reportedAt = termination.timestamp;
                                // reported_at falls back to the termination timestamp when the
                                // state is missing, minimal or has no start time; a failure while
                                // adding it is logged, and the request is still sent.
                                if (report1 == null || report1.isMinimalState || report1.startedAt == 0L) {
                                    Object output;
                                    try {
                                        builder.addParameter(new RequestParameter("reported_at", reportedAt));
                                        output = builder;
                                    } catch (Throwable error) {
                                        output = kotlin.ResultKt.createFailure(error);
                                    }
                                    Throwable failure = ResultUtils.exceptionOrNull(output);
                                    if (failure != null) {
                                        ComposeHelpers.log(0, "Failed to update reported_at in termination reporting request.", failure);
                                    }
                                }
                                JSONObject object = new JSONObject();
                                JSONObject object1 = new JSONObject();
                                object1.put("name", "User Termination");
                                BackgroundExecutorProvider executorProvider = BackgroundExecutorProvider.INSTANCE;
                                Object[] messageArgs = new Object[1];
                                Object[] formatArgs = new Object[1];
                                ConfigValues configValues = (ConfigValues) BackgroundExecutorProvider.getConfigurations();
                                configValues.getClass();
                                PropertyRef property = ConfigValues.PROPERTIES[1];
                                // The configured threshold is divided by 1000 for the message with
                                // truncation, so 5999 gives 5 seconds.
                                long seconds = ((Number) configValues.thresholdDelegate.getValue(configValues, property)).longValue() / 1000;
                                formatArgs[0] = seconds;
                                String formatted = String.format("The user terminated the app then relaunched it within %d seconds", Arrays.copyOf(formatArgs, 1));
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "format(this, *args)");
                                // The exception field is the formatted sentence prefixed with User
                                // Termination:, and message is the same sentence formatted again
                                // through ConfigProvider.
                                object1.put("exception", AppUtils.prependString(formatted, "User Termination: "));
                                messageArgs[0] = seconds;
                                object1.put("message", ConfigProvider.format(messageArgs, 1, "The user terminated the app then relaunched it within %d seconds", "format(this, *args)"));
                                object1.put("stackTrace", "");
                                object.put("error", object1);
                                // The title parameter carries the whole error object as a JSON
                                // string, with an empty stack trace.
                                builder.addParameter(new RequestParameter("title", object.toString()));
                                NetworkRequest2 request = builder.build();
                                // The sync callback is built with kind 16 from the validator and
                                // this termination.
                                SyncContext syncContext = new SyncContext(16, validator, termination);
                                // The debug log shows the termination timestamp just before the
                                // request is handed to the network manager.
                                ViewUtils.logDebug("IBG-CR", AppUtils.prependString(reportedAt, "Reporting termination "));
                                ((NetworkManager) validator.networkManager.getValue()).doRequestOnSameThread(1, request, syncContext);
                            }
                        }
                    }
                    return;
                }
                case 9:
                    // Kinds 9 to 12, kinds 15 to 20 and the default each make one call with the
                    // target and do nothing else.
                    NativeObserver.a((Exception) target);
                    return;
                case 10:
                    DefaultLocationProvider.a((DefaultLocationProvider) target);
                    return;
                case 11:
                    ((ScaleBarImpl) target).requestLayout();
                    return;
                case 12:
                    MapboxRenderer.c((Task) target);
                    return;
                case 13: {
                    MapboxManeuversList view = (MapboxManeuversList) target;
                    int unused = MapboxManeuversList.b1;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "this$0");
                    view.a1 = false;
                    // The view is laid out again at its current bounds, and onLayout is then
                    // called directly with changed set to false.
                    view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    view.onLayout(false, view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    return;
                }
                case 14: {
                    UpdateCoordinator coordinator = (UpdateCoordinator) target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinator, "this$0");
                    // prepare always runs before apply in this kind.
                    coordinator.prepare();
                    coordinator.apply();
                    return;
                }
                case 15:
                    g9_2.A((g9_2) target);
                    return;
                case 16:
                    jh_2.C((h3_2) target);
                    return;
                case 17:
                    ka_2.C((ka_2) target);
                    return;
                case 18:
                    n0_2.j((n0_2) target);
                    return;
                case 19:
                    io.didomi.sdk.notice.ctv.a_2.A((Button) target);
                    return;
                case 20:
                    pb_2.B((pb_2) target);
                    return;
                default:
                    // Any kind not matched above lands here, so the target must then be a
                    // TVPreferencesDialogActivity.
                    TVPreferencesDialogActivity.N((TVPreferencesDialogActivity) target);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this throw
            // statement compile, while the original throwable is what actually propagates.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave run without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
