/*
 * Stores the latest session configuration and turns it into a state event. An EnabledConfig
 * dispatches the enabled event, the DisabledConfig singleton dispatches the disabled event, and
 * any other value is stored without dispatching anything.
 */
package app.session3;


import app.hiking.ui.CallKitHelper;

import sessionstate.ActionDispatcher;

import sessionstate.SessionDisabledEvent;

import sessionstate.SessionEnabledEvent;

import sessionmodel.DisabledConfig;

import sessionmodel.EnabledConfig;

public final class SessionStateListener implements SessionChangeCallback {

    /**
     * Volatile, so threads reading it see the most recent value without taking the listener's
     * lock.
     */
    public static volatile CallKitHelper currentSession;
    public static final SessionStateListener INSTANCE = new SessionStateListener();

    @Override // app.session3.SessionChangeCallback
    public final void onSessionChange(CallKitHelper callKitHelper) {
        // The lock keeps the stored value and the dispatched events in the same order when changes
        // arrive from several threads.
        synchronized (this) {
            currentSession = callKitHelper;
            if (callKitHelper instanceof EnabledConfig) {
                SessionEnabledEvent state = SessionEnabledEvent.INSTANCE;
                ActionDispatcher.dispatcher.dispatch(state);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(callKitHelper, DisabledConfig.INSTANCE)) {
                SessionDisabledEvent state = SessionDisabledEvent.INSTANCE;
                ActionDispatcher.dispatcher.dispatch(state);
            }
        }
    }
}
