/*
 * Packs many unrelated callback roles into one class, with the int kind field choosing the role
 * and two untyped slots, first and second, holding what that role needs. Each constructor sets
 * kind and fills the slots, for example rating-view accessibility (16), gradient stops (2), a
 * constructor and wrapper registry (7), an availability cache (6), a sanitizer factory (9), a
 * work-state publisher (3), and upload handlers for ANR logs (8), bug attachments (10), crashes
 * (11) and user attributes (other kinds). Each method casts first and second to the types its own
 * role expects. Calling a method on an instance built for another role fails with a
 * ClassCastException or acts on the wrong data.
 */
package app.reporting4;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;

import app.accessibility.Announcer;
import app.accessibility.NodeInfoWrapper;
import app.apm2.BugStorage;
import app.bug.AttachmentUploadState;
import app.bug.BugReport;
import app.bug.NonFatalReporter;
import app.callbacks.TaggedHandler;
import app.callbacks2.ExtraScreenshotButton;
import app.callbacks2.UriListener;
import app.checks.NullChecks;
import app.collections.CollectionUtils;
import app.compose.content.ReflectionFactory;
import app.compose.utils.ComposeHelpers;
import app.config.ConfigListener;
import app.config.ConfigSource;
import app.config4.ServerDomainConfig;
import app.coroutines.DispatcherHolder;
import app.coroutines.JobHandle;
import app.coroutines.context.Message2;
import app.crash.AuthActions;
import app.crash2.CrashMetadata;
import app.crash2.CrashReport;
import app.crashsettings.CrashSettings;
import app.crashsync.CrashUploader;
import app.crypto.PrimitiveWrapperEntry;
import app.di4.ServiceLocator;
import app.dispatch3.TaggedDispatcher;
import app.dispatchers.IoScopeHolder;
import app.executor.BackgroundExecutor;
import app.features.FeatureState;
import app.flow.EmptyValue;
import app.helpers.AppHelpers;
import app.identity.UserIdentity;
import app.instabug2.UploadConfig;
import app.json2.DefaultListener;
import app.json2.JsonToMapConverter;
import app.launch.TaskRunnable;
import app.logging.ViewUtils;
import app.network.RateLimitedException;
import app.network4.JobControl;
import app.persistence.DiskOperation;
import app.ranges.IntStepRange;
import app.rating.BaseRatingView;
import app.rating.StarAccessibilityDelegate;
import app.report.AnrReport;
import app.reporting.ReportType;
import app.results.Handler2;
import app.sanitizer.Sanitizer;
import app.session.AnrLogHandler;
import app.singleton.AppUtilsKt;
import app.state.FinalState;
import app.strings.HashCombiner;
import app.text.TextValue;
import app.ui.util.CompletionListener;
import app.ui.util.CoreUtilsKt;
import app.ui.util.ScopeUtils;
import app.util.AppUtils;
import app.util5.AttachmentType;
import app.util5.ReportData;
import app.util5.UserAttribute;
import app.work.FailureState;
import app.work.SuccessState;
import app.work.WorkOperation;

import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.r_2;
import com.google.crypto.tink.internal.PrimitiveRegistry;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.annotation.AnnotationLayout;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.survey.R;
import com.instabug.survey.ui.custom.RatingView;

import core.config.PrimaryPoolHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import sanitization.SanitizationProvider;
import sanitization.SanitizationSettings;

import tasks.TaskRunner;

import obveren.ObveRen;

public final class ReportHandler implements UriListener, WorkOperation, Handler2, DiskOperation, CompletionListener, ConfigSource, StarAccessibilityDelegate {

    public static ReportHandler instance;

    // Selects which of the roles below this instance plays.
    public final int kind;

    /**
     * Second slot, whose type depends on the role: for example the target File for writeStateFile,
     * the wrapper Map for kind 7, the availability object for kind 6, or the rating view read as a
     * View for kind 16.
     */
    public Object second;

    /**
     * First slot, whose type depends on the role: for example the text written by writeStateFile,
     * the constructor Map for kind 7, the SparseIntArray cache for kind 6, or a weak Context
     * reference for the screenshot callbacks.
     */
    public Object first;

