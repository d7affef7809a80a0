/*
 * State error that SafeRunnable reports with its disabled warning.
 */
package app.task2;

public final class FatalStateException extends BaseStateException {
    public FatalStateException(String s) {
        super(s);
    }
}
