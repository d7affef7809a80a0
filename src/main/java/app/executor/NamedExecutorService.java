/*
 * Marks an ExecutorService type and adds no members of its own.
 */
package app.executor;

import java.util.concurrent.ExecutorService;

public interface NamedExecutorService extends ExecutorService {
}