    /**
     * Builds the default slot contents for a role. Role 3 gets a LiveData and a FinalState and
     * publishes IN_PROGRESS at once. Role 5 gets an empty string and an empty list, 7 two empty
     * maps, 17 an empty copy-on-write set, and 18 an empty value plus a job control on a new
     * scope. Any other role gets an ExtraScreenshotButton in second, leaves first null, and
     * subscribes a handler tagged 16 to the primary pool.
     */
    public ReportHandler(int role) {
        this.kind = role;
        if (role != 3) {
            if (role != 5) {
                if (role == 7) {
                    this.first = new HashMap<>();
                    this.second = new HashMap<>();
                } else if (role != 17) {
                    if (role != 18) {
                        this.second = new ExtraScreenshotButton();
                        PrimaryPoolHolder.getInstance().subscribe(new TaggedHandler(16, this));
                    } else {
                        this.first = EmptyValue.INSTANCE;
                        JobHandle composeState = ComposeHelpers.createDefaultState();
                        IoScopeHolder ioScope = DispatcherHolder.IO;
                        this.second = new JobControl(composeState, ScopeUtils.createScope(composeState.plus(Message2.INSTANCE)));
                    }
                } else {
                    this.first = new CopyOnWriteArraySet<>();
                }
            } else {
                this.first = "";
                this.second = new ArrayList<>();
            }
        } else {
            this.first = new androidx.lifecycle.MutableLiveData();
            this.second = new FinalState();
            // Must come after both slot assignments, because dispatchState casts first to LiveData
            // and second to FinalState.
            dispatchState(WorkOperation.IN_PROGRESS);
        }
    }

    public ReportHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 9 keeps the provider in first for createNetworkConfig and the server domain config
     * singleton in second.
     */
    public ReportHandler(SanitizationProvider sanitizer) {
        ServerDomainConfig instance = ServerDomainConfig.instance;
        this.kind = 9;
        this.first = sanitizer;
        this.second = instance;
    }

    /**
     * Kind 16 puts the same rating view in both slots: first is read as a BaseRatingView for
     * stars, second as a plain View for resources and getView.
     */
    public ReportHandler(RatingView container) {
        this.kind = 16;
        this.first = container;
        this.second = container;
    }

