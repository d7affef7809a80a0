package app.activity2;

/**
 * Base class of recorded activities: {@link RouteActivity} and
 * {@link SportActivity}.
 */
public abstract class Activity2 {

    /**
     * The shown subclasses return their own final fields.
     */
    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract float getSpeed();

    public abstract ActivityStatus getStatus();
}
