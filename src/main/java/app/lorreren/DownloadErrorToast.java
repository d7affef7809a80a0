/*
 * Coroutine body that shows a snackbar with a localized download-error message when the captured
 * download state is FAILED, and does nothing for any other state. create copies the three captured
 * values into a fresh instance bound to a new continuation. invoke runs that copy at once, and
 * invokeSuspend does the check.
 */
package app.lorreren;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.torrodex.quechuafinder.R;

import app.compose.widgets.RenderParams;
import app.stats.HapticSnackbarController;

public final class DownloadErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RenderParams downloadState;
    public final HapticSnackbarController snackbarState;
    public final Context context;

    public DownloadErrorToast(RenderParams downloadState, HapticSnackbarController snackbarState, Context context, Continuation continuation) {
        super(2, continuation);
        this.downloadState = downloadState;
        this.snackbarState = snackbarState;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance, but the state, snackbar controller and context
        // references are passed along unchanged.
        return new DownloadErrorToast(this.downloadState, this.snackbarState, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DownloadErrorToast downloadErrorToast = (DownloadErrorToast) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        downloadErrorToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure delivered as the resume value before any work is done.
        ResultKt.throwOnFailure(result);
        if (this.downloadState == RenderParams.FAILED) {
            String message = this.context.getString(R.string.route_sheet_download_error_toast);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            HapticSnackbarController.launchSnackbar$default(this.snackbarState, message, null, 14);
        }
        return Unit.INSTANCE;
    }
}
