/*
 * Task that uploads the app's log files for the current user when every precondition holds. It
 * first stores the user's uuid and email on the shared RemoteConfigUpdater. It then needs a
 * context, a rate-limit value, a matching email or uuid, a sync config and an elapsed sync
 * interval before it goes on. Next it wires a singleton SyncExecutor into the updater, hashes
 * whichever identifier matches and hands the log directory's files to the updater's debouncer. A
 * native link error anywhere in this path disables the SDK asynchronously.
 */
package instabug.core;

import android.content.Context;
import android.util.Pair;

import app.apm2.LogUploadHelper;
import app.config3.RemoteConfigUpdater;
import app.config3.SyncExecutor;
import app.di.factories.StorageFactory;
import app.logging.ViewUtils;
import app.model.SyncConfig;
import app.prefs.PrefsReader;
import app.provider.SyncConfigProvider;
import app.runnables.LoggingRunnable;
import app.settings.ConfigProvider;
import app.shared.utils.Storage;
import app.task.Task2;
import app.transform.ColumnMigrationRq;
import app.ui.util.CoreUtilsKt;
import app.user.UserManager;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TaskDebouncer;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class LogSyncTask implements Task2 {
    /**
     * Supplies the context, and the task does nothing while that context is null.
     */
    public final DataStoreImpl core;

    public LogSyncTask(DataStoreImpl core) {
        this.core = core;
    }

    @Override
    public final void run() {
        DataStoreImpl core = this.core;
        RemoteConfigUpdater syncManager;
        // Creates the process-wide updater lazily under the class lock, so concurrent tasks share
        // one instance.
        synchronized (RemoteConfigUpdater.class) {
            if (RemoteConfigUpdater.instance == null) {
                RemoteConfigUpdater.instance = new RemoteConfigUpdater(0);
            }
            syncManager = RemoteConfigUpdater.instance;
        }
        String uuidForSyncing = UserManager.getUuid();
        String emailForSyncing = UserManager.getEmail();
        // The identifiers are stored before the context check, so they are refreshed even when the
        // sync is skipped.
        syncManager.viewRefs = uuidForSyncing;
        syncManager.email = emailForSyncing;
        if (core.getContext() == null) {
            return;
        }
        // Without a rate-limit value the sync is skipped; the same value is later passed to the
        // logging runnable.
        if (ConfigProvider.getInstance().rateLimits == null) {
            return;
        }
        Context context = core.getContext();
        String rateLimits = ConfigProvider.getInstance().rateLimits;
        try {
            // Continues when either the email or the uuid matches, and stops only when both fail.
            if (!syncManager.hasMatchingEmail()) {
                if (!syncManager.hasMatchingUuid()) {
                    return;
                }
            }
            SyncConfig syncConfig = ((SyncConfigProvider) syncManager.dependencies).config;
            if (syncConfig != null) {
                long interval = syncConfig.syncInterval;
                long currentTimeInMillis = System.currentTimeMillis();
                PrefsReader prefReader = StorageFactory.getPreferences(context, "instabug");
                // A missing preferences store yields 0. With an interval of 3600 s, that is
                // 3,600,000 ms, and the current epoch time minus 0 far exceeds it, so the first
                // sync is never delayed.
                long lastSyncTime = prefReader != null ? prefReader.getLong((String) syncManager.cacheKey, 0L) : 0L;
                // Sync only once the configured interval has passed since the last sync.
                if (currentTimeInMillis - lastSyncTime > TimeUnit.SECONDS.toMillis(interval)) {
                    // A new NetworkManager and upload helper are built on every pass, but they are
                    // stored only when the executor singleton does not exist yet.
                    NetworkManager manager = new NetworkManager();
                    LogUploadHelper uploadHelper = new LogUploadHelper(23);
                    SyncExecutor syncExecutor;
                    synchronized (SyncExecutor.class) {
                        if (SyncExecutor.instance == null) {
                            SyncExecutor executor = new SyncExecutor();
                            executor.networkManager = manager;
                            executor.configUpdater = syncManager;
                            executor.uploadHelper = uploadHelper;
                            SyncExecutor.instance = executor;
                        }
                        syncExecutor = SyncExecutor.instance;
                    }
                    syncManager.executor = syncExecutor;
                    String email = (String) syncManager.email;
                    String guid = (String) syncManager.viewRefs;
                    // Stays a pair of empty strings when neither identifier is both present and
                    // matching.
                    Pair pair = new Pair("", "");

                    // Email takes precedence over uuid, and the chosen identifier feeds both hash
                    // methods: a matching email e gives the pair (hashEmailForSyncing(e),
                    // hashUuidForSyncing(e)).
                    if (email != null && syncManager.hasMatchingEmail()) {
                        pair = new Pair(syncManager.hashEmailForSyncing(email), syncManager.hashUuidForSyncing(email));
                    } else if (guid != null && syncManager.hasMatchingUuid()) {
                        pair = new Pair(syncManager.hashEmailForSyncing(guid), syncManager.hashUuidForSyncing(guid));
                    }
                    String sdkEmail = (String) pair.first;
                    String sdkUuid = (String) pair.second;
                    File logsDirectory = Storage.getLogsDirectory(context);
                    // A missing directory or a null listing ends the task without any upload.
                    if (logsDirectory.exists()) {
                        File[] logs = logsDirectory.listFiles();
                        if (logs != null) {
                            if ((SyncExecutor) syncManager.executor != null) {
                                // The upload is handed to the updater's debouncer instead of
                                // running here, with the files, the hashed uuid and email in that
                                // order, and the rate limits.
                                TaskDebouncer debouncer = (TaskDebouncer) syncManager.helper;
                                debouncer.debounce(new LoggingRunnable(syncManager, logs, sdkUuid, sdkEmail, rateLimits, 2));
                            }
                        }
                    }
                }
            }
        } catch (UnsatisfiedLinkError e) {
            // Only UnsatisfiedLinkError is caught, which is raised when native code fails to link;
            // other exceptions propagate out of run.
            ViewUtils.logError("IBG-Core", "Error while syncing logs");
            // The disable call is queued under the SdkCore class lock and runs asynchronously.
            synchronized (SdkCore.class) {
                CoreUtilsKt.executeApiCallAsync(new ColumnMigrationRq(9), "Instabug.disable");
            }
        }
    }
}
