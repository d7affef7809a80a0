/*
 * Common parent of the two state errors that SafeRunnable tells apart; unchecked, since it extends
 * IllegalStateException.
 */
package app.task2;

public abstract class BaseStateException extends IllegalStateException {
    public BaseStateException(String s) {
        super(s);
    }
}
