/*
 * Interface that adds nothing to the raw, untyped Callable.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
