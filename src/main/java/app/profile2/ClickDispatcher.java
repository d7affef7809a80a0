/*
 * Routes a View click to one of many unrelated handlers, chosen by the kind fixed at construction.
 * Each branch casts target to the type it expects. Kinds 0 to 5 and 7 hold their own logic:
 * completing the profile, closing the thanks screen, toggling a consent checkbox, switching call
 * audio and mute, moving a survey on, and showing or hiding the upcoming maneuvers list. Kind 6,
 * kinds 8 to 19 and every other value pass target and the view on to static methods elsewhere. If
 * kind and target don't match, the click throws ClassCastException.
 */
package app.profile2;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;


import app.bugreport.ConsentViewHolder;
import app.telemetry.TelemetryManager;

import audio.AudioController;

import com.torrodex.login.ui.SDKCompleteProfileActivity;
import com.instabug.bug.view.InstabugThanksActivity;
import com.instabug.survey.ui.SurveyActivity;
import com.mapbox.maps.plugin.compass.CompassViewImpl;
import com.mapbox.navigation.ui.maneuver.view.MapboxManeuversList;

import consentui.ConsentItem;

import io.didomi.sdk.c4;
import io.didomi.sdk.cf_2;
import io.didomi.sdk.df_2;
import io.didomi.sdk.di_2;
import io.didomi.sdk.e9;
import io.didomi.sdk.ea_2;
import io.didomi.sdk.g9_2;
import io.didomi.sdk.gf_2;
import io.didomi.sdk.hd_2;
import io.didomi.sdk.jd_2;
import io.didomi.sdk.m3_2;
import io.didomi.sdk.pb_2;
import io.didomi.sdk.r4_2;
import io.didomi.sdk.sh_2;
import io.didomi.sdk.u5_2;
import io.didomi.sdk.view.mobile.DidomiToggle;

import maneuver.ManeuverView;

import instabug.core.SdkCore;

import session.CallSession;

import surveypages.SurveyPageFragment;

import surveyprompt.SurveyPromptFragment;

