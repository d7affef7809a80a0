/*
 * View contract for the bug report, exposing its context, description and title.
 */
package app.bugreport;

import android.content.Context;

import base.BaseView;

public interface BugReportView extends BaseView {

    Context getContext();

    String getDescription();

    String getTitle();
}
