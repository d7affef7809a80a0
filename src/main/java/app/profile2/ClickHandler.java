/*
 * A click listener that carries two captured objects, target and context, both cast according to
 * kind. Kind 0 clears a form error and opens the birth date picker, starting from the shared
 * DateUtils2.calendar. Kind 1 ends an active call, publishing and stopping any recording. Kind 2
 * hides the extra screenshot button and queues a capture. Kinds 3 to 12, and any other value, pass
 * both objects and the view to static handlers in io.didomi.sdk.
 */
package app.profile2;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;


import app.hiking.ui.CallKitHelper;

import app.profile3.DateUtils2;

import ui.form.FormLayoutBinding;

import com.torrodex.login.ui.SDKCompleteProfileActivity;
import com.torrodex.quechuafinder.R;
import com.torrodex.vitamin.textinputs.VitaminTextInputLayoutOutlined;
import com.instabug.library.util.TimeUtils;

import core.config.QuaternaryPoolHolder;
import core.config.SyncContext;

import events.AnnouncementBase;

import io.didomi.sdk.ed_2;
import io.didomi.sdk.ee_2;
import io.didomi.sdk.gi_2;
import io.didomi.sdk.jf_2;
import io.didomi.sdk.jg_2;
import io.didomi.sdk.ke_2;
import io.didomi.sdk.kf_2;
import io.didomi.sdk.nd_2;
import io.didomi.sdk.nf_2;
import io.didomi.sdk.of_2;
import io.didomi.sdk.pd_2;
import io.didomi.sdk.r8_2;
import io.didomi.sdk.sh_2;
import io.didomi.sdk.t5_2;
import io.didomi.sdk.t9;
import io.didomi.sdk.u9_2;
import io.didomi.sdk.uf_2;
import io.didomi.sdk.vh_2;
import io.didomi.sdk.wb_2;
import io.didomi.sdk.x9_2;
import io.didomi.sdk.z9_2;
import io.didomi.sdk.zh_2;

import java.io.File;
import java.util.Calendar;

import recording.RecordingEvent;
import recording.RecordingFile;
import recording.RecordingSession;

import app.callbacks2.ExtraScreenshotButton;
import app.callbacks2.ScreenshotCapturer;
import app.callbacks2.UriListener;

import session.CallSession;
import session.CallState;

import tasks.ActionRunnable;

import threading.MainThreadPoster;

// Shared click listener; kind selects which handler runs.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch. Any value outside 0 to 12 falls to the z9_2 default.
     */
    public final int kind;
    /**
     * The first captured object, such as a binding, call session or button. It is cast per branch
     * and is the first handler argument in the delegating branches.
     */
    public final Object target;
    /**
     * The second captured object, usually the activity. In the delegating branches it is the
     * second handler argument.
     */
    public final Object context;

    public ClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.context = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.context;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                FormLayoutBinding formLayoutBinding = (FormLayoutBinding) obj2;
                SDKCompleteProfileActivity sDKCompleteProfileActivity = (SDKCompleteProfileActivity) obj;
                int i2 = SDKCompleteProfileActivity.v;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formLayoutBinding, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sDKCompleteProfileActivity, "this$0");
                ((VitaminTextInputLayoutOutlined) formLayoutBinding.formLayout).setErrorEnabled(false);
                // The activity's own BirthDateListener takes the chosen date and writes it into
                // the same calendar. So the dialog starts on the last date picked, read here from
                // fields 1, 2 and 5 (year, month, day).
                BirthDateListener birthDateListener = sDKCompleteProfileActivity.u;
                Calendar calendar = DateUtils2.calendar;
                int i3 = calendar.get(1);
                int i4 = calendar.get(2);
                int i5 = calendar.get(5);
                new DatePickerDialog(sDKCompleteProfileActivity, R.style.DataPickerBirthDateTheme, birthDateListener, i3, i4, i5).show();
                return;
            case 1:
                CallSession callSession = (CallSession) obj2;
                Activity activity = (Activity) obj;
                // Only an active session is torn down. active is cleared below, so a second click
                // does nothing.
                if (callSession.active) {
                    CallKitHelper.dismissCallUi(activity);
                    CallState callState = callSession.state;
                    if (callState != null) {
                        long j = callSession.startTime;
                        TimeUtils.millisToSeconds(System.currentTimeMillis() - j);
                        // state is cast to RecordingSession, so any other CallState type throws
                        // here.
                        RecordingSession recordingSession = (RecordingSession) callState;
                        // While recording, a RecordingEvent(1, uri) is published before stop().
                        // uri stays null when there is no recording file or the file has no path.
                        if (recordingSession.recording) {
                            AnnouncementBase announcer = QuaternaryPoolHolder.getSecondaryInstance();
                            RecordingFile recordingFile = recordingSession.file;
                            Uri uri = null;
                            if (recordingFile != null) {
                                File file = recordingFile.file;
                                if (file != null) {
                                    uri = Uri.fromFile(file);
                                }
                            }
                            announcer.publish(new RecordingEvent(1, uri));
                            recordingSession.stop();
                        }
                    }
                    // Clearing active and removing the pending timeout runnable stops that timeout
                    // from firing after the call has ended here.
                    callSession.active = false;
                    callSession.handler.removeCallbacks(callSession.timeoutRunnable);
                    return;
                }
                return;
            case 2:
                ExtraScreenshotButton extraScreenshotButton = (ExtraScreenshotButton) obj2;
                Activity activity2 = (Activity) obj;
                // hide() runs before the capture is queued. The ActionRunnable (kind 1, the
                // activity, and a SyncContext holding the button and its UriListener, built with
                // 14) is wrapped by MainThreadPoster.wrap and submitted to the shared
                // ScreenshotCapturer.
                extraScreenshotButton.hide();
                UriListener uriListener = extraScreenshotButton.callback;
                ScreenshotCapturer screenshotCapturer = ScreenshotCapturer.INSTANCE;
                SyncContext syncContext = new SyncContext(extraScreenshotButton, uriListener, 14);
                screenshotCapturer.submit(MainThreadPoster.wrap(new ActionRunnable(1, activity2, syncContext)));
                return;
            case 3:
                // Kinds 3 to 12 hand target, context and the view, each cast to its parameter
                // type, to static handlers.
                gi_2.e((zh_2.a_2) obj2, (vh_2.c_2) obj, view);
                return;
            case 4:
                jg_2.C((t5_2) obj2, (jg_2) obj, view);
                return;
            case 5:
                ke_2.d((ee_2.a_2) obj2, (ed_2.f_2) obj, view);
                return;
            case 6:
                kf_2.b((uf_2.a_2) obj2, (jf_2.a_2) obj, view);
                return;
            case 7:
                nf_2.b((jf_2.a_2) obj2, (uf_2.d_2) obj, view);
                return;
            case 8:
                of_2.c((jf_2.a_2) obj2, (uf_2.e_2) obj, view);
                return;
            case 9:
                pd_2.e((pd_2) obj2, (nd_2.b_2) obj, view);
                return;
            case 10:
                sh_2.C((sh_2) obj2, (AppCompatButton) obj, view);
                return;
            case 11:
                wb_2.d((wb_2) obj2, (r8_2) obj, view);
                return;
            case 12:
                x9_2.c((t9) obj2, (x9_2) obj, view);
                return;
            default:
                // Every kind above 12 and every negative kind ends here, so target must be a z9_2
                // and context a u9_2.
                z9_2.c((z9_2) obj2, (u9_2) obj, view);
                return;
        }
    }
}
