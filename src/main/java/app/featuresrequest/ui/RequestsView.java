/*
 * Declares the view contract for the requests screen without adding members to BaseView.
 */
package app.featuresrequest.ui;

import base.BaseView;

public interface RequestsView extends BaseView {
}
