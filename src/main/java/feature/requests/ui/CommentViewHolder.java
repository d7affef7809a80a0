/*
 * Holds the views of one comment row, each looked up once by id in the constructor so callers can
 * read them from fields instead of searching the row again. Each field is whatever findViewById
 * returns, so it is null when the inflated row lacks that id. The admin comment layout and the two
 * new-status views sit beside the regular avatar, username, date and text views.
 */
package feature.requests.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

public final class CommentViewHolder {
    public final RelativeLayout adminCommentLayout;
    public final ImageView avatarView;
    public final TextView contentView;
    public final TextView dateView;
    public final TextView newStatusDateView;
    public final TextView newStatusView;
    public final TextView usernameView;

    public CommentViewHolder(View view) {
        this.avatarView = (ImageView) view.findViewById(R.id.instabug_feature_requests_comment_avatar);
        this.usernameView = (TextView) view.findViewById(R.id.instabug_feature_requests_comment_username);
        this.dateView = (TextView) view.findViewById(R.id.instabug_feature_requests_comment_date);
        this.contentView = (TextView) view.findViewById(R.id.instabug_feature_feature_details_comment);
        this.adminCommentLayout = (RelativeLayout) view.findViewById(R.id.instabug_feature_request_admin_comment_layout);
        this.newStatusView = (TextView) view.findViewById(R.id.instabug_feature_request_new_status);
        this.newStatusDateView = (TextView) view.findViewById(R.id.instabug_feature_request_new_status_date);
    }
}
