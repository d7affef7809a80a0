/*
 * Saved state for a suspended call to LorreRenSharedViewModel.loadRouteAndNotify. The fields hold
 * the call's values across a suspension, and invokeSuspend re-enters the function with this object
 * when the call resumes.
 */
package app.lorreren;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;

import app.tracking.TrackedDifficulty;
import app.tracking.TrackedSportType;

public final class LorreRenContinuation extends ContinuationImpl {
    public final LorreRenSharedViewModel viewModel;
    public LorreRenSharedViewModel sharedViewModel;
    public String routeId;
    public String routeTitle;
    public TrackedSportType sportType;
    public TrackedDifficulty difficulty;

    public Double averageRating;
    public Object result;
    public int label;

    public LorreRenContinuation(LorreRenSharedViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label on each resume, marking this continuation as resumed while
        // the lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        // Only the view model and this continuation are passed; the five other arguments are null.
        Object outcome = LorreRenSharedViewModel.loadRouteAndNotify(this.viewModel, null, null, null, null, null, this);
        // The suspension marker is passed up unchanged; any other outcome is wrapped in kotlin.Result.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new kotlin.Result(outcome);
    }
}
