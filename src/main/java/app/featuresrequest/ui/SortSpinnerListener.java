/*
 * Reacts to a sort choice by recording it in the adapter, the fragment and preferences, then
 * reloading every list in the fragment from the top.
 */
package app.featuresrequest.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.helpers2.PreferenceStore;

import java.util.ArrayList;

import requestlist.DifficultyLevelDto;
import requestlist.RequestsListPresenter;

import listing.ListEntry;

import presenters.AnnouncementBase;

public final class SortSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final FeatureRequestsFragment fragment;
    public final SortOptionsAdapter adapter;

    public SortSpinnerListener(FeatureRequestsFragment featureRequestsFragment, SortOptionsAdapter sortOptionsAdapter) {
        this.fragment = featureRequestsFragment;
        this.adapter = sortOptionsAdapter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Keeps the drop-down radio state in step with the chosen position.
        adapter.selectedIndex = position;
        // Position 0 is the default sort; any other index sets defaultSort to false.
        fragment.defaultSort = Boolean.valueOf(position == 0);
        if (PreferenceStore.getFeatureRequestsPrefs() != null) {
            PreferenceStore instance = PreferenceStore.getFeatureRequestsPrefs();
            SharedPreferences.Editor editor = instance.editor;
            if (editor != null) {
                // The index is saved under last_sort_by_action only when both the prefs store and
                // its editor exist; otherwise the choice is not persisted.
                editor.putInt("last_sort_by_action", position);
                instance.editor.apply();
            }
        }
        fragment.defaultSort.booleanValue();
        // Each entry must be a DifficultyLevelDto, and a non-null presenter must be a
        // RequestsListPresenter, or the casts throw. Lists scroll to the top before their data is
        // refetched and refreshed.
        for (ListEntry listEntry : (ArrayList<ListEntry>) fragment.entries) {
            DifficultyLevelDto difficultyLevelDto = (DifficultyLevelDto) listEntry;
            ListView listView = difficultyLevelDto.listView;
            if (listView != null) {
                listView.smoothScrollToPosition(0);
            }
            difficultyLevelDto.fetchData();
            AnnouncementBase listPresenter = difficultyLevelDto.presenter;
            if (listPresenter != null) {
                ((RequestsListPresenter) listPresenter).refreshList();
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
