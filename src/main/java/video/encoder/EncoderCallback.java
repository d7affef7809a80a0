/*
 * Listener methods for reporting an encoder's start, byte progress and errors.
 */
package video.encoder;

public interface EncoderCallback {


    void onProgress(long bytes);

    void onError(Throwable error);



    void onStart();


}
