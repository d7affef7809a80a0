package app.dispatch2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.navigation3.HiltBaseActivity;

/**
 * Runs once the activity's context is available, before its onCreate continues. Kind 1 injects a
 * Hilt activity: the first call builds (or looks up) its activity component, so the view models it
 * asks for later find their factory ready; the activity has no injected fields of its own.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public ContextAvailableListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (kind == 1) {
            HiltBaseActivity activity = (HiltBaseActivity) target;
            // A recreated activity keeps its flag, so the component is resolved once per instance.
            if (!activity.injected) {
                activity.injected = true;
                activity.componentManager().generatedComponent();
            }
        }
    }
}
