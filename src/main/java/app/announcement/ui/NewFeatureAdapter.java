/*
 * Feeds a RecyclerView with one row per item of an AnnouncementModel. Each row shows the item's
 * title and description and, unless the model hides images, an image whose path is looked up in
 * announcement_assets_table. onCreateViewHolder inflates the row and wraps it in a
 * NewFeatureViewHolder that points back to this adapter. onBindViewHolder reads the model through
 * that back-reference. The asset query runs on the binding thread, and the path it finds goes to
 * ImageLoadTask; when no path is found, a placeholder drawable is shown instead.
 */
package app.announcement.ui;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.survey.R;

import database.DatabaseManager;

import entity.AnnouncementModel;
import entity.NewFeatureItem;

import provider.BitmapScaler;

import instabug.core.SqlDatabase;

import app.create.support.AppUtils;

import app.ui.util.ImageLoadTask;

import viewcompat.ViewLayoutCompat;

public final class NewFeatureAdapter extends RecyclerView.Adapter {
    public final AnnouncementModel model;
    public final LayoutInflater inflater;

    public NewFeatureAdapter(FragmentActivity activity, AnnouncementModel model) {
        inflater = LayoutInflater.from(activity);
        this.model = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.instabug_announcement_new_feature_item, parent, false);
        return new NewFeatureViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null items list the item is null and nothing is bound, though getItemCount
        // already reports zero rows in that case.
        NewFeatureItem newFeatureItem = model.items == null ? null : model.items.get(position);
        if (newFeatureItem != null)  {
            // The start inset is 16 converted through AppUtils.dimenToPixels while an image is
            // shown. It drops to 0 when hideImage is set or the container is missing, so the text
            // is not indented.
            int marginDP = ((NewFeatureViewHolder) holder).adapter.model.hideImage || ((NewFeatureViewHolder) holder).featureContainer == null ? 0 : AppUtils.dimenToPixels(holder.itemView.getContext(), 16);
            // The inset goes on the right edge in RTL layouts and on the left edge in LTR layouts,
            // so it always sits on the start side.
            if (ViewLayoutCompat.getLayoutDirection(holder.itemView) == View.LAYOUT_DIRECTION_RTL && ((NewFeatureViewHolder) holder).featureContainer != null) {
                ((NewFeatureViewHolder) holder).featureContainer.setPadding(0, 0, marginDP, 0);
            } else if (ViewLayoutCompat.getLayoutDirection(holder.itemView) == View.LAYOUT_DIRECTION_LTR && ((NewFeatureViewHolder) holder).featureContainer != null) {

                ((NewFeatureViewHolder) holder).featureContainer.setPadding(marginDP, 0, 0, 0);
            }
            // Null text becomes "", so a recycled row never keeps an earlier item's title or
            // description.
            if (((NewFeatureViewHolder) holder).titleView != null) {
                ((NewFeatureViewHolder) holder).titleView.setText(newFeatureItem.title == null ? "" : newFeatureItem.title);
            }
            if (((NewFeatureViewHolder) holder).descriptionView != null) {
                ((NewFeatureViewHolder) holder).descriptionView.setText(newFeatureItem.description == null ? "" : newFeatureItem.description);
            }
            if (model != null) {
                // A hidden image keeps its vertical padding, loses its horizontal padding and is
                // set to GONE, so it takes no width.
                if (((NewFeatureViewHolder) holder).adapter.model != null && ((NewFeatureViewHolder) holder).adapter.model.hideImage && ((NewFeatureViewHolder) holder).imageView != null) {
                    ((NewFeatureViewHolder) holder).imageView.setPadding(0, ((NewFeatureViewHolder) holder).imageView.getPaddingTop(), 0, ((NewFeatureViewHolder) holder).imageView.getPaddingBottom());
                    ((NewFeatureViewHolder) holder).imageView.setVisibility(View.GONE);
                } else if (((NewFeatureViewHolder) holder).adapter.model != null && !((NewFeatureViewHolder) holder).adapter.model.hideImage && ((NewFeatureViewHolder) holder).imageView != null) {
                    ((NewFeatureViewHolder) holder).imageView.setVisibility(View.VISIBLE);
                    // The item id fills asset_id and the announcement id fills
                    // announcement_item_id, matching the order of the placeholders in the
                    // selection.
                    long newFeatureItemId = ((NewFeatureViewHolder) holder).adapter.model.announcementId;
                    long itemId = newFeatureItem.id;
                    String assetPath = null;
                    SqlDatabase db = DatabaseManager.getInstance().getDatabase();
                    Cursor assetsCursor = null;
                    String[] selectionArgs = new String[]{String.valueOf(itemId), String.valueOf(newFeatureItemId)};
                    try {
                        assetsCursor = db.query("announcement_assets_table", null, "asset_id=?  AND announcement_item_id=? ", selectionArgs, null);
                        if (assetsCursor != null) {
                            // Only the first matching row is used, and a null asset_path counts as
                            // no asset.
                            if (assetsCursor.moveToFirst()) {
                                String currentAssetPath = assetsCursor.getString(assetsCursor.getColumnIndex("asset_path"));
                                if (currentAssetPath != null) {
                                    assetPath = currentAssetPath;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failed query is only logged; assetPath stays null, so the placeholder
                        // is shown.
                        BitmapScaler.logError("Retrieving assets path for announcement failed due to: " + e.getMessage(), "IBG-Surveys", e);
                    } finally {
                        // The cursor is closed on every path, including after an exception.
                        if (assetsCursor != null)
                            assetsCursor.close();
                        // wait until no other thread holds the database
                        synchronized (db) {
                        }
                    }
                    if (assetPath != null) {
                        // The placeholder resource is passed along with the path, and the stored
                        // path is handed to execute.
                        new ImageLoadTask(((NewFeatureViewHolder) holder).imageView, R.drawable.ibg_survey_ic_star_icon_placholder).execute(assetPath);
                    } else {
                        ((NewFeatureViewHolder) holder).imageView.setImageResource(R.drawable.ibg_survey_ic_star_icon_placholder);
                    }

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when either the model or its item list is null.
        return model != null && model.items != null ? model.items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so an item's id changes whenever the items move.
        return position;
    }
}
