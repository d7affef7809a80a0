/*
 * Captures the current experiments into a timestamped snapshot and inserts it into the session
 * experiment table, but only while the configuration's enabled flag is on. run reads that flag and
 * a size limit from ConfigProvider, refreshes and trims the experiment list, then hands the insert
 * to the database executor and reports any failure. When the flag is off, no snapshot is built,
 * nothing is written and only a debug message is logged.
 */
package app.session3;


import app.config.ConfigProvider;

import app.executor.BackgroundExecutor;

import app.formatting.ContentValuesBuilder;

import app.formatting.Database;

import app.hiking.ui.CallKitHelper;

import app.logging.ViewUtils;

import app.session2.SessionDatabaseProvider;

import apm.network.ApmNetworkLogStore;

import sessionstore.SessionStoreHolder;

import kotlin.Result;

import kotlin.Unit;


import kotlin.collections.CollectionsKt;

import experiments.ExperimentsRepository;

import sessionmodel.ExperimentSnapshot;

import experimentrefresh.ExperimentsRefresher;

import reporting.ComposerHelpers;

import java.util.List;

public final class ExperimentsSaveTask implements Runnable {

    /**
     * Passed through unchanged as the timestamp of the ExperimentSnapshot built in run.
     */
    public final long timestamp;

    public ExperimentsSaveTask(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object unit;
        int droppedCount;
        SessionDatabaseProvider sessionDatabaseProvider = SessionDatabaseProvider.INSTANCE;
        ConfigProvider configProvider = ConfigProvider.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configProvider, "configurations");
        ExperimentSnapshot experimentSnapshot = null;
        // When the flag is off, clearing configProvider skips the whole capture block below, which
        // leaves experimentSnapshot null and leads to the debug message at the end.
        if (!((Boolean) ConfigProvider.enabledProperty.getValue(configProvider, ConfigProvider.properties[6])).booleanValue()) {
            configProvider = null;
        }
        if (configProvider != null) {
            // Upper bound on how many experiments are stored. It must not be negative, because the
            // takeLast call below rejects a negative count and this step is outside any try block.
            int intValue = ((Number) ConfigProvider.countProperty.getValue(configProvider, ConfigProvider.properties[7])).intValue();
            ExperimentsRefresher.refresh();
            List list = ExperimentsRepository.getExperiments();
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            // Keep at most the configured number of experiments and count the rest
            boolean exceedsLimit = list.size() > intValue;
            // takeLast keeps the tail of the list. With 12 experiments and a limit of 10 it keeps
            // items 3 to 12 and droppedCount becomes 2. A limit of 0 keeps nothing and counts
            // every item as dropped.
            List keptExperiments = exceedsLimit ? CollectionsKt.takeLast(list, intValue) : list;
            if (exceedsLimit) {
                droppedCount = list.size() - intValue;
            } else {
                droppedCount = 0;
            }
            experimentSnapshot = new ExperimentSnapshot(this.timestamp, keptExperiments, droppedCount);
        }
        if (experimentSnapshot != null) {
            SessionStoreHolder sessionStoreHolder = (SessionStoreHolder) SessionRegistry.storeLazy.getValue();
            sessionStoreHolder.getClass();
            Database database = (Database) SessionStoreHolder.databaseLazy.getValue();
            Object result;
            try {
                ContentValuesBuilder contentValues = CallKitHelper.toContentValues(experimentSnapshot);
                database.getClass();
                // The insert runs on the named executor and yields the new row id. A null id
                // becomes -1 rather than an error, so only a thrown exception reaches the report
                // below.
                Long rowId = (Long) BackgroundExecutor.getExecutor("IBG-db-executor").execute(new ApmNetworkLogStore(database, "session_experiment_table", null, contentValues, 14));
                if (rowId != null) {
                    result = rowId;
                } else {
                    result = -1L;
                }
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                ComposerHelpers.reportError("something went wrong while inserting experiments", error, 0, error, "IBG-Core");
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit stays null only when no snapshot was built, which means the enabled flag was off. A
        // failed insert still sets unit and is reported above instead.
        if (unit == null) {
            SessionRegistry sessionRegistry = SessionRegistry.INSTANCE;
            ViewUtils.logDebug("IBG-Core", "experiments weren't saved as Experiments seems to be disabled for your Instabug company account. Please contact support for more information.");
        }
    }
}
