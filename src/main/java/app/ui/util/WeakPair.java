package app.ui.util;

import android.util.Pair;

import com.google.android.material.tabs.TabLayout;

import app.repro.TabSelectLogger;

import java.lang.ref.WeakReference;

/**
 * Pair of weak references to a TabLayout and a TabSelectLogger.
 */
public final class WeakPair extends Pair {
    /**
     * Both values are held by weak reference, so the pair does not keep the tab layout or the
     * logger alive.
     */
    public WeakPair(TabLayout tabSnapshot, TabSelectLogger listener) {
        super(new WeakReference<>(tabSnapshot), new WeakReference<>(listener));
    }
}
