/*
 * Frees a media player as soon as its playback completes.
 */
package survey;

import android.media.MediaPlayer;

public final class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer mediaPlayer;

    public ReleaseOnCompletionListener(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Releases the player given at construction, not the callback argument. A released player
        // cannot be started again.
        this.mediaPlayer.release();
    }
}
