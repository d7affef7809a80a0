/*
 * Holds the identity and activation state of one screen and records when it was last activated.
 */
package app.diagnostics4;

import com.instabug.library.util.TimeUtils;

public final class ScreenInfo implements Screen {

    public final int screenId;
    public final String simpleName;
    public final String className;
    public final boolean visible;
    public boolean active;
    public long activeSinceNanos;

    public ScreenInfo(int id, String simpleName, String className) {
        screenId = id;
        this.simpleName = simpleName;
        this.className = className;
        // Always true, since nothing in this class can make the screen invisible.
        visible = true;
        // A value of -1 marks a screen that has never been activated.
        activeSinceNanos = -1L;
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public String getSimpleName() {
        return simpleName;
    }

    @Override
    public int getId() {
        return screenId;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void activate() {
        // Each activation overwrites the timestamp, so getActiveSince gives the most recent
        // activation rather than the first.
        activeSinceNanos = TimeUtils.nanoTime();
        active = true;
    }

    @Override
    public void deactivate() {
        // The timestamp from the last activation is left unchanged.
        active = false;
    }

    @Override
    public long getActiveSince() {
        return activeSinceNanos;
    }
}
