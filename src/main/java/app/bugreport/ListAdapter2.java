/*
 * RecyclerView adapter serving one of two lists, chosen by constructor: consent rows with
 * checkboxes, or repro step rows. Each method switches on mode, so the meaning of items and
 * secondary depends on it. In mode 0, items is the List of UserConsent and secondary is the a_2
 * object passed to each ConsentCheckListener. In mode 1, items is the ReproStepListener handed to
 * each ReproStepViewHolder and secondary is the ArrayList of ReproStep shown.
 */
package app.bugreport;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.R;

import java.util.ArrayList;
import java.util.List;

import analytics.AppUtils;
import com.mapbox.common.battery.a_2;
import app.consent2.UserConsent;
import contexts.ContextHelper;
import core.StringKey;
import drawables.DrawableHelper;
import app.logging.SdkUtils;
import app.profile2.ClickDispatcher;
import provider.BitmapScaler;
import stepmodel.ReproStep;
import app.bravarel.ReproStepListener;
import app.bravarel.ReproStepViewHolder;

public final class ListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object items;
    public final Object secondary;
    /**
     * Set to 0 by the consent constructor and 1 by the repro step one; nothing else assigns it.
     */
    public final int mode;

    public ListAdapter2(List<UserConsent>  items, a_2 secondary) {
        super();
        this.mode = 0;
        this.items = items;
        this.secondary = secondary;
    }

    public ListAdapter2(ReproStepListener listener) {
        super();
        this.mode = 1;
        // The step list starts empty, so a new step adapter shows no rows until steps are added to
        // it.
        this.secondary = new ArrayList();
        this.items = listener;
    }

    public int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((List) this.items).size();
            default:
                return ((ArrayList) this.secondary).size();
        }
    }

    public long getItemId(int i) {
        switch (this.mode) {
            case 1:
                // Step rows use their position as a stable id; consent rows return -1, which is
                // RecyclerView's NO_ID.
                return (long) i;
            default:
                return -1L;
        }
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                AppUtils.requireNonNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ibg_bug_consent_list_item, viewGroup, false);
                return new ConsentViewHolder(view);
            default:
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ibg_bug_repro_steps_item, viewGroup, false);
                // Each step holder receives the ReproStepListener kept in items.
                return new ReproStepViewHolder(view2, (ReproStepListener) this.items);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        switch (this.mode) {
            case 0:
                ConsentViewHolder holder = (ConsentViewHolder) baseHolder;
                AppUtils.requireNonNullParameter(holder, "holder");

                UserConsent item = ((List<UserConsent>) this.items).get(position);
                a_2 onMandatoryCheckStateChanged = (a_2) this.secondary;

                AppUtils.requireNonNullParameter(item, "item");
                AppUtils.requireNonNullParameter(onMandatoryCheckStateChanged, "onMandatoryCheckStateChanged");

                CheckBox checkBox = (CheckBox) holder.checkBox.getValue();
                AppUtils.requireNotNullWithMessage(checkBox, "");

                // The checkbox button is rebuilt on every bind: the unchecked state uses
                // ic_unchecked, and the checked state uses ic_checked, tinted when it loads.
                StateListDrawable drawable = new StateListDrawable();

                drawable.addState(new int[]{-android.R.attr.state_checked},
                        ContextHelper.getDrawable(checkBox.getContext(), R.drawable.ic_unchecked));

                Drawable checkedDrawable = ContextHelper.getDrawable(checkBox.getContext(), R.drawable.ic_checked);
                if (checkedDrawable != null) {
                    DrawableHelper.setTintList(checkedDrawable,ColorStateList.valueOf(SdkUtils.getVersionCode()));
                }

                drawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);

                checkBox.setButtonDrawable(drawable);

                // The old listener is cleared before setChecked because a recycled holder still
                // carries the previous item's listener. Without this, setting the state would
                // write into that other item.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(item.isChecked);
                checkBox.setOnCheckedChangeListener(new ConsentCheckListener(item, onMandatoryCheckStateChanged));

                ((LinearLayout) holder.consentLayout.getValue()).setVisibility(item.isMandatory ? View.VISIBLE : View.GONE);
                ((LinearLayout) holder.acceptButton.getValue()).setOnClickListener(new ClickDispatcher(2, holder));
                TextView descriptionView = (TextView) holder.descriptionView.getValue();
                CharSequence description = item.description;
                // A null description falls back to the default consent text.
                if (description == null) {
                    description = holder.rootView.getContext().getText(R.string.ibg_consent_default_description);
                }

                descriptionView.setText(description);
                return;

            default:

                ReproStepViewHolder viewHolder = (ReproStepViewHolder) baseHolder;
                Object[] listItemTitle = new Object[2];
                ReproStep reproStep = ((ArrayList<ReproStep>) this.secondary).get(position);

                // The step is stored on the holder before its views are filled.
                viewHolder.step = reproStep;

                listItemTitle[0] = BitmapScaler.getString(viewHolder.itemView.getContext(),
                        StringKey.REPRO_STEPS_LIST_ITEM_NUMBERING_TITLE, R.string.IBGRensaFenListItemName);

                listItemTitle[1] = reproStep.stepNumber;

                // The title joins the numbering prefix and the step number with nothing between
                // them. If the prefix were "Step " and stepNumber were 3, the title would be "Step
                // 3".
                viewHolder.title = String.format("%s%s", listItemTitle);
                String  subtitle = reproStep.screenName;
                // A step without a screen name shows an empty subtitle, and the same empty text
                // goes into the delete button's description.
                if (subtitle == null) {
                    subtitle = "";
                }

                if (viewHolder.titleView != null) {
                    viewHolder.titleView.setText(viewHolder.title);
                }

                if (viewHolder.subTitleView != null) {
                    viewHolder.subTitleView.setText(subtitle);
                }

                if (viewHolder.screenshotView != null) {
                    viewHolder.screenshotView.setImageBitmap(reproStep.screenshot);
                }

                // Both the row and its delete button use the holder as their click listener.
                viewHolder.itemView.setOnClickListener(viewHolder);

                if (viewHolder.deleteView != null) {
                    // The delete button's content description is formatted with the row title and
                    // subtitle, so screen readers name the step being deleted.
                    viewHolder.deleteView.setContentDescription(
                            viewHolder.deleteView.getContext().getString(R.string.ibg_bug_visited_screen_delete_btn_content_description,
                                    viewHolder.title, subtitle));
                    viewHolder.deleteView.setOnClickListener(viewHolder);
                }
                return;

        }
    }
}
