/*
 * Carries the suspended state of SettingsRepository.isLocationPermissionRequested; on resume it
 * stores the result, sets the sign bit of label and calls that method again with itself so it can
 * continue.
 */
package app.prefs3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationPermissionRequestedContinuation extends ContinuationImpl {
    public Object result;
    public final SettingsRepository source;
    public int label;

    public LocationPermissionRequestedContinuation(SettingsRepository source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.isLocationPermissionRequested(this);
    }
}
