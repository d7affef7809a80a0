/*
 * Receives lifecycle events from an owner it observes and also acts as a navigation listener,
 * singling out resume and pause, while every other lifecycle event returns with no effect.
 */
package com.datadog.android.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import navigation.NavigationListener;

public final class ComposeNavigationObserver implements LifecycleEventObserver, NavigationListener {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Resume and pause are not handled here and fail immediately.
        if (event == Lifecycle.Event.ON_RESUME) {
            throw null;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            throw null;
        }
    }
}
