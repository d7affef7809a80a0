package app.diagnostics4;

/**
 * Contract for a tracked screen: its id, names, visibility, active flag and activation time.
 */
public interface Screen {

    public String getClassName();

    public String getSimpleName();

    public long getActiveSince();

    public int getId();

    public boolean isVisible();

    public boolean isActive();

    public void activate();

    public void deactivate();
}
