/*
 * Contract for the add-comment screen's view; it adds no members to BaseView.
 */
package app.featurerequest.comments;

import mvp.BaseView;

public interface CommentsView extends BaseView {


}
