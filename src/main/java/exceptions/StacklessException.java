package exceptions;

/**
 * An abstract {@link Exception} that does not collect stack trace information.
 */
public abstract class StacklessException extends Exception {

    /**
     * True when running under Surefire tests.
     */
    public static final boolean IS_TESTING = System.getProperty("surefire.test.class.path") != null;
    /**
     * A constant, consistent empty stack trace array.
     *
     * @see #setStackTrace(StackTraceElement[])
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * Records no frames, so subclasses are cheap to create and throw; attach frames only through
     * setStackTrace.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

}
