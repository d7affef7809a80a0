package exceptions;

/**
 * A {@link StacklessException} without stack trace information. The shared {@link #INSTANCE} can be reused.
 */
public final class NoStackException extends StacklessException {
    public static final NoStackException INSTANCE = new NoStackException();

    static {
        // Set once at class load; fillInStackTrace never records frames, so this shared trace
        // stays empty.
        INSTANCE.setStackTrace(EMPTY_STACK_TRACE);
    }
}
