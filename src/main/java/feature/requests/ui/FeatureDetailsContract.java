/*
 * Marks the details-screen view that FeaturePresenter holds and FeatureDetailsFragment implements.
 */
package feature.requests.ui;

import mvp.BaseView;

public interface FeatureDetailsContract extends BaseView {
}
