/*
 * Gathers many unrelated single-method callbacks into one class, where the integer kind fixed at
 * construction picks the branch that runs inside each switching method. A caller creates an
 * instance with a kind and passes it wherever one of the implemented interfaces is expected. Only
 * accept, invoke(Object), execute, create and the run overloads depend on kind. test, apply,
 * getValue, handle and the no-argument invoke behave the same for every kind. Inputs arrive as
 * Object and are cast per branch, so pairing a kind with the wrong input type fails with
 * ClassCastException. Apart from kind, the instance holds no state.
 */
package app.runtime;

import android.graphics.Bitmap;
import android.util.Log;

import announcementcache.AnnouncementStore;

import announcementmodel.Announcement;

import announcementstate.AnnouncementDetails;
import announcementstate.AnnouncementState;

import announcementsync.AnnouncementUpdater;

import arrows.ArrowError;

import callbacks.AsyncCallback;

import checks.NullChecks;

import closeables.CloseableUtils;

import com.google.android.gms.common.f_2;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.instabug.bug.BugReporting;
import com.instabug.library.model.session.SessionLocalEntity;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.EventsServiceError;
import com.mapbox.common.EventsServiceResponseCallback;
import com.mapbox.common.FlushOperationResultCallback;
import com.mapbox.common.TelemetryUtilsResponseCallback;
import com.mapbox.common.location.AndroidLiveTrackingClient;
import com.mapbox.common.location.BaseLiveTrackingClient;
import com.mapbox.common.location.GoogleLiveTrackingClient;
import com.mapbox.common.location.LocationClientStartStopCallback;
import com.mapbox.common.location.LocationError;
import com.mapbox.common.location.LocationServiceImpl;
import com.mapbox.common.location.compat.LocationEngineImpl;
import com.mapbox.maps.MapProvider;
import com.mapbox.maps.module.telemetry.MapTelemetryImpl;
import com.mapbox.navigation.ui.maneuver.view.MapboxTurnIconManeuver;
import com.mapbox.navigator.SetRoutesResult;

import common.UnitValue;

import app.flow.ComponentFactory;
import app.flow.LazyValue;
import app.flow.QualifiedType;

import executors.UiThreadExecutor;

import injection.DependencyContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.GZIPOutputStream;

import logging.SdkLogger;

import maneuver.ManeuverError;

import database.MessageCallback;

import metrics.MetricsReporter;

import navlogging.NavLogger;

import reactive.ValueConsumer;
import reactive.ValueFilter;
import reactive.ValueMapper;

import recording.StepsRecorder;

import results.Outcome;

import routes.RouteStringWrapper;

import sessionmodel.SessionHolder;

import sessions.FileOps;
import session.storage.IoFunction;
import session.storage.SessionDirectory;

import settings.SettingsStore;

import shared.VoidResult;

import streams.StreamUtils;

import tasks.TaskAction;

import useragent.UserAgentProvider;
import useragent.VersionEntry;
import useragent.VersionRegistry;

import instabug.core.VisualStepState;

public final class DispatchingCallback implements ComponentFactory, TaskAction, ValueConsumer, ValueMapper, ValueFilter, AsyncCallback, IoFunction, MessageCallback, Expected.Transformer, LocationClientStartStopCallback, GoogleLiveTrackingClient.Companion.ResolveSkipInvalidVersion, FlushOperationResultCallback, EventsServiceResponseCallback, TelemetryUtilsResponseCallback, Expected.Action {

    /**
     * Selector read by the switching methods; a value no case matches falls to that method's
     * default, so for example kind 9 makes accept cast its input to Boolean and makes
     * invoke(Object) treat it as a ManeuverError.
     */
    public final int kind;

    public DispatchingCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Passes a bitmap only while it is not recycled; a non-Bitmap input throws ClassCastException
     * and a null input throws NullPointerException.
     */
    @Override
    public boolean test(Object input) {
        return !((Bitmap) input).isRecycled();
    }

    @Override
    public void accept(Object input) {
        switch (kind) {
            // Kind 0 logs a fixed message and drops the Throwable itself, so the error's own
            // detail never reaches the log.
            case 0: {
                Throwable error = (Throwable) input;
                SdkLogger.logError("IBG-BR", "something went wrong while getting Visual User Steps File Observable");
                return;
            }
            case 3: {
                VisualStepState state = (VisualStepState) input;
                // A null state is rejected here, before the switch, which would otherwise fail on
                // a null enum.
                NullChecks.checkExpressionNotNull(state, "it");
                // Only DISABLED resets the steps recorder; every other state leaves it as it is.
                switch (state) {
                    case DISABLED:
                        StepsRecorder.INSTANCE.reset();
                        break;
                    default:
                        break;
                }
                return;
            }
            case 7: {
                List failed = (List) input;
                // Kinds 7 and 8 warn only on a non-empty list; a null or empty list produces no
                // log line.
                if (failed != null && !failed.isEmpty()) {
                    SdkLogger.logWarning("IBG-Core", "Can't delete external visual user steps directory");
                }
                return;
            }
            case 8: {
                List failed = (List) input;
                if (failed != null && !failed.isEmpty()) {
                    SdkLogger.logWarning("IBG-Core", "Can't clean internal visual user steps directory");
                }
                return;
            }
            default: {
                // Any other kind only casts the input to Boolean, which fails on a non-Boolean,
                // and then ignores it.
                Boolean ignored = (Boolean) input;
                return;
            }
        }
    }

