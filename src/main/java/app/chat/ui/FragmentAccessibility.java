/*
 * Reacts to every back stack change of the chat activity's fragment manager by collecting the
 * fragments that currently have a view and treating the last of them as the top one. That fragment
 * stays exposed to accessibility services and gets focus, while every earlier one is hidden from
 * them.
 */
package app.chat.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.chat.ui.ChatActivity;

import compat.ViewAccessibility;
import compat.ViewRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class FragmentAccessibility implements FragmentManager.OnBackStackChangedListener {

    public final ChatActivity activity;


    public FragmentAccessibility(ChatActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onBackStackChanged() {
        final List fragments = activity
                .getSupportFragmentManager().getFragments();
        // Fragments without a view are dropped first, so the last index below points at the last
        // fragment that actually has a view, not at a detached one.
        final ArrayList availableFragments = new ArrayList();
        for (final Fragment fragment : (List<Fragment>) fragments) {
            final View view = fragment.getView();
            if (view != null) {
                availableFragments.add(fragment);
            }
        }

        for (int i = 0; i < availableFragments.size(); i++) {
            final View view = ((Fragment) availableFragments.get(i)).getView();
            if (view != null) {
                // The fragment manager's list order decides the top: with three fragments that
                // have views, indices 0 and 1 are hidden and index 2 stays exposed.
                if (i == availableFragments.size() - 1) {
                    // The top fragment stays important for accessibility.
                    final WeakHashMap registry = ViewRegistry.views;
                    ViewAccessibility.setImportantForAccessibility(view, 1);

                    // Moves accessibility focus to the top fragment.
                    view.sendAccessibilityEvent(32768);

                } else {
                    // The fragments below are hidden from accessibility services.
                    final WeakHashMap registry = ViewRegistry.views;
                    ViewAccessibility.setImportantForAccessibility(view, 4);
                }
            }
        }
    }
}
