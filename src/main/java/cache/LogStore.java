/*
 * Defines storage for network log records: inserting, deleting, clearing, loading by a time bound,
 * and lifecycle controls.
 */
package cache;

import app.apm3.NetworkLogData;

import java.util.Map;

public interface LogStore {
    Map loadLogs(long maxTime);

    void flush();

    void deleteEntry(NetworkLogData data);

    void clearAll();

    long insertEntry(NetworkLogData data);

    void start();

    void stop();

    void pause();

    void resume();
}
