/*
 * Binds one repro step row and reacts to clicks on it. Tapping the row opens a screenshot preview
 * fragment inside the reporting container. Tapping the delete icon removes the step from the
 * presenter's list and from the store, runs a storage operation built from its screenshot URI,
 * then pushes the shortened list back to the view. Both paths reach the hosting screen by casting
 * the listener to DifficultyLevelDto, and deletion also casts its presenter to RensaFenState.
 */
package app.bravarel;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.factories.StorageFactory;
import app.diagnostics2.DiagnosticsHelper;
import app.logging.DebugLog;
import app.navigation.FragmentUtils;
import app.rensafen.ReproStepPreviewFragment;
import app.session.AnrLogHandler;
import app.shared.utils.Storage;
import app.ui8.ReportingContainer;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import operations.UserStepsManager;

import runners.OperationRunner;

import steps.ReproStep;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ReproStepViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final TextView subTitleView;
    public final ImageView screenshotView;
    public final ImageView deleteView;
    public final ReproStepListener listener;
    /**
     * The bound step and row title are set from outside; onClick reads both without null checks,
     * so they must be set before any click.
     */
    public ReproStep step;
    public String title;

    public ReproStepViewHolder(View view, ReproStepListener listener) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.ib_bug_repro_step_title);
        subTitleView = (TextView) view.findViewById(R.id.ib_bug_repro_step_sub_title);
        screenshotView = (ImageView) view.findViewById(R.id.ib_bug_repro_step_screenshot);
        deleteView = (ImageView) view.findViewById(R.id.ib_bug_repro_step_delete);
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (v == itemView) {
            ReproStep step = this.step;
            String screenName = step.screenName;
            // Falls back to the row title when the step has no screen name; the title read here is
            // the field, since the local below is not yet declared.
            if (screenName == null) {
                screenName = title;
            }
            String title = this.title;
            String screenShotUri = step.screenshotUri;
            // These throw if the title, screenshot URI or resolved screen name is null, so a step
            // without a screenshot URI cannot be previewed.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(screenShotUri, "screenShotUri");
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            DifficultyLevelDto controller = (DifficultyLevelDto) listener;
            // the preview is only opened when the screenshot file without the "_e" marker exists
            if (new File(screenShotUri.replace("_e", "")).exists()) {
                ReportingContainer container = controller.container;
                // With no container attached the tap does nothing.
                if (container != null) {
                    ReportingContainerActivity reportingContainerActivity = (ReportingContainerActivity) container;
                    reportingContainerActivity.P(com.instabug.library.R.id.instabug_fragment_container);
                    FragmentManager fragmentManager = reportingContainerActivity.getSupportFragmentManager();
                    int instabug_fragment_container = com.instabug.library.R.id.instabug_fragment_container;
                    ReproStepPreviewFragment fragment = new ReproStepPreviewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("screen_name", screenName);
                    bundle.putString("uri", screenShotUri);
                    fragment.setArguments(bundle);
                    FragmentUtils.addFragment(fragmentManager, instabug_fragment_container, fragment, "visual_user_step_preview", true);
                }
            }
            return;
        }

        // Clicks on any view other than the row or the delete icon are ignored.
        if (v.getId() != R.id.ib_bug_repro_step_delete) return;

        // The position can be negative (RecyclerView.NO_POSITION is -1) when the holder is
        // detached, and the bounds check below then skips deletion.
        int pos = this.getAdapterPosition();
        ReproStep obj = this.step;

        DifficultyLevelDto controller = (DifficultyLevelDto) listener;
        RensaFenState state = (RensaFenState) controller.presenter;
        // Deletion needs both a presenter and an attached context; otherwise nothing is removed.
        if (state != null && controller.getContext() != null) {
            Context ctx = controller.getContext();
            DebugLog.log("IBG-BR", "Deleting visual user step, Screen name: " + obj);

            // Skips stale positions: for example, pos 3 on a 3-element list does nothing.
            if (pos >= 0 && state.steps.size() > pos) {
                String id = obj.key;
                // The stored entry is removed by the step's key, independent of its list index.
                StorageFactory.getStore().remove(id);

                // Removal is by adapter position, so the list must be in the same order as the
                // adapter; the step object is used only for its key and URI.
                state.steps.remove(pos);
                Storage.init(ctx);

                // The operation is built from the step's screenshot URI and created only after
                // Storage.init has run with the current context.
                UserStepsManager usm = Storage.newOperation(new AnrLogHandler(25, Uri.parse(obj.screenshotUri)));
                ((OperationRunner) usm.runner).run(new DiagnosticsHelper(6, null));

                // The view is held weakly; if it is gone, the list is still shortened but not
                // redrawn.
                Reference viewReference = (WeakReference) state.viewReference;
                if (viewReference != null) {
                    ReproStepListener callback = (ReproStepListener) viewReference.get();
                    if (callback != null) {
                        ((DifficultyLevelDto) callback).setSteps(state.steps);
                    }
                }
            }
        }
        // Writes the presenter back unchanged, including null when none was set.
        controller.presenter = state;
    }
}