    /**
     * Same as the three-argument constructor above, except the parameter order is swapped: second
     * comes first and kind comes last.
     */
    public ReportHandler(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 8: the owner is notified of the upload outcome, and the report is handed back to it on
     * failure.
     */
    public ReportHandler(AnrLogHandler owner, AnrReport report) {
        this.kind = 8;
        this.first = owner;
        this.second = report;
    }

    /**
     * Kind 6 starts with an empty cache keyed by the client's minimum APK version, which
     * resolveAvailability fills.
     */
    public ReportHandler(com.google.android.gms.common.GoogleApiAvailabilityLight availability) {
        this.kind = 6;
        this.first = new SparseIntArray();
        AppHelpers.checkNotNull(availability);
        this.second = availability;
    }

    /**
     * Kind 1 links to a parent handler and a text value that must not be null.
     */
    public ReportHandler(ReportHandler parent, TextValue value) {
        this.kind = 1;
        NullChecks.requireNonNullParameter(value, "value");
        this.first = parent;
        this.second = value;
    }

    /**
     * Kind 7 copies both maps from the source registry, so registrations made here never reach the
     * source's own maps.
     */
    public ReportHandler(PrimitiveRegistry registryFrom) {
        this.kind = 7;
        this.first = new HashMap<>(registryFrom.primitiveConstructorMap);
        this.second = new HashMap<>(registryFrom.primitiveWrapperMap);
    }

    /**
     * Kind 2 builds parallel arrays of colours and stop positions. positions needs at least as
     * many entries as colors, otherwise get throws IndexOutOfBoundsException. A null element fails
     * when it is unboxed.
     */
    public ReportHandler(ArrayList<Integer> colors, ArrayList<Float> positions) {
        this.kind = 2;
        int count = colors.size();
        this.first = new int[count];
        this.second = new float[count];
        for (int index = 0; index < count; index++) {
            ((int[]) first)[index] = colors.get(index);
            ((float[]) second)[index] = positions.get(index);
        }
    }

    /**
     * A two-stop gradient, with the start colour at 0 and the end colour at 1.
     */
    public ReportHandler(int colorStart, int colorEnd) {
        this.kind = 2;
        this.first = new int[]{colorStart, colorEnd};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Three evenly spaced stops, with the middle colour at 0.5.
     */
    public ReportHandler(int start, int middle, int end) {
        this.kind = 2;
        this.first = new int[]{start, middle, end};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    @Override
    public void announceStar(final int star) {
        ((BaseRatingView) this.first).setRating(star, true);
        final Resources resources = ((View) second).getResources();
        NullChecks.requireNotNullWithMessage(resources, "view.resources");
        Announcer.announce(formatStarLabel(resources, star));
    }

    // Returns the 1-based star under the point, or Integer.MIN_VALUE when there is none.
    @Override
    public int findStarAt(float x, float y) {
        // Scans starRects in order and returns the first rect that holds the truncated point. A
        // touch at (12.7, 5.2) tests (12, 5), and a hit in starRects[2] returns 3. Null entries
        // are skipped; computeStarBounds has not yet stored those stars.
        BaseRatingView view = (BaseRatingView) this.first;
        int index = 0;
        while (true) {
            Rect[] rects = view.starRects;
            if (index >= rects.length) {
                return Integer.MIN_VALUE;
            }
            Rect rect = rects[index];
            if (rect != null && rect.contains((int) x, (int) y)) {
                return index + 1;
            }
            index++;
        }
    }

    @Override
    public synchronized void onDone() {
        ((ExtraScreenshotButton) second).release();
        Reference contextRef = (WeakReference) first;
        // The context is held weakly. If it has been collected, or no reference was set, the
        // activity is simply not launched.
        if (contextRef != null) {
            Context context = (Context) contextRef.get();
            if (context != null) {
                Intent intent = new Intent(context, ReportingContainerActivity.class);
                intent.putExtra("com.instabug.library.process", 167);
                intent.addFlags(65536);
                intent.addFlags(268435456);
                // Nothing was captured on this path, so the screenshot extra is explicitly null.
                intent.putExtra("screenshot_uri", (Parcelable) null);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onComplete() {
        AnnotationLayout layout = (AnnotationLayout) second;
        int i = AnnotationLayout.m;
        // Runs the layout's two calls in this fixed order, then the optional runnable from first.
        // A null runnable is skipped.
        layout.a();

        ((AnnotationLayout) second).d();

        Runnable runnable = (Runnable) first;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public Object writeStateFile(Context context) {
        try {
            // Writes the text in first to the File in second and returns that file's Uri. The lock
            // on this handler keeps two calls on the same instance from interleaving.
            synchronized (this) {
                File parent = ((File) second).getParentFile();
                // Missing parent directories are created first, because createNewFile throws an
                // IOException when the directory does not exist.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // An existing file is only logged. The stream below opens with append false, so
                // the old content is replaced.
                if (!((File) second).createNewFile()) {
                    StringBuilder append = new StringBuilder();
                    append.append("State file: ").append(((File) second).getAbsolutePath());
                    append.append("already exists");
                    ViewUtils.logVerbose("IBG-Core", append.toString());
                }
                OutputStreamWriter writer = null;
                try {
                    FileOutputStream stream = new FileOutputStream((File) second, false);
                    // Closing the writer in finally also closes the underlying stream. If the
                    // stream constructor throws, writer is still null and nothing is closed.
                    writer = new OutputStreamWriter(stream, Charset.forName("UTF8"));
                    writer.write((String) first);
                } finally {
                    if (writer != null) {
                        writer.close();
                    }
                }
                return Uri.fromFile((File) second);
            }
        } catch (Throwable throwable) {
            // Checked failures such as IOException are rethrown unchanged through sneakyThrow
            // instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public synchronized void onFileSaved(Uri screenshotUri) {
        ViewUtils.logVerbose("IBG-BR", "Extra screenshot captured, Uri: " + screenshotUri);
        ((ExtraScreenshotButton) second).release();

        // Only a bug that is still active receives the screenshot. When it is null, the screenshot
        // is dropped and only an error is logged.
        BugReport bug = com.instabug.bug.j_2.d().a;
        if (bug != null) {
            bug.addAttachment(screenshotUri, AttachmentType.EXTRA_IMAGE, false);
            Reference contextRef = (WeakReference) first;
            if (contextRef != null) {
                Context context = (Context) contextRef.get();
                if (context != null) {
                    ViewUtils.logDebug("IBG-BR", "starting feedback activity");
                    Intent intent = new Intent(context, ReportingContainerActivity.class);
                    intent.putExtra("com.instabug.library.process", 167);
                    intent.addFlags(65536);
                    intent.addFlags(268435456);
                    // Unlike onDone, passes the captured Uri on to the reporting activity.
                    intent.putExtra("screenshot_uri", screenshotUri);
                    context.startActivity(intent);
                }
            }
        } else {
            ViewUtils.logErrorMessage("IBG-BR", "Bug has been released");
        }
    }

    @Override
    public void handleError(Object result) {
        // Every branch routes to handleUploadError, which chooses the behaviour by kind. The
        // result must be a Throwable or the cast fails.
        switch (kind) {
            case 8:
                handleUploadError((Throwable) result);
                return;
            case 10:
                handleUploadError((Throwable) result);
                return;
            case 11:
                handleUploadError((Throwable) result);
                return;
            default:
                handleUploadError((Throwable) result);
                return;
        }
    }

    @Override
    public void computeStarBounds(int star, NodeInfoWrapper snapshot) {
        // Sets the node's spoken label, then its bounds. Star n (1-based) starts at
        // contentBounds.left + (n-1)*(starSpacing+starSize) and runs along contentBounds.top. With
        // left 10, spacing 4 and size 20, star 3 spans x 58 to 78.
        final Resources resources = ((View) second).getResources();
        NullChecks.requireNotNullWithMessage(resources, "view.resources");
        snapshot.setContentDescription(formatStarLabel(resources, star));
        ((BaseRatingView) this.first).getClass();
        int index = star;
        // Only positive stars are shifted to a 0-based index. starRects[star - 1] is still written
        // below, so star must be at least 1.
        if (index > 0) {
            index -= 1;
        }
        BaseRatingView self = ((BaseRatingView) this.first);
        Rect myRect = null;
        // Before the view has content bounds, the node gets null bounds and starRects is left
        // unchanged.
        if (self.contentBounds != null) {
            float left = self.contentBounds.left;
            float starLeft = left + index * (self.starSpacing + self.starSize);
            float myTop = self.contentBounds.top;
            myRect = new Rect();
            myRect.top = (int) myTop;
            myRect.left = (int) starLeft;
            myRect.bottom = (int) (myTop + self.starSize);
            myRect.right = (int) (starLeft + self.starSize);
            // Caches the rect so findStarAt can hit-test this star later.
            self.starRects[star - 1] = myRect;
        }
        snapshot.setBoundsInParent(myRect);
    }

    @Override
    public Sanitizer createNetworkConfig() {
        // Returns a sanitizer only when the provider is present, its feature state is enabled and
        // its delegated flag is true; in every other case it returns null.
        SanitizationProvider provider = (SanitizationProvider) this.first;
        if (provider != null) {
            // Assumes the provider is a SanitizationSettings; any other implementation fails this
            // cast.
            SanitizationSettings sanitization = (SanitizationSettings) provider;
            if (((FeatureState) sanitization.settings).isEnabled()) {
                if ((Boolean) sanitization.featureEnabled.getValue(sanitization, SanitizationSettings.delegatedProperties[0])) {
                    String str = ServerDomainConfig.reportDomain;
                    String host = str == null ? "api.instabug.com" : str;
                    String apmDomain = ServerDomainConfig.apmDomain;
                    // Covers the report host and the APM host, each falling back to a fixed
                    // default host when the config leaves it null.
                    Set hosts = AppHelpers.setOfOrEmpty(new String[]{host, apmDomain == null ? "api-apm.instabug.com" : apmDomain});
                    Set keywords = (Set) sanitization.keywords.getValue(sanitization, SanitizationSettings.delegatedProperties[1]);
                    return new ObveRen(hosts, keywords);
                }
            }
        }
        return null;
    }

    public String formatStarLabel(Resources resources, int star) {
        // Produces the count, a space, the singular string for star 1 or the plural string
        // otherwise, " of 5 ", and a selection label. With a rating of 3, stars 1 to 3 get the
        // selected label and stars 4 and 5 the other one.
        StringBuilder builder = new StringBuilder().append(star).append(' ');
        String label = resources.getString(star == 1 ? R.string.ib_star : R.string.ib_stars);
        NullChecks.requireNotNullWithMessage(label, "if (position == 1)\n     \u2026String(R.string.ib_stars)");
        return builder.append(label).append(" of 5 ").append(AppUtilsKt.getSelectionLabel(resources, star <= ((BaseRatingView) this.first).getRating())).toString();
    }

    public void handleUploadError(Throwable throwable) {
        // Handles an upload failure according to kind: ANR, attachment, crash, or user-attribute
        // sync for any other kind.
        switch (kind) {
            case 8:
                ReflectionFactory.logErrorWithMessage(throwable, new StringBuilder("Uploading ANR logs got error: "), "IBG-CR");
                ((Handler2) this.first).handleError((AnrReport) this.second);
                return;
            case 10: {
                ViewUtils.logDebug("IBG-BR", "Something went wrong while uploading bug attachments");
                NonFatalReporter.INSTANCE.report(new Exception("Something went wrong while uploading bug attachments"));
                AttachmentUploadState uploadState = AttachmentUploadState.INSTANCE;
                if (throwable instanceof IOException) {
                    // Only I/O failures turn attachment retry off. Any other error leaves the flag
                    // as it was.
                    AttachmentUploadState.retryEnabled = false;
                }
                return;
            }
            case 11:
                // A rate-limit error stores the server's retryAfter as the limited-until time and
                // deletes the local crash instead of keeping it. Any other error is only logged.
                if (throwable instanceof RateLimitedException) {
                    RateLimitedException e = (RateLimitedException) throwable;
                    CrashReport crash = (CrashReport) this.first;
                    Context context = (Context) this.second;
                    CrashSettings.getInstance().setLimitedUntil(e.retryAfter);
                    ViewUtils.logDebug("IBG-CR",
                            String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits",
                            "Crashes"));
                    CoreUtilsKt.deleteCrash(context, crash);
                } else {
                    ViewUtils.logDebug("IBG-CR", "Something went wrong while uploading crash");
                }
                return;
            default:
                ViewUtils.logError("IBG-Core", "Syncing user attributes got error: " + throwable.getMessage());
                return;
        }
    }

    public void dispatchState(AuthActions intent) {
        ((androidx.lifecycle.MutableLiveData) first).postValue(intent);
        if (intent instanceof SuccessState) {
            ((FinalState) second).set((SuccessState) intent);
        } else if (intent instanceof FailureState) {
            FailureState newState = (FailureState) intent;
            ((FinalState) second).setException(newState.error);
        }
    }

    @Override
    public void handleUploadResult(Object result) {
        // Handles a successful upload according to kind. JSON parsing failures in the crash branch
        // are rethrown unchanged at the end.
        try {
            switch (kind) {
                case 8: {
                    RequestResponse response = (RequestResponse) result;
                    ViewUtils.logVerbose("IBG-CR",
                            HashCombiner.appendResponseCode(response, new StringBuilder("Uploading ANR logs succeeded, Response code: "),
                            "IBG-CR", "Uploading ANR logs succeeded,, Response body: ")
                            .append(response.getResponseBody()).toString());
                    ((Handler2) this.first).handleUploadResult(Boolean.TRUE);
                    return;
                }
                case 10: {
                    Boolean uploaded = (Boolean) result;
                    ViewUtils.logDebug("IBG-BR", "Bug attachments uploaded successfully");
                    Context context = (Context) this.first;
                    // A null context only logs a warning, and the bug's state file is left on
                    // disk.
                    if (context != null) {
                        AppUtils.deleteBugState((BugReport) this.second, context);
                    } else {
                        ViewUtils.logWarning("IBG-BR",
                                "unable to delete state file for Bug with id: " + ((BugReport) this.second).id
                                + "due to null context reference");
                    }
                    return;
                }
                case 11: {
                    String token = (String) result;
                    // A null token stops the crash branch: no state changes, no database update,
                    // no log upload.
                    if (token == null) {
                        ViewUtils.logVerbose("IBG-CR", "Crash uploading response was null, aborting...");
                    } else {
                        // Resets the last-request start time to 0 once a crash upload succeeds.
                        CrashSettings.getInstance().setLastRequestStartedAt(0L);
                        ViewUtils.logDebug("IBG-CR", "crash uploaded successfully");
                        CrashReport state = (CrashReport) this.first;
                        // Updates the in-memory report first. The stored row below gets the same
                        // token, and uploadLogs later receives this same object.
                        state.temporaryServerToken = token;
                        state.crashState = 2;
                        UploadConfig uploadConfig = (UploadConfig) ServiceLocator.uploadConfig.getValue();
                        JsonToMapConverter diagnosticsStore = (JsonToMapConverter) ServiceLocator.diagnosticsStore.getValue();
                        String reportToken = String.valueOf(state.temporaryServerToken);
                        String response = state.responseJson;
                        JSONObject errors;
                        // When responseJson is null or has no error object, message is null and
                        // name falls back to an empty string. A body of
                        // {"error":{"name":"X","message":"Y"}} gives name X and message Y.
                        if (response == null) {
                            errors = null;
                        } else {
                            errors = new JSONObject(response).optJSONObject("error");
                        }
                        String message = errors == null ? null : errors.optString("message");
                        String name;
                        if (errors == null) {
                            name = null;
                        } else {
                            name = errors.optString("name");
                        }
                        String errorName = name == null ? "" : name;
                        ReportType reportType = state.getReportType();
                        String type;
                        // NON_FATAL and CRASH get display labels. Any other type uses its enum
                        // constant name.
                        switch (reportType) {
                            case NON_FATAL:
                                type = "Non-Fatal";
                                break;
                            case CRASH:
                                type = "Crash";
                                break;
                            default:
                                type = reportType.name();
                                break;
                        }
                        ReportData reportData = state.reportData;
                        LinkedHashMap map = reportData == null ? null : JsonToMapConverter.toStringMap(reportData);
                        CrashMetadata crashMetadata = new CrashMetadata(map, reportToken, errorName, type, message);
                        ((DefaultListener) uploadConfig).getClass();
                        // Sends the crash metadata off to a background task, so this callback does
                        // not wait for it.
                        BackgroundExecutor.execute(new TaskRunnable(6, crashMetadata));

                        ContentValues values = new ContentValues();
                        values.put("temporary_server_token", token);
                        values.put("crash_state", "LOGS_READY_TO_BE_UPLOADED");
                        String crashId = ((CrashReport) this.first).id;
                        // Without an id the stored row can't be found, so the database update is
                        // skipped but log upload still runs.
                        if (crashId != null) {
                            AuthActions.updateCrash(crashId, values);
                        }
                        CrashUploader.uploadLogs((Context) second, (CrashReport) this.first);
                        // After this crash's logs are handed off, the uploader is told to resume
                        // other pending work.
                        CrashUploader.resumePending();
                    }
                    return;
                }
                default: {
                    // A null list does nothing. Otherwise each attribute is rebuilt with the uuid
                    // from first, keeping its key and value, before the storage calls.
                    List list = (List) result;
                    if (list != null) {
                        TaggedDispatcher dispatcher = (TaggedDispatcher) this.second;
                        String uuid = (String) this.first;
                        dispatcher.getClass();
                        ArrayList attributes = new ArrayList<>();
                        for (UserAttribute attribute : (List<UserAttribute>) list) {
                            attributes.add(new UserAttribute(attribute.key, attribute.value, uuid, false, 1));
                        }
                        ((BugStorage) ((TaggedDispatcher) second).storage).clear();
                        ((BugStorage) ((TaggedDispatcher) second).storage).removeItems(attributes);
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void setUserAttribute(String key, String value) {
        UserIdentity current = (UserIdentity) this.second;
        // The comparison treats nulls as values, so the same key, or null when no identity is set,
        // leaves the current identity unchanged. A null key clears the identity.
        if (!NullChecks.equalsNullable(current == null ? null : current.id, key)) {
            UserIdentity attribute;
            if (key == null) {
                attribute = null;
            } else {
                attribute = new UserIdentity(key, value);
            }
            this.second = attribute;
            if (attribute != null) {
                Iterator i = ((CopyOnWriteArraySet) first).iterator();
                if (i.hasNext()) {
                    ReflectionFactory.checkCast(i.next());
                    throw null;
                }
            }
        }
    }

    public void registerPrimitiveConstructor(PrimitiveConstructor primitiveConstructor) throws GeneralSecurityException {
        // Keys each constructor by its pair of key class and primitive class.
        r_2 inputClass = new r_2(primitiveConstructor.getKeyClass(), primitiveConstructor.getPrimitiveClass());
        if (((Map) this.first).containsKey(inputClass)) {
            PrimitiveConstructor existing = (PrimitiveConstructor) ((Map) this.first).get(inputClass);
            // Re-registering an equal constructor does nothing. A constructor that is not equal
            // for an existing pair throws. Equality is checked both ways, so an asymmetric equals
            // also throws.
            if (!existing.equals(primitiveConstructor) || !primitiveConstructor.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + inputClass);
            }
        } else {
            ((Map) this.first).put(inputClass, primitiveConstructor);
        }
    }

    public void registerWrapper(PrimitiveWrapperEntry primitiveWrapper) throws GeneralSecurityException {
        // Rejects null before it can be used as a map key. Wrappers are keyed by input class, with
        // the same two-way equality rule as constructors.
        if (primitiveWrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class<?> inputClass = primitiveWrapper.getInputClass();
        if (((Map) second).containsKey(inputClass)) {
            PrimitiveWrapperEntry existing = (PrimitiveWrapperEntry) ((Map) second).get(inputClass);
            if (!existing.equals(primitiveWrapper) || !primitiveWrapper.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + inputClass);
            }
        } else {
            ((Map) second).put(inputClass, primitiveWrapper);
        }
    }

    /**
     * Caches one result per minimum APK version and asks the availability object only on a cache
     * miss.
     */
    public int resolveAvailability(Context context, com.google.android.gms.common.internal.BaseGmsClient client) {
        int availability = 0;
        AppHelpers.checkNotNull((Object) context);
        AppHelpers.checkNotNull(client);
        int code = client.getMinApkVersion();
        // -1 marks a miss, because SparseIntArray.get returns the given default for absent keys.
        int x = ((SparseIntArray) first).get(code, -1);
        if (x == -1) {
            int y = 0;
            while (true) {
                if (y >= ((SparseIntArray) first).size()) {
                    x = -1;
                    break;
                }
                int key = ((SparseIntArray) first).keyAt(y);
                // A cached 0 for any larger version settles a smaller one without a query. If
                // version 20 is cached as 0, a client needing version 15 gets 0, and that result
                // is cached under 15.
                if (key > code && ((SparseIntArray) first).get(key) == 0) {
                    x = 0;
                    break;
                }
                y++;
            }
            if (x == -1) {
                x = ((com.google.android.gms.common.GoogleApiAvailabilityLight) second).isGooglePlayServicesAvailable(((Context) context), code);
            }
            ((SparseIntArray) first).put(code, x);
            availability = x;
        } else {
            availability = x;
        }
        return availability;
    }

    @Override
    public void notifyListener(ConfigListener listener) {
        // Hands this handler and the listener to a background task and returns at once; the
        // listener is not called on the calling thread.
        BackgroundExecutor.execute(new TaskRunner(19, this, listener));
    }

    @Override
    public java.util.List<java.lang.Integer> getRatingRange() {
        // Builds the list of rating values from a range that starts at 1 and steps by 1 up to 5,
        // matching the " of 5 " in the labels.
        return CollectionUtils.toList(new IntStepRange(1, 5, 1));
    }

    @Override
    public android.view.View getView() {
        // For kind 16 this is the rating view itself, the same object held in first.
        return ((View) second);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass the compiler undeclared. The
        // method always throws. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
