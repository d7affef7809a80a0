/*
 * Reports the push-notification prompt and the start of authorization through the shared
 * AmplitudeTracker. The prompt event records which tab it was shown from, with the tab labelled by
 * ordinal.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import androidx.annotation.NonNull;
import kotlin.NoWhenBranchMatchedException;

import app.analytics2.AmplitudeTracker;
import navigation.NavigationListener;
import navigation.TabType;

public final class PushPromptAnalytics implements NavigationListener {

    public final AmplitudeTracker client;

    public PushPromptAnalytics(AmplitudeTracker client) {
        checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Override
    public void onTabSelected(@NonNull TabType tab) {
        client.trackEventWithMap("Push Notification Prompt Viewed", MapsKt.mapOf(TuplesKt.to("from", getLabel(tab))));
    }

    @Override
    public void onClose3() {
        client.trackEvent("Push Authorization Initiated");
    }

    @NonNull
    private String getLabel(TabType tab) {
        // 0 gives "create", 1 gives "favorites" and 2 gives "profile". Any other ordinal throws
        // before the prompt event is sent.
        switch (tab.ordinal()) {
            case 0:
                return "create";
            case 1:
                return "favorites";
            case 2:
                return "profile";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
