package navigation.settings;

/** The horizontal accuracy, in meters, given to simulated fixes. */
public enum AccuracySource {
    NORMAL(5f);

    public final float accuracy;

    AccuracySource(float accuracy) {
        this.accuracy = accuracy;
    }
}
