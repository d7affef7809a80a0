/*
 * Shows one feature request with its comments and a toolbar vote control. onCreate must run first:
 * it takes the feature from the arguments under key_feature and creates the FeaturePresenter,
 * without which initViews wires views but binds nothing. initViews finds the toolbar and body
 * views, attaches the comments adapter, binds the feature and starts a background load keyed by
 * its id. The add-comment click opens AddCommentFragment, and onDestroy refreshes the list adapter
 * when the vote changed.
 */
package feature.requests.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.batch.android.dispatch.s_2;

import com.instabug.featuresrequest.R;

import app.hiking.ui.CallKitHelper;

import app.featurerequest.comments.AddCommentFragment;

import app.helpers.AppHelpers;

import java.util.ArrayList;

import featurelist.AdapterHolder;

import featurelist.CommentsAdapter;

import fragments.BugReportController;
import fragments.ToolbarItem;

import adapters.CommentsListAdapter;

import app.ui.util.ThemeUtils;

import utility.DiagnosticLog;

import app.executor.BackgroundExecutor;

import models.FeatureRequest;

import tasks.TaskRunner;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class FeatureDetailsFragment extends BugReportController implements FeatureDetailsContract {
    public static final int defaultIndex = 0;
    /**
     * This is read only in onDestroy, where it is cast to CommentsAdapter, so anything stored here
     * must be one.
     */
    public AdapterHolder adapterHolder;
    public LinearLayout addCommentLayout;
    /**
     * Shared with the CommentsListAdapter built in initViews, so the adapter shows whatever this
     * list holds.
     */
    public ArrayList comments = new ArrayList();
    public CommentsListAdapter commentsAdapter;
    public ListView commentsList;
    public TextView commentCountView;
    public TextView dateView;
    public TextView descriptionView;
    public boolean descriptionExpanded = false;
    public FeatureRequest feature;
    public LinearLayout noCommentsLayout;
    public TextView ownerView;
    public TextView statusView;
    public TextView titleView;
    public TextView voteCountView;
    public LinearLayout voteActionLayout;
    public ImageView voteIconView;
    /**
     * Set by the vote toolbar action and read in onDestroy; nothing in this class resets it to
     * false.
     */
    public boolean voteChanged = false;

    @Override
    public final int getLayoutId() {
        return R.layout.ib_fr_features_details_fragment;
    }

    @Override
    public final String getTitle() {
        return getLocalizedString(R.string.feature_requests_details);
    }

    @Override
    public final ToolbarItem getToolbarAction() {
        // Back button; FeatureActionRunnable kind 0 performs the back press through the
        // presenter's view.
        return new ToolbarItem(R.drawable.ibg_core_ic_back, R.string.feature_request_go_back, new FeatureActionRunnable(this, 0), 1);
    }

    @Override
    public final void addMenuItems() {
        // Vote item; FeatureActionRunnable with kind 1 takes its default branch and toggles the
        // vote.
        this.menuItems.add(new ToolbarItem(-1, R.string.ib_feature_rq_str_votes, new FeatureActionRunnable(this, 1), 3));
    }

    @Override
    public final void initViews(View view, Bundle bundle) {
        RelativeLayout relativeLayout = this.toolbarLayout;
        FeaturePresenter featurePresenter = (FeaturePresenter) this.presenter;
        // The vote views live in the toolbar, so without a toolbar layout they stay null, and
        // bindFeature and the vote action skip them.
        if (relativeLayout != null) {
            this.voteActionLayout = (LinearLayout) relativeLayout.findViewById(R.id.ib_feature_request_toolbar_vote_action_layout);
            this.voteCountView = (TextView) relativeLayout.findViewById(R.id.ib_toolbar_vote_count);
            this.voteIconView = (ImageView) relativeLayout.findViewById(R.id.ib_toolbar_vote_icon);
        }
        this.descriptionView = (TextView) view.findViewById(R.id.ib_fr_tv_feature_details_desc);
        this.titleView = (TextView) view.findViewById(R.id.ib_fr_details_title);
        this.statusView = (TextView) view.findViewById(R.id.instabug_txt_feature_request_status);
        this.dateView = (TextView) view.findViewById(R.id.ib_txt_feature_request_date);
        this.ownerView = (TextView) view.findViewById(R.id.ib_txt_feature_request_owner);
        TextView textView = (TextView) view.findViewById(R.id.tv_add_comment);
        this.commentCountView = (TextView) view.findViewById(R.id.ib_features_request_comment_count);
        this.noCommentsLayout = (LinearLayout) view.findViewById(R.id.ib_fr_details_no_comments_layout);
        ImageView imageView = (ImageView) view.findViewById(R.id.ib_fr_details_no_comments_icon);
        this.commentsList = (ListView) view.findViewById(R.id.instabug_feature_details_comments_list);
        this.addCommentLayout = (LinearLayout) view.findViewById(R.id.addCommentLayoutContainer);
        this.toolbarLayout = relativeLayout;
        if (imageView != null && getContext() != null) {
            imageView.setColorFilter(ThemeUtils.getThemeColor(getContext(), R.attr.ib_fr_no_comments_icon_color));
        }
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        CommentsListAdapter commentsListAdapter = new CommentsListAdapter(this.comments, this);
        this.commentsAdapter = commentsListAdapter;
        ListView listView = this.commentsList;
        if (listView != null) {
            listView.setAdapter(commentsListAdapter);
        }
        if (featurePresenter == null) {
            return;
        }
        if (this.feature != null) {
            bindFeature(this.feature);
            long j = this.feature.id;
            // The feature from the arguments is bound first, then s_2 runs in the background with
            // the presenter and the feature id.
            BackgroundExecutor.runInBackground(new s_2(featurePresenter, j, 1));
            this.presenter = featurePresenter;
        }
    }

    public final void bindFeature(FeatureRequest featureRequest) {
        this.feature = featureRequest;
        if (this.titleView != null) {
            this.titleView.setText(featureRequest.title);
        }
        if (this.descriptionView != null) {
            String str = featureRequest.description;
            // A null, empty or literal "null" (any case) description hides the view (GONE);
            // otherwise it is shown (VISIBLE).
            if (str == null || str.equalsIgnoreCase("null") || TextUtils.isEmpty(featureRequest.description)) {
                this.descriptionView.setVisibility(8);
            } else {
                this.descriptionView.setVisibility(0);
                // Shown with "more" and "less" labels, collapsed unless descriptionExpanded is
                // true, with TaskRunner 9 on this fragment passed as the callback.
                DiagnosticLog.setExpandableText(this.descriptionView, featureRequest.description, getLocalizedString(R.string.feature_request_str_more), getLocalizedString(R.string.feature_request_str_less), !this.descriptionExpanded, new background.tasks.TaskRunner(9, this));
            }
        }
        LinearLayout linearLayout = this.addCommentLayout;
        // This needs both layouts. Status 4 hides the add-comment row and disables the vote
        // action; any other status shows and enables them.
        if (linearLayout != null && this.voteActionLayout != null) {
            if (featureRequest.status == 4) {
                linearLayout.setVisibility(8);
                this.voteActionLayout.setEnabled(false);
            } else {
                linearLayout.setVisibility(0);
                this.voteActionLayout.setEnabled(true);
            }
        }
        // The remaining steps resolve localized strings or format against a context, so a detached
        // fragment gets only the title, the description and the add/vote state.
        if (getContext() == null) {
            return;
        }
        if (this.ownerView != null) {
            String str2 = featureRequest.owner;
            // Same null, empty or literal "null" test as the description, but a missing owner is
            // shown as anonymous instead of hidden.
            if (str2 == null || str2.equalsIgnoreCase("null") || TextUtils.isEmpty(featureRequest.owner)) {
                this.ownerView.setText(getLocalizedString(R.string.feature_request_owner_anonymous));
            } else {
                this.ownerView.setText(formatLocalizedString(R.string.feature_request_owner, featureRequest.owner));
            }
        }
        if (this.commentCountView != null) {
            this.commentCountView.setText(formatLocalizedString(R.string.feature_request_comments_count, Integer.valueOf(featureRequest.commentCount)));
        }
        AppHelpers.bindFeatureStatus(featureRequest.status, featureRequest.statusName, this.statusView, getContext());
        if (this.dateView != null) {
            this.dateView.setText(CallKitHelper.formatDate(getContext(), featureRequest.date));
        }
        LinearLayout linearLayout2 = this.voteActionLayout;
        if (linearLayout2 != null) {
            // Vote icon and count are updated through TaskRunner 11 posted on the vote layout, so
            // the update runs later on the UI thread.
            linearLayout2.post(new TaskRunner(11, this, featureRequest));
        }
    }

    @Override
    public final void onClick(View view) {
        // The id check limits this to the add-comment text, and both an activity and a feature are
        // needed to build the transaction.
        if (view.getId() == R.id.tv_add_comment && getActivity() != null && this.feature != null) {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
            int i = R.id.instabug_fragment_container;
            long j = this.feature.id;
            AddCommentFragment addCommentFragment = new AddCommentFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("featureId", j);
            addCommentFragment.setArguments(bundle);
            // Adds AddCommentFragment into the shared container with the feature id under
            // featureId, then records the transaction under add_comment so back returns to this
            // screen.
            backStackRecord.doAddOp(i, addCommentFragment, null, 1);
            backStackRecord.addToBackStack("add_comment");
            backStackRecord.commitInternal(false);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // The feature arrives serialized in the arguments; without arguments it stays null and
            // initViews binds nothing.
            this.feature = (FeatureRequest) getArguments().getSerializable("key_feature");
        }
        // The presenter is created even with no feature, so the back action can still reach the
        // view through it.
        this.presenter = new FeaturePresenter(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdapterHolder adapterHolder2 = this.adapterHolder;
        // Only a vote change triggers the refresh, and only when the holder's adapter exists.
        if (adapterHolder2 != null && this.voteChanged) {
            BaseAdapter baseAdapter = ((CommentsAdapter) adapterHolder2).adapter;
            if (baseAdapter != null) {
                baseAdapter.notifyDataSetChanged();
            }
        }
    }
}
