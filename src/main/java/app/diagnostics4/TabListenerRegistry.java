/*
 * Finds TabLayout views inside a fragment's view tree and attaches a selection logger to each one.
 * The layout and logger pairs are remembered per screen name so they can be detached later. Both
 * are stored through WeakPair, so the registry does not keep views alive. A layout already
 * registered under any screen name is not registered again.
 */
package app.diagnostics4;

import android.view.View;
import android.view.ViewGroup;

import app.repro.TabSelectLogger;
import app.ui.util.WeakPair;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class TabListenerRegistry {

    public final HashMap _listenersByScreen = new HashMap();

    /**
     * Searches depth-first in child order. A root that is itself a TabLayout is returned alone
     * without looking inside it, a TabLayout child is collected without descending into it, and a
     * root that is neither a TabLayout nor a ViewGroup gives null. Example: a FrameLayout holding
     * a LinearLayout whose second child is a TabLayout yields a one-element list containing that
     * TabLayout.
     */
    public static ArrayList findTabLayouts(View rootView) {
        ArrayList tabLayouts = new ArrayList();
        if (rootView instanceof TabLayout) {
            tabLayouts.add(rootView);
            return tabLayouts;
        } else {
            if (rootView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) rootView;
                int i = 0;
                int count = group.getChildCount();
                while (i < count) {
                    View child = group.getChildAt(i);
                    if (child instanceof TabLayout) {
                        tabLayouts.add(child);
                    } else if (child instanceof ViewGroup) {
                        ArrayList nested = findTabLayouts(child);
                        if (nested != null) {
                            tabLayouts.addAll(nested);
                        }
                    }
                    i++;
                }
                return tabLayouts;
            }
            return null;
        }
    }

    /**
     * Detaches only those listeners whose layout and listener are both still reachable. The pairs
     * are removed from the map afterwards.
     */
    public final void removeListeners(String screenName) {
        List entries = (List) _listenersByScreen.get(screenName);
        if (entries != null && entries.size() > 0) {
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                WeakPair pair = (WeakPair) iterator.next();
                if (pair.first != null && pair.second != null) {
                    TabLayout tabLayout = (TabLayout) ((WeakReference) pair.first).get();
                    TabSelectLogger listener = (TabSelectLogger) ((WeakReference) pair.second).get();
                    if (tabLayout != null && listener != null) {
                        tabLayout.removeOnTabSelectedListener(listener);
                    }
                }
            }
            // The whole entry is dropped, including pairs whose layout or listener was already
            // collected.
            _listenersByScreen.remove(screenName);
        }
    }

    public final void addListeners(String screenName, ArrayList tabLayouts) {
        OUTER:
        for (Object obj : tabLayouts) {
            TabLayout tabLayout = (TabLayout) obj;
            HashMap registry = _listenersByScreen;
            
            // Every stored list is scanned, so a layout already registered under another screen
            // name is skipped as well.
            for (Object list : registry.values()) {
                Iterator it2 = ((List) list).iterator();
                while (it2.hasNext()) {
                    TabLayout existing = (TabLayout) ((WeakReference)((WeakPair)it2.next()).first).get();
                    if (existing != null && existing.equals(tabLayout)) {
                        continue OUTER; // tab layout already added
                    }
                }
            }
            
            // The logger gets the part of the name after its last dot, so a.b.HomeFragment gives
            // HomeFragment. A name without a dot is used whole, because lastIndexOf returns -1 and
            // substring then starts at 0.
            int lastDot = screenName.lastIndexOf('.');
            String simpleName = screenName.substring(lastDot + 1);
            TabSelectLogger logger = new TabSelectLogger(simpleName);
            tabLayout.addOnTabSelectedListener(logger);
            // The first registration for a name creates its list, and later registrations append
            // to it.
            List existing = (List) registry.get(screenName);
            if (existing == null) {
                ArrayList pairs = new ArrayList();
                pairs.add(new WeakPair(tabLayout, logger));
                registry.put(screenName, pairs);
            } else {
                existing.add(new WeakPair(tabLayout, logger));
            }
        }
    }
}
