/*
 * Marker interface extending BaseView that adds no members of its own.
 */
package featurerequest;

import onboarding.data.BaseView;

public interface CommentListener extends BaseView {
}
