/*
 * View contract for the new-feature form; it declares nothing beyond BaseView.
 */
package featurerequest.ui;

import mvp.BaseView;

public interface FeatureRequestContract extends BaseView {
}