// Shared click listener; kind selects which handler runs.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch. Any value outside 0 to 19, negative ones included, falls to the
     * DidomiToggle default.
     */
    public final int kind;
    /**
     * The untyped receiver of the click. Its runtime type must suit kind, because each branch
     * casts it without checking.
     */
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SDKCompleteProfileActivity sDKCompleteProfileActivity = (SDKCompleteProfileActivity) obj;
                int i2 = SDKCompleteProfileActivity.v;
                // Throws NullPointerException if the activity is null, before Q() is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sDKCompleteProfileActivity, "this$0");
                sDKCompleteProfileActivity.Q();
                return;
            case 1:
                InstabugThanksActivity instabugThanksActivity = (InstabugThanksActivity) obj;
                int i3 = InstabugThanksActivity.q;
                // -1 is Activity.RESULT_OK. The fade pair is set right after finish() so that it
                // applies to this exit.
                instabugThanksActivity.setResult(-1);
                instabugThanksActivity.finish();
                instabugThanksActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 2:
                ConsentViewHolder consentViewHolder = (ConsentViewHolder) obj;
                int i4 = ConsentViewHolder.VIEW_TYPE_CONSENT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consentViewHolder, "this$0");
                CheckBox checkBox = (CheckBox) consentViewHolder.checkBox.getValue();
                // Flips whatever state the checkbox has now, so two clicks return it to where it
                // started.
                checkBox.setChecked(!checkBox.isChecked());
                return;
            case 3:
                CallSession callSession = (CallSession) obj;
                // With no SDK context, audio and mute are left alone. The branch only reaches
                // getClass(), which throws if callSession is null.
                Context context = SdkCore.getContext();
                if (context != null) {
                    AudioController audioController = callSession.audioController;
                    if (audioController != null) {
                        // The controller is toggled first, and the check below reads enabled
                        // again. So whether the microphone ends up muted depends on the state that
                        // enable() or disable() leaves behind.
                        if (audioController.enabled) {
                            audioController.disable();
                        } else {
                            audioController.enable();
                        }
                        if (audioController.enabled) {
                            // Mode 0 is AudioManager.MODE_NORMAL. The microphone flag is written
                            // only when it differs from the wanted value, and muted is then
                            // cleared.
                            AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                            audioManager.setMode(0);
                            if (audioManager.isMicrophoneMute()) {
                                audioManager.setMicrophoneMute(false);
                            }
                            callSession.muted = false;
                            return;
                        }
                    }
                    // Reached when there is no controller, or when it is disabled after the
                    // toggle. The microphone is muted and the session is marked muted.
                    AudioManager audioManager2 = (AudioManager) context.getSystemService("audio");
                    audioManager2.setMode(0);
                    if (!audioManager2.isMicrophoneMute()) {
                        audioManager2.setMicrophoneMute(true);
                    }
                    callSession.muted = true;
                    return;
                }
                callSession.getClass();
                return;
            case 4:
                int i5 = SurveyPageFragment.STATE_ID;
                // getActivity() returns null once the fragment is detached, and the click is then
                // ignored.
                SurveyActivity surveyActivity = (SurveyActivity) ((SurveyPageFragment) obj).getActivity();
                if (surveyActivity != null) {
                    surveyActivity.R(true);
                    return;
                }
                return;
            case 5:
                int i6 = SurveyPromptFragment.STATE_ID;
                // The prompt fragment calls S(false) on its host, while the page fragment above
                // calls R(true). Without a host, neither does anything.
                SurveyActivity surveyActivity2 = (SurveyActivity) ((SurveyPromptFragment) obj).getActivity();
                if (surveyActivity2 != null) {
                    surveyActivity2.S(false);
                    return;
                }
                return;
            case 6:
                // Kind 6 passes the compass view and the clicked view to CompassViewImpl.b.
                CompassViewImpl.b((CompassViewImpl) obj, view);
                return;
            case 7:
                ManeuverView maneuverView = (ManeuverView) obj;
                int i7 = ManeuverView.STATE_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maneuverView, "this$0");
                // The list toggles only while upcoming maneuver rendering is enabled. Visibility 8
                // is View.GONE and 0 is View.VISIBLE, so a hidden list is shown and a shown one is
                // hidden.
                if (maneuverView.getUpcomingManeuverRenderingEnabled()) {
                    TelemetryManager telemetryManager = maneuverView.binding;
                    if (((MapboxManeuversList) telemetryManager.autoMetadata).getVisibility() == 8) {
                        maneuverView.setUpcomingManeuversVisibility(0);
                    } else {
                        // Hiding the list also calls k0(0) on it.
                        maneuverView.setUpcomingManeuversVisibility(8);
                        ((MapboxManeuversList) telemetryManager.autoMetadata).k0(0);
                        ConstraintLayout constraintLayout = (ConstraintLayout) telemetryManager.cancelAction;
                        constraintLayout.setVisibility(((ConstraintLayout) telemetryManager.cancelAction).getVisibility());
                    }
                }
                return;
            case 8:
                // Kinds 8 to 19 pass target and the view to static handlers in io.didomi.sdk. For
                // kinds 9, 10, 11, 12 and 16, target is cast to a type other than the class that
                // owns the handler.
                io.didomi.sdk.c_2.A((io.didomi.sdk.c_2) obj, view);
                return;
            case 9:
                cf_2.b((r4_2) obj, view);
                return;
            case 10:
                df_2.D((u5_2) obj, view);
                return;
            case 11:
                di_2.c((ConsentItem) obj, view);
                return;
            case 12:
                e9.d((m3_2) obj, view);
                return;
            case 13:
                ea_2.A((ea_2) obj, view);
                return;
            case 14:
                g9_2.D((g9_2) obj, view);
                return;
            case 15:
                gf_2.A((gf_2) obj, view);
                return;
            case 16:
                hd_2.c((c4) obj, view);
                return;
            case 17:
                jd_2.z((jd_2) obj, view);
                return;
            case 18:
                pb_2.A((pb_2) obj, view);
                return;
            case 19:
                sh_2.A((sh_2) obj, view);
                return;
            default:
                // Every kind above 19 and every negative kind ends here, so target must then be a
                // DidomiToggle.
                DidomiToggle.b((DidomiToggle) obj, view);
                return;
        }
    }
}
