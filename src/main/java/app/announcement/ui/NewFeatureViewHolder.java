/*
 * Holds the views of one new-feature row, found by id once at construction, and a back-reference
 * to the adapter whose model is read during binding. A view missing from the layout stays null,
 * and the adapter checks each one for null before using it.
 */
package app.announcement.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.survey.R;

public final class NewFeatureViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final LinearLayout featureContainer;
    public final TextView titleView, descriptionView;
    public final NewFeatureAdapter adapter;

    public NewFeatureViewHolder(NewFeatureAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        featureContainer = itemView.findViewById(R.id.feature_content_container);
        titleView = itemView.findViewById(R.id.new_feature_title);
        descriptionView = itemView.findViewById(R.id.new_feature_description);
        imageView = itemView.findViewById(R.id.new_feature_img);
    }
}
