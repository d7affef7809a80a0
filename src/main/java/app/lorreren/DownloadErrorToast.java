package app.lorreren;

import android.content.Context;

import com.torrodex.quechuafinder.R;

import app.compose.widgets.RenderParams;
import app.stats.HapticSnackbarController;

/**
 * Coroutine that shows the download error snackbar. Any state other than FAILED does nothing.
 */
public final class DownloadErrorToast extends o70.i_2 implements v70.e_2 {
    public final RenderParams downloadState;
    public final HapticSnackbarController snackbarState;
    public final Context context;

    public DownloadErrorToast(RenderParams downloadState, HapticSnackbarController snackbarState, Context context, m70.e_2 continuation) {
        super(2, continuation);
        this.downloadState = downloadState;
        this.snackbarState = snackbarState;
        this.context = context;
    }

    @Override
    public final m70.e_2 create(Object value, m70.e_2 continuation) {
        return new DownloadErrorToast(this.downloadState, this.snackbarState, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DownloadErrorToast downloadErrorToast = (DownloadErrorToast) create((m80.d0_2) scope, (m70.e_2) continuation);
        i70.w_2 unit = i70.w_2.a;
        downloadErrorToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ay.h_2.x0(result);
        if (this.downloadState == RenderParams.FAILED) {
            // The message is read from resources on every run, so it follows the context's current
            // configuration.
            String message = this.context.getString(R.string.route_sheet_download_error_toast);
            ak.h_2.B(message, "getString(...)");
            // Each FAILED launch shows its own snackbar. Nothing here suppresses repeats.
            HapticSnackbarController.showSnackbar(this.snackbarState, message, null, 14);
        }
        return i70.w_2.a;
    }
}
