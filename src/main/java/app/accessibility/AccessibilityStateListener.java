/*
 * Adapts Android accessibility state changes to one of two targets chosen by an integer kind. The
 * target is either a Kotlin callback that takes the new enabled flag, or the Compose accessibility
 * delegate, whose cached list of enabled services is refreshed. Kind and target are fixed at
 * construction, and the target must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.accessibility;

import kotlin.jvm.internal.Intrinsics;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final int kind;
    public final Object target;

    public AccessibilityStateListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean z) {
        int i = this.kind;
        Object obj = this.target;
        // Kinds 0 and 1 pass the state to a callback; any other kind refreshes the delegate's enabled services.
        switch (i) {
            // Cases 0 and 1 run the same code: each boxes the flag and invokes the stored function
            // once.
            case 0:
                Function1 function1 = (Function1) obj;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(Boolean.valueOf(z));
                return;
            case 1:
                Function1 function12 = (Function1) obj;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(Boolean.valueOf(z));
                return;
            default:
                AndroidComposeViewAccessibilityDelegateCompat delegate = (AndroidComposeViewAccessibilityDelegateCompat) obj;
                int[] actionIds = AndroidComposeViewAccessibilityDelegateCompat.AccessibilityActionsResourceIds;
                Intrinsics.checkNotNullParameter(delegate, "this$0");
                // On enable, -1 sets every feedback-type bit, so services of all feedback types
                // are listed. On disable, the shared empty list replaces the cache without
                // querying the manager.
                delegate.enabledServices = z ? delegate.accessibilityManager.getEnabledAccessibilityServiceList(-1) : EmptyList.INSTANCE;
                return;
        }
    }
}
