/*
 * Chains steps that end in opening OnboardingActivity with a "welcome_state" extra, chosen by
 * `kind`. Kind 1 stops if isAnySdkFeatureEnabled() is true. Otherwise it hands a kind-2 task to
 * BackgroundExecutor and calls the owner's c(). Kind 2 posts a kind-0 task to TaskRunner, and kind
 * 0 starts the activity from the current foreground Activity. Only kind 0 touches the UI; when no
 * activity resolves the intent, it reports a non-fatal instead of launching.
 */
package app.welcome;


import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;

import android.content.pm.PackageManager;
import androidx.activity.result.k_2;

import app.compose.visibility.ComposeHelpers;

import app.diagnostics4.ActivityTracker;

import app.executor.BackgroundExecutor;

import app.logging.SdkUtils;

import com.instabug.bug.onboardingbugreporting.OnboardingActivity;

import core.TaskRunner;

import strings.StringHelpers;

public final class WelcomeMessageTask implements Runnable {
    public final int kind;
    public final int welcomeState;
    public final k_2 owner;

    /**
     * This constructor always sets kind 0, the launch step.
     */
    public WelcomeMessageTask(int welcomeState, k_2 owner) {
        this.kind = 0;
        this.welcomeState = welcomeState;
        this.owner = owner;
    }

    // 0: show the onboarding screen, 1: hand off to the background executor, otherwise: post to the task runner
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                final int welcomeState = this.welcomeState;
                final k_2 stateManager = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateManager, "this$0");
                final Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
                // With no current activity, or one that is finishing, nothing is shown and nothing
                // is reported.
                if (currentActivity == null || currentActivity.isFinishing()) {
                    return;
                }
                int onboardingValue = OnboardingActivity.w;
                final Intent action = new Intent(currentActivity, (Class<?>) OnboardingActivity.class).putExtra("welcome_state", welcomeState);
                int sdkInt = Build.VERSION.SDK_INT;
                // API 33 and above use the ResolveInfoFlags overload, and older levels use the
                // int-flag overload, both with no flags. The result is 1 only when some activity
                // resolves the intent.
                int resolved = (sdkInt >= 33 ? currentActivity.getPackageManager().resolveActivity(action, PackageManager.ResolveInfoFlags.of(0L)) != null : currentActivity.getPackageManager().resolveActivity(action, 0) != null) ? 1 : 0;
                if (resolved == 1) {
                    currentActivity.startActivity(action);
                    return;
                } else {
                    if (resolved == 0) {
                        // The exception is created but never thrown. It only supplies a message
                        // and a throwable for the non-fatal report, and a null message becomes "".
                        final ActivityNotFoundException user = new ActivityNotFoundException("OnboardingActivity");
                        String message = user.getMessage();
                        ComposeHelpers.reportNonFatal(0, StringHelpers.join("Failed to show welcome message with state: ", welcomeState, "\ndue to error at: ") + '\n' + (message == null ? "" : message), user);
                        return;
                    }
                    return;
                }
            }
            case 1: {
                k_2 stateManager = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateManager, "this$0");
                // When any SDK feature is enabled, neither the follow-up task nor c() runs.
                if (SdkUtils.isAnySdkFeatureEnabled()) {
                    return;
                }
                // The follow-up is dispatched before c() is called.
                BackgroundExecutor.execute(new WelcomeMessageTask(stateManager, this.welcomeState, 2));
                stateManager.c();
                return;
            }
            default: {
                k_2 stateManager = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateManager, "this$0");
                TaskRunner.getInstance().execute(new WelcomeMessageTask(this.welcomeState, stateManager));
                return;
            }
        }
    }

    /**
     * General constructor: kind 0 launches, kind 1 checks and dispatches, and any other kind posts
     * the launch.
     */
    public WelcomeMessageTask(k_2 owner, int welcomeState, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.welcomeState = welcomeState;
    }
}
