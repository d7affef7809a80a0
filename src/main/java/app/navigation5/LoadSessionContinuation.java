/*
 * Holds the suspension frame for NavigationScreenViewModel.loadSession. viewModelRef, sessionKey
 * and sessionValue keep that function's values across a suspension. On resume, the frame saves the
 * result, sets the high bit of label, and calls loadSession again with itself so that the call
 * continues where it stopped.
 */
package app.navigation5;

import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel;
import app.activity2.RouteActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class LoadSessionContinuation extends ContinuationImpl {
        public NavigationScreenViewModel viewModelRef;
        public String sessionKey;
        public RouteActivity sessionValue;
        public Object result;
        public int label;
        public final NavigationScreenViewModel viewModel;

        public LoadSessionContinuation(NavigationScreenViewModel navigationScreenViewModel, Continuation continuation) {
            super(continuation);
            viewModel = navigationScreenViewModel;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            // The high bit tells loadSession that this frame is resuming and should be reused
            // rather than replaced.
            label |= Integer.MIN_VALUE;
            return NavigationScreenViewModel.loadSession(viewModel, null, this);
        }
    }
