package actions;

/**
 * A callback with no argument and no result, run once by the coroutine that is handed it
 * (app.firstname.InvokeCallbackCoroutine).
 */
public interface Callback {
    void run();
}
