package sound;

/**
 * How loud the voice guidance speaks: the players' volume (0..1) for each sound mode.
 */
public enum SoundVolume {
    MUTE(0.0f),
    FULL(1.0f);

    public final float ttsVolume;

    SoundVolume(float ttsVolume) {
        this.ttsVolume = ttsVolume;
    }
}
