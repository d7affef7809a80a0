/*
 * Wraps one default-factory repository; CustomTraceStore reads and writes trace rows through it.
 */
package app.traces;

import app.storage.RepositoryFactory;

public final class TracesDbHelper {

  public final RepositoryFactory database;

  public TracesDbHelper() {
    database = RepositoryFactory.defaultFactory.create();
  }
}
