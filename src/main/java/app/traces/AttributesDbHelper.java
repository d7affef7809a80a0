/*
 * Wraps one default-factory repository; CustomTraceStore reads trace attributes through it.
 */
package app.traces;

import app.storage.RepositoryFactory;

public final class AttributesDbHelper {

  public final RepositoryFactory database;

  public AttributesDbHelper() {
    database = RepositoryFactory.defaultFactory.create();
  }
}
