/*
 * Continuation frame for NavigationService.startNavigation: its fields are carried across
 * suspension, and on resume it stores the result, sets the label's sign bit and calls
 * startNavigation again, passing itself as the continuation.
 */
package app.navigation10;

import com.torrodex.outdoor.navigation.data.service.NavigationService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NavigationServiceContinuation extends ContinuationImpl {
    public String pendingKey;
    public NavigationService currentService;
    public Object result;
    public final NavigationService service;
    public int label;

    public NavigationServiceContinuation(NavigationService navigationService, Continuation continuation) {
        super(continuation);
        this.service = navigationService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return NavigationService.startNavigation(this.service, null, this);
    }
}
