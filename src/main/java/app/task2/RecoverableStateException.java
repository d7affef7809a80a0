/*
 * State error that SafeRunnable reports with its not-built warning.
 */
package app.task2;

public final class RecoverableStateException extends BaseStateException {
    public RecoverableStateException(String s) {
        super(s);
    }
}
