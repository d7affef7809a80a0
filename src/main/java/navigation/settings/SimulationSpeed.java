package navigation.settings;

/** How many recorded fixes a simulated playback advances per tick. */
public enum SimulationSpeed {
    NORMAL(1);

    public final int speed;

    SimulationSpeed(int speed) {
        this.speed = speed;
    }
}
