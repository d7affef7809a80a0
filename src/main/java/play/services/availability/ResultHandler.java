/*
 * Callback that reports either an integer error code or successful completion.
 */
package play.services.availability;

public interface ResultHandler {

    void onError(int errorCode);

    void onComplete();
}