    @Override
    public Object apply(Object input) {
        SessionLocalEntity entity = (SessionLocalEntity) input;
        Outcome outcome;
        // A non-null entity is wrapped in a fresh SessionHolder as outcome code 0, and a null
        // entity becomes code 1 carrying an error object, so a null never escapes as a plain
        // return value.
        if (entity != null) {
            SessionHolder holder = new SessionHolder();
            holder.entity = entity;
            outcome = new Outcome(0, holder);
        } else {
            f_2 error = new f_2("sessionLocalEntity can't be null!");
            outcome = new Outcome(1, error);
        }
        return outcome;
    }

    @Override
    public String getValue() {
        // Reads the SettingsStore singleton's field on every call, so each call sees the latest
        // value rather than a snapshot.
        return SettingsStore.getInstance().value;
    }

    @Override
    public void handle(String input) {
        ArrayList announcements = AnnouncementStore.loadAll();
        // With an empty store, nothing is updated or written back.
        if (!announcements.isEmpty()) {
            AnnouncementUpdater.update(input, announcements);
            for (Announcement announcement : (ArrayList<Announcement>) announcements) {
                // The details are taken before the state is replaced so they can be carried over
                // into the new AnnouncementState(0).
                AnnouncementDetails details = announcement.state.details;
                // Assigning a new list, rather than clearing the old one, leaves any other holder
                // of the previous list untouched.
                details.items = new ArrayList<>();
                announcement.state = new AnnouncementState(0);
                announcement.state.details = details;
            }
            // The whole list is written back in one call, after every announcement has been reset.
            AnnouncementStore.updateAll(announcements);
        }
    }

