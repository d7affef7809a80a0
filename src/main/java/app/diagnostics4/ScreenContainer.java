/*
 * Contract for a node that stores, looks up and removes child screens by id.
 */
package app.diagnostics4;

import java.util.List;

public interface ScreenContainer {

    List getChildren();

    Screen getChild(int screenId);

    void addChild(ContainerScreen screen);

    void removeChild(int screenId);
}
