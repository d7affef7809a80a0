/*
 * Bundles the SQL database, database config, storage and logger passed to the constructor, plus a
 * background executor looked up under the name "ApmExperiments". Every field is final and set once
 * in the constructor. The executor lookup is checked for null before it is assigned.
 */
package app.apm;

import analytics.AppUtils;

import app.executor.BackgroundExecutor;
import app.executor.ResultExecutor;
import app.storage.Storage;
import app.storage.StorageProvider;
import app.tracing.Logger2;

import database2.DatabaseConfig;

import instabug.core.SqlDatabase;

public final class ApmDependencies implements RouteRepository {

  public final SqlDatabase sessionProvider;
  public final DatabaseConfig config;
  public final Storage storage;
  public final Logger2 networkDispatcher;

  public final ResultExecutor experimentsExecutor;

  public ApmDependencies(SqlDatabase sessionProvider, DatabaseConfig config, StorageProvider storage, Logger2 networkDispatcher) {
    this.sessionProvider = sessionProvider;
    this.config = config;
    this.storage = storage;
    this.networkDispatcher = networkDispatcher;
    // The executor is fetched by name rather than passed in, so every instance built here asks
    // BackgroundExecutor for the "ApmExperiments" executor.
    ResultExecutor executor = BackgroundExecutor.getExecutor("ApmExperiments");
    AppUtils.requireNotNullWithMessage(executor, "getReturnableSingleThrea…imentsExecutorIdentifier)");
    experimentsExecutor = executor;
  }
}
