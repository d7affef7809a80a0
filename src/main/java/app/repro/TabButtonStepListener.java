/*
 * Turns a tab selection or unselection into a reproduction step. describeTab builds a label for
 * the tab and writes it into the uuid of the SessionUuidUpdate held by detail.executor. It then
 * passes that object to the reporter's addStep for the session and removes this listener from
 * tabLayout.H. The label comes from the tab text, else its icon (handed to BackgroundExecutor),
 * else its view's content description, else the generic "a button".
 */
package app.repro;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.config3.RemoteConfigUpdater;
import app.config3.StepReporter;
import app.executor.BackgroundExecutor;
import app.session.SessionUuidUpdate;
import app.util3.AppHelpers;
import com.google.android.material.tabs.TabLayout;
import app.core.AttributeHolder;
import tabs.TabEntry;
import tabs.TabSelectionListener;

public final class TabButtonStepListener implements TabSelectionListener {
    public final RemoteConfigUpdater detail;
    public final TabLayout tabLayout;
    public final StepReporter reporter;
    public final ReproSession session;

    public TabButtonStepListener(RemoteConfigUpdater detail, TabLayout tabLayout, StepReporter bugReportController, ReproSession session) {
        this.detail = detail;
        this.tabLayout = tabLayout;
        this.reporter = bugReportController;
        this.session = session;
    }

    @Override
    public final void onTabSelected(TabEntry tab) {
        // Select and unselect take the same path through describeTab.
        describeTab(tab, this.tabLayout);
    }

    @Override
    public void onTabUnselected(TabEntry tab) {
        describeTab(tab, this.tabLayout);
    }

    @Override
    public void onTabReselected() {
        // ignore
    }

    public final void describeTab(TabEntry tab, TabLayout tabLayout) {
        ReproSession zoomableView = this.session;
        StepReporter bugReportController = this.reporter;
        RemoteConfigUpdater stepsDetectorListener = this.detail;
        if (tab != null) {
            if (!TextUtils.isEmpty(tab.text)) {
                String str = tab.text.toString();
                ((SessionUuidUpdate) stepsDetectorListener.executor).uuid = String.format("the button \"%s\"", str);
                bugReportController.addStep(zoomableView, (SessionUuidUpdate) stepsDetectorListener.executor);
            } else if (tab.icon != null && !AppHelpers.isViewIgnored(tabLayout)) {
                Drawable drawable = tab.icon;
                long startTimestamp = System.currentTimeMillis();
                AttributeHolder attributeHolder = new AttributeHolder(stepsDetectorListener, bugReportController, zoomableView, 15);
                if (drawable != null) {
                    // No step is added synchronously here. The drawable, the start time and an
                    // AttributeHolder wrapping the listener, reporter and session go to the
                    // background task.
                    BackgroundExecutor.execute(new com.batch.android.m0.u_2(startTimestamp, drawable, attributeHolder));
                }
            } else if (!TextUtils.isEmpty(tab.view == null ? null : tab.view.getContentDescription())) {
                View tabView = tab.view;
                CharSequence contentDescription;
                if (tabView == null) {
                    contentDescription = null;
                } else {
                    contentDescription = tabView.getContentDescription();
                }
                ((SessionUuidUpdate) stepsDetectorListener.executor).uuid = String.format("the button \"%s\"", contentDescription);
                bugReportController.addStep(zoomableView, (SessionUuidUpdate) stepsDetectorListener.executor);
            } else {
                ((SessionUuidUpdate) stepsDetectorListener.executor).uuid = "a button";
                bugReportController.addStep(zoomableView, (SessionUuidUpdate) stepsDetectorListener.executor);
            }
        } else {
            // A null tab still reports a step, reusing whatever uuid the shared SessionUuidUpdate
            // already holds.
            bugReportController.addStep(zoomableView, (SessionUuidUpdate) stepsDetectorListener.executor);
        }
        // Runs after every branch, including the icon branch, whose background work may still be
        // pending at this point.
        tabLayout.H.remove(this);
    }
}
