/*
 * A single IoFunction whose invoke behaviour is chosen by the kind that each constructor sets.
 * Kind 1 writes one screenshot bitmap, compressed, into a session's screenshots folder and returns
 * the file's byte length. Kind 2 runs two IoFunction stages over a list of SessionDirectory
 * objects and returns their session ids. Kind 3 turns a list of session ids into directories under
 * a base File and passes them to a nested NorlaVoOperation. Kind 0 holds a config and a metadata
 * store for markSessionsForSync, which moves OFFLINE sessions to READY_FOR_SYNC.
 */
package session.storage;

import android.graphics.Bitmap;
import android.net.Uri;

import app.collections.CollectionUtils;
import app.compression.BitmapCompressor;
import app.lang.ErrorResult;
import kotlin.ResultKt;
import kotlin.Unit;
import app.prefs.PreferenceProperty;
import app.reflect.KProperty;
import app.norlavo.settings.ConfigurationSource;
import app.norlavo.settings.ConfigurationsBuilder;
import app.norlavo.settings.NorlaVoConfig;
import app.transform.ColumnMigrationRq;
import app.ui.util.CoreUtilsKt;
import com.instabug.library.util.TimeUtils;
import events.ScreenshotEvent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public final class NorlaVoOperation implements IoFunction {

    /**
     * Second collaborator, by kind: metadata store (0), BitmapCompressor (1), second stage (2), or
     * the operation run on the built directories (3).
     */
    public final Object delegate;
    /**
     * First collaborator, by kind: configurations (0), the ScreenshotEvent (1), first stage (2),
     * or the list of session ids (3).
     */
    public final Object input;
    // Selects which operation invoke performs
    public int kind;

    /**
     * Kind 3: invoke takes the base directory File, builds base/id for each id, and returns the
     * delegate's result cast to List.
     */
    public NorlaVoOperation(ArrayList sessionIds, NorlaVoOperation operation) {
        this.kind = 3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
        this.input = sessionIds;
        this.delegate = operation;
    }

    /**
     * Kind 0: markSessionsForSync casts configurations to NorlaVoConfig and metadataHandler to
     * SessionMetadataStore.
     */
    public NorlaVoOperation(ConfigurationsBuilder configurations, SessionMetadataStore metadataHandler) {
        this.kind = 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurations, "configurations");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metadataHandler, "metadataHandler");
        this.input = configurations;
        this.delegate = metadataHandler;
        return;
    }


    /**
     * Kind 1: invoke receives the SessionDirectory that the screenshot is written into.
     */
    public NorlaVoOperation(ScreenshotEvent screenshot, BitmapCompressor compressor) {
        this.kind = 1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenshot, "screenshot");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compressor, "compressor");
        this.input = screenshot;
        this.delegate = compressor;
    }

    /**
     * Kind 2: invoke receives a List of SessionDirectory objects and runs both stages over it.
     */
    public NorlaVoOperation(IoFunction compressor, IoFunction screenshotZipper) {
        this.kind = 2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compressor, "compressor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenshotZipper, "screenshotZipper");
        this.input = compressor;
        this.delegate = screenshotZipper;
    }


    /**
     * Kind 2 pipeline with the shared retryPolicy as the first stage and a ColumnMigrationRq as
     * the second.
     */
    public NorlaVoOperation() {
        this(NorlaVoFileUtils.retryPolicy, new ColumnMigrationRq(25));
    }

    /**
     * Promotes every OFFLINE session to READY_FOR_SYNC when the gate below allows it. The decision
     * depends on the stored dependOnSessionV3 flag, the argument, and the time elapsed since
     * lastSyncTime.
     */
    public final void markSessionsForSync(boolean dependOnSessionV3) {

        NorlaVoConfig config = (NorlaVoConfig) (ConfigurationSource) input;

        PreferenceProperty dependSessionPref = config.dependOnSessionV3;
        KProperty dependSessionProp = NorlaVoConfig.PROPERTIES[15];
        boolean dependOnSession = (Boolean) dependSessionPref.getValue(config, dependSessionProp);

        // Leaving this block by break or by falling off its end promotes sessions; a return skips
        // promotion. With the stored flag true, a true argument promotes at once with no interval
        // check. With the flag false, only a false argument reaches the interval check.
        runSyncBranch:
        {
            if (dependOnSession) {
                if (!dependOnSessionV3) return;
                break runSyncBranch;
            }
            if (dependOnSessionV3) return;

            // Otherwise offline sessions are released only once the configured sync interval has elapsed
            config.getClass();

            // lastSyncTime
            PreferenceProperty lastSyncTimePref = config.lastSyncTime;
            KProperty lastSyncTimeProp = NorlaVoConfig.PROPERTIES[14];
            long lastSyncTime = ((Number) lastSyncTimePref.getValue(config, lastSyncTimeProp)).longValue();
            // A zero lastSyncTime is replaced with the current time, so on that call the elapsed
            // time is about zero and nothing is promoted unless the interval is zero or negative.
            if (lastSyncTime == 0) {
                long currentTimeMs = TimeUtils.currentTimeMillis();
                lastSyncTimePref.setValue(config, lastSyncTimeProp, currentTimeMs);
            }

            long currentTimeMs2 = TimeUtils.currentTimeMillis();

            // Re-read so that a value seeded just above is used. Apart from that seeding, this
            // method does not write lastSyncTime.
            lastSyncTime = ((Number) lastSyncTimePref.getValue(config, lastSyncTimeProp)).longValue();
            long backgroundSyncInterval = currentTimeMs2 - lastSyncTime;
            long backgroundSyncIntervalMs = 60000L;

            PreferenceProperty syncIntervalPref = config.srSyncInterval;
            KProperty syncIntervalProp = NorlaVoConfig.PROPERTIES[1];
            int intervalMinutes = ((Number) syncIntervalPref.getValue(config, syncIntervalProp)).intValue();

            // The interval is treated as minutes: 360 gives 21,600,000 ms, so sessions are
            // released once now minus lastSyncTime reaches that amount.
            long intervalDurationMs = backgroundSyncIntervalMs * (long) intervalMinutes;

            boolean isMinuteDurationAlreadyElapsed = intervalDurationMs <= backgroundSyncInterval;
            if (!isMinuteDurationAlreadyElapsed) return;
        }

        SessionMetadataStore sessionMetadataStore = (SessionMetadataStore) delegate;
        // Each session is updated by uuid in its own call; updateSessionStatus logs its own
        // failures, so one failed update does not stop the loop.
        Iterator offlineSessions = sessionMetadataStore.getSessionsByStatus("OFFLINE").iterator();
        while (offlineSessions.hasNext()) {

            Object sessionMetadata = offlineSessions.next();
            String sessionUUID = ((SessionMetadata) sessionMetadata).uuid;
            String statusKey = "READY_FOR_SYNC";
            sessionMetadataStore.updateSessionStatus(sessionUUID, statusKey);
        }
    }


    @Override
    public final Object invoke(Object params) throws IOException, JSONException {

        Object operationResult;
        // Kinds 0 and 3 both go to the default branch.
        switch (kind) {
            case 1:
                // screenshot file transaction
                SessionDirectory sessionDirectory = (SessionDirectory) params;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionDirectory, "input");

                // create local screenshot directory
                File sessionDir = sessionDirectory.getSessionDirectory();
                // Target path is sessionDir/screenshots/screenshotIdentifier.
                File file = new File(new SessionFile(sessionDir, "screenshots"), ((ScreenshotEvent) input).screenshotIdentifier);
                File parentDir = file.getParentFile();
                // The exists() check avoids the logged failure that createDirectory reports when
                // mkdirs finds an existing folder.
                if (parentDir != null) {
                    File resultDir = parentDir.exists() ? parentDir : null;
                    if (resultDir == null) {
                        NorlaVoFileUtils.createDirectory(parentDir);
                    }
                }


                Uri uri = Uri.fromFile(file);


                // Opening the stream creates or truncates the file before any compression happens.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                BufferedOutputStream outputStream = new BufferedOutputStream(fileOutputStream);
                try {
                    // compress image


                    ScreenshotEvent screenshot = (ScreenshotEvent) input;
                    Bitmap bitmap = screenshot.bitmap;
                    // A null bitmap writes nothing, so an empty file remains and its length of 0
                    // is reported.
                    if (bitmap != null) {
                        operationResult = null;
                        // Compressor errors are captured rather than thrown, so the stream still
                        // closes normally and a size is still returned.
                        try {
                            ((BitmapCompressor) delegate).compress(bitmap, outputStream);
                            operationResult = Unit.INSTANCE;
                        } catch (Throwable operationError) {
                            operationResult = kotlin.ResultKt.createFailure(operationError);
                        }
                        // Deleting the partial file makes the later exists() check false, so a
                        // failed compression reports 0 bytes.
                        if (ResultKt.exceptionOrNull(operationResult) != null) {
                            NorlaVoFileUtils.deleteFile(file);
                        }
                        Unit result = (Unit) (operationResult instanceof ErrorResult ? null : operationResult);
                    }
                } catch (Throwable compressedImageFileCompletedTask) {
                    try {
                        throw compressedImageFileCompletedTask;
                    } finally {
                        CoreUtilsKt.closeWithSuppressed(outputStream, compressedImageFileCompletedTask);
                    }
                }
                // On the normal path the stream is closed before the size is read, and the event's
                // bitmap reference is then cleared.
                CoreUtilsKt.closeWithSuppressed(outputStream, null);
                ((ScreenshotEvent) input).bitmap = null;

                String path = uri != null ? uri.getPath() : null;


                operationResult = null;
                if (file.exists()) {
                    operationResult = file;
                }
                File compressedImageFileResultFile = (File) operationResult;
                // Returns the byte length as a boxed Long, or 0 when no file exists.
                // ScreenshotStorer adds this value to its screenshot byte counter.
                long bytes = compressedImageFileResultFile == null ? 0L : compressedImageFileResultFile.length();
                operationResult = bytes;


                break;

            case 2:
                // params must be a List of SessionDirectory; any other element type fails at the
                // casts inside the loops.
                Iterable<SessionDirectory> paramIterable = (List) params;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paramIterable, "input");

                // Compress & archive screenshots

                for (Object screenshotDirObj : paramIterable) {
                    ((IoFunction) input).invoke((SessionDirectory) screenshotDirObj);
                }
                // The second stage starts only after the first has processed every directory. An
                // exception from either stage stops processing and propagates to the caller.
                for (Object screenshotDirObj : paramIterable) {
                    ((IoFunction) delegate).invoke((SessionDirectory) screenshotDirObj);
                }

                // Ids come back in input order, so directories a then b give [a, b].
                List<String> sessionIds = new ArrayList(CollectionUtils.sizeOrDefault(paramIterable, 10));
                for (Object screenshotDirObj : paramIterable) {
                    SessionDirectory screenshotDir = (SessionDirectory) screenshotDirObj;
                    sessionIds.add(screenshotDir.sessionId);
                }

                operationResult = sessionIds;

                break;
            default:
                // params is the base directory; every id in input becomes base/id before the list
                // is handed to the delegate.
                File baseDirectory = (File) params;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseDirectory, "input");
                Iterable sessionIdList = (List) input;
                ArrayList sessionDirectories = new ArrayList<>(CollectionUtils.sizeOrDefault(sessionIdList, 10));
                for (String replayDirId : (Iterable<String>) sessionIdList) {
                    sessionDirectories.add(new SessionDirectory(baseDirectory, replayDirId));
                }

                operationResult = (List) ((IoFunction) delegate).invoke(sessionDirectories);
                break;
        }

        return operationResult;
    }


}