    @Override
    public Object invoke(Object input) {
        // Every branch runs inside this try so that any Throwable, checked ones included, leaves
        // through sneakyThrow unchanged.
        try {
            switch (kind) {
                case 6: {
                    SessionDirectory directory = (SessionDirectory) input;
                    NullChecks.checkParameterNotNull(directory, "directory");
                    // Compress logs.txt into the archive file, then remove the plain log
                    File logsFile = new File(directory.getDirectory(), "logs.txt");
                    // Setting the handle to null makes the archiving block below skip entirely
                    // when there is no log file.
                    if (!logsFile.exists()) {
                        logsFile = null;
                    }
                    if (logsFile != null) {
                        FileInputStream inputStream = new FileInputStream(logsFile);
                        try {
                            File archiveFile = directory.getArchiveFile();
                            File parentDir = archiveFile.getParentFile();
                            // Missing parent directories and the archive file are created before
                            // the stream is opened on it.
                            if (parentDir != null && !parentDir.exists()) {
                                FileOps.createDirectories(parentDir);
                            }
                            if (!archiveFile.exists()) {
                                FileOps.createFile(archiveFile);
                            }
                            // FileOutputStream opened this way truncates an existing archive, so
                            // each run replaces earlier archive content instead of appending to
                            // it.
                            GZIPOutputStream outputStream = new GZIPOutputStream(new FileOutputStream(archiveFile));
                            try {
                                StreamUtils.copy(1024, inputStream, outputStream);
                            } catch (Throwable copyError) {
                                CloseableUtils.closeWith(outputStream, copyError);
                                throw copyError;
                            }
                            CloseableUtils.closeWith(outputStream, null);
                        } catch (Throwable archiveError) {
                            CloseableUtils.closeWith(inputStream, archiveError);
                            throw archiveError;
                        }
                        CloseableUtils.closeWith(inputStream, null);
                    }
                    // The File is built again from the directory because logsFile may be null by
                    // now; this delete runs only after both streams have been handed to closeWith.
                    File plainLog = new File(directory.getDirectory(), "logs.txt");
                    if (plainLog.exists()) {
                        FileOps.delete(plainLog);
                    }
                    return UnitValue.INSTANCE;
                }
                case 11:
                    // Kinds 11, 15 and 16 pass the LocationError to the matching location-client
                    // helper and return whatever it returns.
                    return AndroidLiveTrackingClient.e((LocationError) input);
                case 15:
                    return GoogleLiveTrackingClient.i((LocationError) input);
                case 16:
                    return LocationServiceImpl.b((LocationError) input);
                case 22: {
                    // Kind 22 logs the parse-failure reason under the NavigationRoute tag and
                    // returns the shared VoidResult.
                    String error = (String) input;
                    NullChecks.checkParameterNotNull(error, "error");
                    NavLogger.logError("NavigationRoute", NullChecks.withPrefix(error, "Failed to parse a route. Reason: "));
                    return VoidResult.INSTANCE;
                }
                case 23: {
                    // Kind 23 returns the list unchanged; its only effect is rejecting null.
                    List value = (List) input;
                    NullChecks.checkParameterNotNull(value, "value");
                    return value;
                }
                case 24: {
                    // Kinds 24 and 26 both wrap the string in a RouteStringWrapper, while kind 25
                    // returns the alternatives of a SetRoutesResult.
                    String value = (String) input;
                    NullChecks.checkParameterNotNull(value, "it");
                    return new RouteStringWrapper(value);
                }
                case 25: {
                    SetRoutesResult result = (SetRoutesResult) input;
                    NullChecks.checkParameterNotNull(result, "it");
                    return result.getAlternatives();
                }
                case 26: {
                    String value = (String) input;
                    NullChecks.checkParameterNotNull(value, "it");
                    return new RouteStringWrapper(value);
                }
                case 28: {
                    // Kind 28 and every unmatched kind take the same path, returning the int from
                    // Log.e, which is the number of bytes written to the log.
                    ManeuverError error = (ManeuverError) input;
                    int unusedState = MapboxTurnIconManeuver.c;
                    NullChecks.checkParameterNotNull(error, "it");
                    return Log.e("MapboxTurnIconManeuver", error.errorMessage);
                }
                default: {
                    ManeuverError error = (ManeuverError) input;
                    int unusedState = MapboxTurnIconManeuver.c;
                    NullChecks.checkParameterNotNull(error, "it");
                    return Log.e("MapboxTurnIconManeuver", error.errorMessage);
                }
            }
        } catch (Throwable thrown) {
            // throw makes the branch end here; sneakyThrow itself throws before anything is
            // returned.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void execute() {
        // The kind chosen at construction is what is passed on, so the same instance always sends
        // the same value.
        BugReporting.j(kind);
    }

    @Override
    public Object create(DependencyContainer container) {
        // Kinds 0 and 5 to 7 delegate to the matching Firebase registrar, and kinds 1 to 3 return
        // the background, blocking and lite scheduled executors in that order.
        switch (kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.get();
            case 4: {
                LazyValue executor = ExecutorsRegistrar.BG_EXECUTOR;
                // Kind 4 returns the UI-thread executor instead of a scheduled one.
                return UiThreadExecutor.INSTANCE;
            }
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            default: {
                // Any other kind builds a UserAgentProvider from every VersionEntry registered in
                // the container plus the shared VersionRegistry.
                Set versions = container.getAll(QualifiedType.of(VersionEntry.class));
                VersionRegistry registry = VersionRegistry.instance;
                // Double-checked creation: the unlocked check skips locking once an instance
                // exists, and the second check under the class lock stops two threads that both
                // saw null from each creating one.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentProvider(versions, registry);
            }
        }
    }

    @Override
    public void run(Expected expected) {
        // Kind 17 takes the first MapProvider path; every other kind, including ones that mean
        // something elsewhere, takes the second.
        switch (kind) {
            case 17:
                MapProvider.c(expected);
                return;
            default:
                MapProvider.a(expected);
                return;
        }
    }

    @Override
    public void run(LocationError locationError) {
        // Kind 12 takes the first BaseLiveTrackingClient path; every other kind takes the second.
        switch (kind) {
            case 12:
                BaseLiveTrackingClient.a(locationError);
                return;
            default:
                BaseLiveTrackingClient.b(locationError);
                return;
        }
    }

    @Override
    public void run(Object input) {
        switch (kind) {
            // Kind 0 expects a LocationError; any other kind expects a non-null ArrowError and
            // logs its message for the route arrow view.
            case 0:
                LocationEngineImpl.d((LocationError) input);
                return;
            default: {
                ArrowError error = (ArrowError) input;
                NullChecks.checkParameterNotNull(error, "it");
                NavLogger.logError(error.errorMessage, "MapboxRouteArrowView");
                return;
            }
        }
    }

    @Override
    public void run(EventsServiceError telemetryError) {
        // Kinds 19 to 21 each forward to their own MapTelemetryImpl path, and the default logs a
        // Turnstile send failure.
        switch (kind) {
            case 19:
                MapTelemetryImpl.a(telemetryError);
                return;
            case 20:
                MapTelemetryImpl.b(telemetryError);
                return;
            case 21:
                MapTelemetryImpl.c(telemetryError);
                return;
            default: {
                MetricsReporter reporter = MetricsReporter.INSTANCE;
                // A null error is skipped, so a successful send with no error produces no log
                // line.
                if (telemetryError != null) {
                    NavLogger.logError(NullChecks.withPrefix(telemetryError, "Failed to send Turnstile event: "), "MapboxMetricsReporter");
                }
                return;
            }
        }
    }

    @Override
    public boolean invoke() {
        // Returns the same result for every kind, taken directly from GoogleLiveTrackingClient.
        return GoogleLiveTrackingClient.g();
    }

    // Rethrows checked exceptions from invoke without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
