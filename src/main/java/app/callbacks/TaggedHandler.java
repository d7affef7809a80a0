/*
 * Acts as one multipurpose handler whose behaviour is chosen by the integer tag in field, with
 * target holding the object that tag works on; each constructor sets both. The tags cover protobuf
 * field writing over a CodedOutputStream, reading values from a Base64-encoded Parcel, session
 * metadata getters, database migrations and screenshot callbacks. They also cover chat, survey,
 * announcement and feature-request network flows. For feature requests, submitFeatureRequest
 * validates the form, shows progress and builds a FeatureRequest, then hands it with a callback to
 * a lazily created shared instance on a background executor; buildFeatureRequest turns such a
 * request into a POST. Methods that use target cast it to the type they expect, so calling one on
 * an instance built for another tag fails with a ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.util.Base64;

import androidx.activity.f_2;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.emoji2.text.m_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.n_2;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.instabug.bug.BugPlugin;
import com.instabug.bug.j_2;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.library.R;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.TimeUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

import app.messages.Message2;

import app.widget.ActionHandler;
import app.widget.InputField;

import app.sync.TrackingController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.Handler2;
import app.network.NetworkRequest2;
import app.network.NetworkRequestBuilder;
import app.network.RequestParam;

import instabug.core.SdkCore;
import instabug.core.VisualStepState;

import app.crypto.Observer;
import app.crypto.BarcodeWriter;

import app.call.CallSession;

import kotlin.jvm.internal.Intrinsics;
import app.logging.ViewUtils;
import app.logging.SdkUtils;
import app.compose.content.ReflectionFactory;
import app.executor.BackgroundExecutor;
import app.dispatch.Consumer;
import app.helpers2.HttpUrlHelper;
import app.apm2.BugStorage;
import app.reporting.ReportingStore;
import app.featurerequest.comments.AddCommentFragment;
import app.featurerequest.comments.CommentsView;
import app.instabug.data.CoreConfig;
import app.instabug.data.UserDataSync;
import app.transform.ColumnMigrationRq;
import message.LabelSource;
import app.chat.ChatThread;
import app.chat.ChatAttachment;
import app.chatstore.ChatsCache;
import app.cache.InMemoryCache;
import app.chatsync.SyncSchedule;
import app.crash.Migration;
import app.hiking.ui.CallKitHelper;
import app.telemetry.SessionRecord;
import app.telemetry.TimingPair;
import app.util.Telemetry;
import app.featurerequest.FeatureRequest;
import featurerequest.ui.NewFeatureFragment;
import featurerequest.ui.NewFeaturePresenter;
import featurerequest.ui.FeatureRequestContract;
import app.fragments.BaseFragment;
import app.mvp.BasePresenter;
import app.tasks.TaskRunner;
import app.tasks.ExecutorHolder;
import app.announce.AnnouncementItem;
import app.announcements.AnnouncementsCallback;
import app.compose.content.Placeholder;
import app.navigation8.NavigationManager;
import app.sync.SessionApi;
import app.continuations.PlaceSearcher;
import core.config.ConfigurationHolder;
import core.config.PrimaryPoolHolder;
import app.diagnostics4.ActivityTracker;
import apm.network.DataHandler;
import app.system.SystemInfo;
import app.screens.ScreenView;
import app.callbacks2.ExtraScreenshotButton;
import app.reporting4.ReportHandler;
import app.survey.SurveyFetcher;
import app.requests.ResponseCallback;
import app.tracking.UriCallback;
import app.content.ContentBuilder31;
import app.content.ContentBuilderCompat;
import app.units.UnitTypeOps;
import app.units.UnitValues;
import app.textunits.UnitFactory;
import app.security.Encryptor;
import app.capture.CaptureCallback;
import app.functions.ValueConsumer;
import app.ui.util.SessionDescriptor;
import app.errors.ErrorListener;

public final class TaggedHandler implements ActionHandler, Encryptor, Observer, CaptureCallback, ValueConsumer, Handler2,
        BitmapUtils.OnBitmapReady, Message2, SessionDescriptor, Migration, ErrorListener {

    /**
     * Object that each tag operates on; its runtime type depends on field, for example a
     * CodedOutputStream for tag 5, a Parcel for tag 3 and a SessionRecord for the session getters.
     */
    public Object target;
    /**
     * Tag set by each constructor; it selects the branch taken in submitFeatureRequest, accept,
     * shouldFetchSurveys, onFailed and onSucceeded.
     */
    public int field;

    /**
     * Shared instance used to send feature requests, created lazily in submitFeatureRequest under
     * the class lock. It is volatile so that the unlocked first read in the double-checked pattern
     * sees a fully built object.
     */
    public static volatile TaggedHandler instance;

    public TaggedHandler(int i) {
        this.field = i;
        // Tag 13 builds a bare instance with no target and skips the singleton guard. Any other
        // tag throws once the shared instance exists, so only a construction made before that
        // point gets its own NetworkManager.
        if (i != 13) {
            if (instance != null) {
                throw new RuntimeException("Use getInstance() method to get the single instance of this class");
            } else {
                this.target = new NetworkManager();
            }
        } else {
            this.target = null;
        }
    }

    /**
     * Builds the {@code NetworkRequest} for sending the
     * new Feature Request.
     *
     * @param featureRequest the feature request being sent
     */
    public static NetworkRequest2 buildFeatureRequest(FeatureRequest featureRequest) {
        try {
            NetworkRequestBuilder requestBuilder = new NetworkRequestBuilder();

            // Fixed POST endpoint. The contact fields travel as top-level params, while title and
            // description are nested together in one feature_request JSON object.
            requestBuilder.path = "/feature_reqs";
            requestBuilder.method = "POST";

            requestBuilder.addParam(new RequestParam("email", featureRequest.email));

            requestBuilder.addParam(new RequestParam("name", featureRequest.name));

            requestBuilder.addParam(new RequestParam("push_token", featureRequest.pushToken));

            JSONObject requestObj = new JSONObject();

            requestObj.put("title", featureRequest.title).put("description", featureRequest.description);

            requestBuilder.addParam(new RequestParam("feature_request", requestObj));

            return requestBuilder.build();
        } catch (Throwable throwable) {
            // Any failure, including a JSONException from put, is rethrown unchanged without
            // needing a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    public final void writeSInt32Field(int i, int i2) throws IOException {
        // Zigzag encoding maps signed values to small unsigned ones. Shifting left and XOR-ing
        // with the sign bit spread across all bits gives 0 to 0, -1 to 1, 1 to 2 and -2 to 3.
        int i3 = i2 << 1;
        ((CodedOutputStream) this.target).writeUInt32(i, (i2 >> 31) ^ i3);
    }

    /**
     * Same zigzag mapping on 64 bits, with the sign taken from bit 63; for example, -3 becomes -6
     * XOR -1, which is 5.
     */
    public final void writeSInt64Field(int i, long j) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(i, (j >> 63) ^ (j << 1));
    }

    public final void writeInt32Field(int i, int i2) throws IOException {
        ((CodedOutputStream) this.target).writeUInt32(i, i2);
    }

    public final void writeInt64Field(int i, long j) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(i, j);
    }

    @Override
    public final void submitFeatureRequest() {
        switch (this.field) {
            // Tag 20: the comment form closes by triggering back navigation on its host activity,
            // but only if the view and the activity are both still present.
            case 20: {
                AddCommentFragment addCommentFragment = (AddCommentFragment) target;
                CommentsView comments = addCommentFragment.presenter.view;

                if (comments != null) {
                    Fragment commentsFragment = (AddCommentFragment) comments;
                    if (commentsFragment.getActivity() != null) {
                        commentsFragment.getActivity().onBackPressed();
                    }
                }

                return;
            }

            // Every other tag treats target as the new-feature form and takes it through
            // validation, progress display and a background send.
            default: {
                BaseFragment baseFragment = (NewFeatureFragment) target;

                int defaultMode = NewFeatureFragment.defaultMode;
                BasePresenter basePresenter = baseFragment.presenter;

                if (basePresenter == null) {
                    return;
                }

                NewFeaturePresenter newFeaturePresenter = (NewFeaturePresenter) basePresenter;

                FeatureRequestContract view = newFeaturePresenter.view;
                // Each guard returns silently. A missing presenter or view, a null title or a null
                // email-check result stops the flow before anything is stored or shown.
                if (view == null || ((NewFeatureFragment) view).getTitleIfValid() == null) {
                    return;
                }

                BugStorage.getInstance().getClass();
                HttpUrlHelper.prepare();

                if (((NewFeatureFragment) newFeaturePresenter.view).isEmailValid() == null) {
                    return;
                }

                FeatureRequestContract currentView = newFeaturePresenter.view;
                if (currentView == null) {
                    return;
                }

                NewFeatureFragment emailFragment = (NewFeatureFragment) currentView;
                InputField inputField = emailFragment.emailInput;
                String st;

                // A missing input or missing text becomes an empty string, so the value stored as
                // the entered email is never null; the name below follows the same rule.
                if (inputField == null || inputField.getText() == null) {
                    st = "";
                } else {
                    st = emailFragment.emailInput.getText().toString();
                }

                SdkUtils.setEnteredEmail(st);

                NewFeatureFragment nameFragment = (NewFeatureFragment) newFeaturePresenter.view;
                InputField textInputEditText2 = nameFragment.nameInput;
                String st2;
                if (textInputEditText2 == null || textInputEditText2.getText() == null) {
                    st2 = "";
                } else {
                    st2 = nameFragment.nameInput.getText().toString();
                }
                SdkUtils.setEnteredUsername(st2);

                Fragment dialogHost = (NewFeatureFragment) newFeaturePresenter.view;

                // The progress dialog is shown only when the form is attached to an activity, and
                // it uses the SDK primary color and the Instabug dialog style.
                if (dialogHost.getActivity() != null) {
                    FeaturesRequestActivity activity = (FeaturesRequestActivity) dialogHost.getActivity();
                    int style = R.style.InstabugDialogStyle;
                    String message = activity.getString(com.instabug.featuresrequest.R.string.feature_requests_new_adding_your_suggestion);
                    Intrinsics.checkNotNullExpressionValue(message, "message");
                    Integer primaryColor = SdkUtils.getPrimaryColor();
                    (activity.q = new n_2(activity, primaryColor, style, message, false)).e();
                }

                String appVersion = SystemInfo.getAppVersion();
                String os = SystemInfo.getOs();
                String pushNotificationToken = SdkUtils.getPushNotificationToken();

                FeatureRequest featureRequest = new FeatureRequest(appVersion, os, pushNotificationToken);

                // getTitleIfValid is called again here, and a null result falls back to an empty
                // title.
                featureRequest.title = ((NewFeatureFragment) newFeaturePresenter.view).getTitleIfValid() != null
                        ? ((NewFeatureFragment) newFeaturePresenter.view).getTitleIfValid() : "";

                NewFeatureFragment descriptionFragment = (NewFeatureFragment) newFeaturePresenter.view;
                InputField textInputEditText4 = descriptionFragment.descriptionInput;
                String str3;
                if (textInputEditText4 == null || textInputEditText4.getText() == null) {
                    str3 = "";
                } else {
                    str3 = descriptionFragment.descriptionInput.getText().toString();
                }
                featureRequest.description = str3;

                // Without an initialized SdkCore the request is dropped, even though the entered
                // email and name have already been stored.
                if (SdkCore.getInstance() == null) {
                    return;
                }

                // Double-checked locking: the second null check inside the lock stops a thread
                // that waited on the lock from constructing again, which the constructor would
                // reject with a RuntimeException.
                if (instance == null) {
                    synchronized (TaggedHandler.class) {

                        if (instance == null) {
                            instance = new TaggedHandler(0);
                        }
                    }
                }

                TaggedHandler handler = instance;
                DataHandler callback = new DataHandler(newFeaturePresenter, featureRequest, 12);
                handler.getClass();
                ViewUtils.logDebug("IBG-FR", "Sending new feature");
                // The send is queued on the background executor together with the request and a
                // callback built from the presenter, so this method returns before any network
                // work runs.
                BackgroundExecutor.execute(new m_2(handler, featureRequest, callback, 16));
                return;
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.field) {
            // Tag 16: only the DISABLED visual-step state triggers teardown; any other state is
            // ignored.
            case 16:
                VisualStepState visualState = (VisualStepState) obj;
                if (visualState == VisualStepState.DISABLED) {

                    ReportHandler reportHandler = (ReportHandler) this.target;
                    // Teardown runs while holding the report handler's lock. It resets and
                    // releases the extra screenshot button and, when the bug plugin is registered,
                    // sets the plugin's state to 0.
                    synchronized (reportHandler) {
                        j_2.d().g();
                        j_2.d().a = null;
                        ExtraScreenshotButton scrButton = (ExtraScreenshotButton) reportHandler.extraScreenshotButton;
                        scrButton.reset();
                        scrButton.release();
                        com.instabug.library.core.plugin.a_2 internalPlugin =
                                (BugPlugin) com.instabug.library.core.plugin.d_2.a(BugPlugin.class);
                        if (internalPlugin != null) {
                            internalPlugin.setState(0);
                        }
                    }
                }
                return;
            // Tag 18: the value is a delay in seconds; for example, 30 posts the sync task 30000
            // ms later on the schedule's handler.
            case 18:
                Long l = (Long) obj;
                // For tag 18, shouldFetchSurveys checks that the schedule is enabled and has both
                // a handler and a task, so nothing is posted for a disabled or incomplete
                // schedule.
                if (shouldFetchSurveys()) {
                    SyncSchedule syncSchedule = (SyncSchedule) this.target;
                    if (((Handler) syncSchedule.handler) != null && ((TaskRunner) syncSchedule.syncTask) != null) {
                        ViewUtils.logVerbose("IBG-BR", "Waiting " + l + " seconds until the next chats sync");
                        SyncSchedule syncSchedule2 = (SyncSchedule) this.target;
                        ((Handler) syncSchedule2.handler).postDelayed((TaskRunner) syncSchedule2.syncTask, l.longValue() * 1000L);
                    }
                }
                return;
            // Other tags receive a configuration change and resize the call session to the new
            // screen size. They do nothing if the configuration or the current activity is
            // missing.
            default:
                ConfigurationHolder config = (ConfigurationHolder) obj;
                final Configuration camera = config.configuration;
                if (camera != null) {
                    CallSession callSessionVar = (CallSession) target;

                    callSessionVar.getClass();
                    final Activity currentActivity = ActivityTracker.currentHolder.getActivity();
                    if (currentActivity != null) {
                        // The session is cleared and its overlay dropped before the new size is
                        // applied.
                        callSessionVar.clear();
                        callSessionVar.overlay = null;

                        // Dp sizes become pixels by multiplying by the display density and
                        // truncating; for example, 360 dp at density 2.75 gives 990 px.
                        callSessionVar.width =
                                (int)
                                        (camera.screenWidthDp
                                                * currentActivity
                                                .getApplicationContext()
                                                .getResources()
                                                .getDisplayMetrics()
                                                .density);
                        callSessionVar.height =
                                (int)
                                        (camera.screenHeightDp
                                                * currentActivity
                                                .getApplicationContext()
                                                .getResources()
                                                .getDisplayMetrics()
                                                .density);
                        callSessionVar.resize(currentActivity, callSessionVar.width, callSessionVar.height);
                    }
                }
        }
    }

    @Override
    public final Object encrypt(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((BarcodeWriter) target).encrypt(str, null);
    }

    /**
     * Begins the surveys fetching operations
     * It fetches surveys from the server
     */
    public final void fetchSurveys(final Context context, final String locate) {

        // Nothing happens unless surveys are enabled and more than ten seconds have passed since
        // the last recorded fetch.
        if (CallKitHelper.isEnabledSurveys() && shouldFetchSurveys()) {

            // The fetcher is created on first use and reused after that.
            if (SurveyFetcher.instance == null) {
                SurveyFetcher.instance = new SurveyFetcher(1);
            }
            SurveyFetcher fetcher = SurveyFetcher.instance;
            UriCallback uriCallback = new UriCallback(this);
            fetcher.getClass();

            ViewUtils.logDebug("IBG-Surveys", "fetching surveys");
            NetworkRequestBuilder requestBuilder = new NetworkRequestBuilder();
            requestBuilder.method = "GET";
            // The versioned path, the Accept media type and the version header are sent along with
            // the caller's locale as a parameter.
            requestBuilder.path = "/surveys/v8";
            requestBuilder.addHeader(new RequestParam("Accept", "application/vnd.instabug.v2"));
            requestBuilder.addHeader(new RequestParam("version", "2"));
            requestBuilder.addParam(new RequestParam("locale", locate));
            NetworkRequest2 request = requestBuilder.build();
            // The request is queued under the SURVEYS key, and its outcome reaches this handler
            // through a UriCallback wrapped in a mode-3 ResponseCallback.
            fetcher.requestManager.doRequest("SURVEYS", 1, request, new ResponseCallback(uriCallback, 3));
        }
    }

    public final boolean shouldFetchSurveys() {
        switch (this.field) {
            // For the chat-sync tag, true means the schedule is enabled and has both a handler and
            // a task to post.
            case 18:
                SyncSchedule syncSchedule = (SyncSchedule) this.target;
                if (syncSchedule.enabled && ((Handler) syncSchedule.handler) != null &&
                        ((TaskRunner) syncSchedule.syncTask) != null) {
                    return true;
                }
                return false;
            default:
                // Other tags limit survey fetches to one per ten seconds by comparing the current
                // time with the stored last fetch time, both in milliseconds.
                long currentTimeMillis = TimeUtils.currentTimeMillis();
                int level = Telemetry.level;
                long lastFetchTime;
                // With no DataHandler the last fetch is taken as -1, and with no preferences as 0.
                // Either case passes the check at any realistic current time.
                if (DataHandler.getInstance() == null) {
                    lastFetchTime = -1;
                } else {

                    SharedPreferences preferences = (SharedPreferences) DataHandler.getInstance().target;
                    if (preferences != null) {
                        lastFetchTime = preferences.getLong("survey_last_fetch_time", 0);
                    } else {
                        lastFetchTime = 0;
                    }
                }

                // The comparison is strictly greater, so a gap of exactly 10000 ms is refused and
                // 10001 ms is allowed; a last fetch 5 s ago gives 5000 and returns false.
                if (currentTimeMillis - lastFetchTime > 10000L) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void onSuccess(Uri uri) {
        // Forwards the captured screenshot location to the consumer held as target.
        Consumer consumer = (Consumer) this.target;
        consumer.onScreenshotCaptured(uri);
    }

    public final int availableBytes() {
        // Number of bytes left between the parcel's current read position and its end.
        return ((Parcel) this.target).dataAvail();
    }

    public final float readFloatValue() {
        return ((Parcel) this.target).readFloat();
    }

    @Override
    public final void onFailed(Object obj) {
        switch (this.field) {
            // Tag 17: a failed attachment upload is only logged, and the message is left
            // unchanged.
            case 17:
                LabelSource message = (LabelSource) obj;

                ViewUtils.logWarning("IBG-BR", "Something went wrong while uploading message attachments");
                return;
            // Tag 27 passes the failure through to the wrapped handler, while other tags report it
            // to the announcements callback. In both cases obj must be a Throwable.
            case 27:
                ((Handler2) this.target).onFailed((Throwable) obj);
                return;
            default:
                ((AnnouncementsCallback) this.target).onFailure((Throwable) obj);
                return;
        }
    }

    @Override
    public final String getAppVersion() {
        // The session getters read directly from the SessionRecord target, so they work only on an
        // instance built around such a record.
        return ((SessionRecord) target).device.appVersion;
    }

    @Override
    public final void applyMigration(SQLiteDatabase db) {
        Migration[] migrations = (Migration[]) this.target;
        // An empty migration array falls back to a ReportingStore migration built with tag 14
        // rather than doing nothing.
        if (migrations.length == 0) {
            new ReportingStore(14).applyMigration(db);
            return;
        }
        // A non-empty array applies each migration in array order on the same database handle.
        for (Migration migration : migrations) {
            migration.applyMigration(db);
        }
    }

    @Override
    public final String getId() {
        return ((SessionRecord) this.target).id;
    }

    @Override
    public final String getOs() {
        return ((SessionRecord) this.target).device.os;
    }

    @Override
    public final long getStartNanoTime() {
        return ((SessionRecord) target).timing.nanos;
    }

    @Override
    public final long getStartTimestampMicros() {
        TimingPair timingPair = ((SessionRecord) target).timing;
        // Uses the wall-clock start when the timing pair reports one and the monotonic start
        // otherwise; both are in microseconds.
        return timingPair.isWall() ? timingPair.wallMicros : timingPair.monotonicMicros;
    }

    @Override
    public final String getUuid() {
        return ((SessionRecord) target).identity.uuid;
    }

    @Override
    public final String getVersion() {
        return "V3";
    }

    /** Reads a unit type byte followed by its float value. */
    public final long readFixedLong() {
        // Type byte 1 maps to 4294967296 and type byte 2 to 8589934592; any other byte maps to 0.
        byte typeByte = ((Parcel) target).readByte();
        long unitType;
        if (typeByte == 1) {
            unitType = 4294967296L;
        } else if (typeByte == 2) {
            unitType = 8589934592L;
        } else {
            unitType = 0L;
        }

        // A zero type returns UNSPECIFIED without consuming the float. Otherwise the next float is
        // read and combined with the type by UnitFactory.
        if (UnitTypeOps.sameType(unitType, 0L)) {
            return UnitValues.UNSPECIFIED;
        } else {
            return UnitFactory.of(readFloatValue(), unitType);
        }
    }

    public final void scheduleSync() {
        (((ExecutorHolder) ((TaskRunner) this.target).owner).executor).execute(new f_2(23, this));
    }

    public final void writeBoolField(int i, boolean z) throws IOException {
        ((CodedOutputStream) this.target).writeBool(i, z);
    }

    @Override
    public final void onSucceeded(Object obj) throws JSONException {
        switch (this.field) {
            case 17:

                // Tag 17: once the attachments are uploaded, the target message is updated inside
                // its cached chat and the chats are persisted.
                Boolean bool = (Boolean) obj;
                ChatThread chat;

                ViewUtils.logDebug("IBG-BR", "Message attachments uploaded successfully");
                chat = ChatsCache.findChatById(((LabelSource) target).chatId);
                // A message whose chat can no longer be found is only logged.
                if (chat == null) {
                    ViewUtils.logWarning("IBG-BR", "Chat is null so can't remove message from it");
                } else {
                    // The message is removed, marked with state 4 and given synced attachments,
                    // then added back so that the chat holds the updated object.
                    chat.messages.remove((LabelSource) target);
                    ((LabelSource) target).messageState = 4;
                    for (int i = 0; i < ((LabelSource) target).attachments.size(); i++) {
                        ((ChatAttachment) ((LabelSource) target).attachments.get(i)).state = "synced";
                    }
                    ViewUtils.logVerbose("IBG-BR", "Caching sent message:" + ((LabelSource) target).toString());
                    chat.messages.add((LabelSource) target);
                    // The chat is cached again under its id when a cache exists; then all chats
                    // are persisted and the last sync time is recorded.
                    InMemoryCache cache = ChatsCache.getChatsCache();
                    if (cache != null) {
                        cache.put(chat.id, chat);
                    }
                    ChatsCache.persistChats();

                    CallKitHelper.setLastSyncTime(Calendar.getInstance(Locale.ENGLISH).getTime().getTime());

                    // The pool holder is created on first use, before its timestamp is set to the
                    // current time.
                    if (PrimaryPoolHolder.tertiaryInstance == null) {
                        PrimaryPoolHolder.tertiaryInstance = new PrimaryPoolHolder(7);
                    }
                    PrimaryPoolHolder.tertiaryInstance.setTimestamp(System.currentTimeMillis());
                }
                break;
            case 27:
                // Tag 27 forwards the raw response unchanged to the wrapped handler.
                RequestResponse response = (RequestResponse) obj;
                ((Handler2) this.target).onSucceeded(response);
                break;
            default:

                JSONObject jSONObject2 = (JSONObject) obj;
                try {
                    // The update time is recorded before parsing, so it moves forward even when
                    // the response turns out to be null or malformed.
                    ColumnMigrationRq.getInstance().setLastUpdate(TimeUtils.currentTimeMillis());
                    if (jSONObject2 != null) {
                        // A missing or non-array published key throws JSONException, which is then
                        // reported through onFailure.
                        JSONArray jSONArray = jSONObject2.getJSONArray("published");
                        ArrayList arrayList = new ArrayList();
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                            AnnouncementItem announcementItem = new AnnouncementItem();
                            // Each published entry is stored as its JSON text; for example, three
                            // entries yield three items in array order.
                            announcementItem.setJson(jSONObject3.toString());
                            arrayList.add(announcementItem);
                        }
                        ((AnnouncementsCallback) this.target).onAnnouncementsFetched(arrayList);
                    } else {
                        ((AnnouncementsCallback) this.target).onFailure(new NullPointerException("json response is null"));
                    }
                } catch (JSONException e) {
                    ((AnnouncementsCallback) this.target).onFailure(e);
                }

                break;
        }
    }

    public final void writeBytesField(int i, ByteString byteString) throws IOException {
        ((CodedOutputStream) this.target).writeBytes(i, byteString);
    }

    @Override
    public final void onBitmapFailedToLoad() {

    }

    @Override
    public final void onBitmapReady(@androidx.annotation.NonNull Bitmap bitmap) {
        // The bitmap is handed, together with the screen view, to a task submitted to the
        // background executor, so this callback returns without processing it.
        ScreenView screenView = (ScreenView) this.target;
        final Bitmap bitmapy = bitmap;

        BackgroundExecutor.submit(new Placeholder(11, screenView, bitmapy));
    }

    /**
     * Takes the value before the field number. The double's raw 64-bit pattern is written as a
     * fixed 64-bit field, which keeps NaN payload bits intact.
     */
    public final void writeDoubleField(double d, int i) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.getClass();
        output.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    @Override
    public final void run() {

        ViewUtils.logDebug("IBG-BR", "Setting invoke callback");
        CoreConfig config = CoreConfig.getInstance();
        ReflectionFactory.checkNotNull(this.target);
        config.getClass();
        UserDataSync.refresh();
    }

    public final void writeEnumField(int i, int i2) throws IOException {
        ((CodedOutputStream) this.target).writeInt32(i, i2);
    }

    public final void writeFixed32Field(int i, int i2) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(i, i2);
    }

    public final void writeFixed64Field(int i, long j) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(i, j);
    }

    /**
     * Same layout for floats: the value comes first, then the field number, and the float is
     * written as its raw 32-bit pattern.
     */
    public final void writeFloatField(float f, int i) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.getClass();
        output.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    public final void writeGroupField(int i, Schema schema, Object obj) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        MessageLite message = (MessageLite) obj;
        // A group is framed by a start tag (wire type 3) and an end tag (wire type 4) with the
        // same field number. The body is written through the output's wrapper, which the
        // CodedOutputStream constructor points back at its TaggedHandler.
        output.writeTag(i, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(i, 4);
    }

    public final void writeUInt32Field(int i, int i2) throws IOException {
        ((CodedOutputStream) this.target).writeInt32(i, i2);
    }

    public final void writeUInt64Field(int i, long j) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(i, j);
    }

    /**
     * General constructor: the caller picks the tag and must pass a target of the type that tag's
     * methods cast to.
     */
    public TaggedHandler(int i, Object obj) {
        this.field = i;
        this.target = obj;
    }

    public final void writeMessageField(int i, Schema schema, Object obj) throws IOException {
        ((CodedOutputStream) this.target).writeMessage(i, (MessageLite) obj, schema);
    }

    public final void writeSFixed32Field(int i, int i2) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(i, i2);
    }

    public final void writeSFixed64Field(int i, long j) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(i, j);
    }

    public TaggedHandler(int fld, Object target, int i) {
        this.field = fld;
        this.target = target;
    }

    /**
     * Holds the activity weakly, so this handler does not keep it from being garbage collected.
     */
    public TaggedHandler(Activity activity) {
        this.field = 23;
        this.target = new WeakReference<>(activity);
    }

    public TaggedHandler(TrackingController interactionManager) {
        this.field = 7;
        this.target = interactionManager;
    }

    public TaggedHandler(NavigationManager repository) {
        this.field = 8;
        // This constructor and the two repository constructors after it reject a null argument
        // before storing it.
        Intrinsics.checkNotNullExpressionValue(repository, "navigationRepository");
        this.target = repository;
    }

    public TaggedHandler(SessionApi sessionApi) {
        this.field = 9;
        Intrinsics.checkNotNullExpressionValue(sessionApi, "profileRepository");
        this.target = sessionApi;
    }

    public TaggedHandler(PlaceSearcher repository) {
        this.field = 10;
        Intrinsics.checkNotNullExpressionValue(repository, "searchRepository");
        this.target = repository;
    }

    public TaggedHandler(CodedOutputStream output) {
        this.field = 5;
        Charset charset = Internal.a;
        // A null stream is rejected. Otherwise the stream is linked back to this handler through
        // its wrapper field, which writeGroupField relies on when writing nested bodies.
        if (output == null) {
            throw new NullPointerException("output");
        } else {
            this.target = output;
            output.wrapper = this;
        }
    }

    public TaggedHandler(BarcodeWriter barcodeWriter) {
        this(12, barcodeWriter);
        this.field = 12;
    }

    public TaggedHandler(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(11, materialButtonToggleGroup);
        this.field = 11;
    }

    public TaggedHandler() {
        this.field = 2;
        // Tag 2 holds a counter that starts at zero.
        this.target = new AtomicInteger(0);
    }

    public TaggedHandler(ClipData clipData, int i) {
        this.field = 4;
        // API 31 and above get ContentBuilder31, and older platforms get the compat builder.
        if (!((Build.VERSION.SDK_INT >= 31))) {
            target = new ContentBuilderCompat(clipData, i);
        } else {
            target = new ContentBuilder31(clipData, i);
        }
    }

    public TaggedHandler(String str) {
        this.field = 3;
        Parcel obtain = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(obtain, "obtain()");
        this.target = obtain;
        // The string is Base64-decoded with default flags, so malformed input throws
        // IllegalArgumentException, and the bytes are copied into a fresh parcel. The position is
        // then reset to 0 so later reads start at the first byte.
        byte[] decode = Base64.decode(str, 0);
        ((Parcel) this.target).unmarshall(decode, 0, decode.length);
        ((Parcel) this.target).setDataPosition(0);
    }

    @Override
    public final void onError(Throwable error) {
        // Logs the capture error under IBG-Core, then tells the consumer that the screenshot
        // failed.
        ReflectionFactory.logErrorWithMessage(error, new StringBuilder("initial screenshot capturing got error: "), "IBG-Core");
        ((Consumer) this.target).onScreenshotFailed();
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime and checks nothing, so the throwable is thrown as it is.
        // The RuntimeException return type exists only so that callers can write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }

}
