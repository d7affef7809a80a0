/*
 * Logs every tab selection as a TAB_SELECT entry through StorageFactory; unselect and reselect
 * events are ignored.
 */
package app.repro;

import app.di.factories.StorageFactory;
import tabs.TabEntry;
import tabs.TabSelectionListener;

public final class TabSelectLogger implements TabSelectionListener {

    public final String tabLabel;

    public TabSelectLogger(String str) {
        tabLabel = str;
    }

    @Override
    public void onTabSelected(TabEntry tab) {
        StringBuilder tabAction = new StringBuilder();
        tabAction.append(tabLabel + " - ");
        tabAction.append(tab.getClass().getSimpleName() + " #");
        // Positions are shown 1-based: label Main at position 2 gives "Main - TabEntry #3" when
        // the tab's runtime class is TabEntry.
        tabAction.append(tab.position + 1);

        StorageFactory.getInstance().log("TAB_SELECT", tabAction.toString(), TabEntry.class.getName());
    }

    @Override
    public void onTabUnselected(TabEntry tab) {

    }

    @Override
    public void onTabReselected() {

    }
}
