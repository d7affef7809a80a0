/*
 * Holds the suspension frame for NavigationScreenViewModel.loadCamera. cameraValue, cameraRef and
 * key keep that function's values across a suspension. When resumed, the frame stores the incoming
 * result in key, marks label, and calls loadCamera again with itself. loadCamera then continues
 * from the saved label.
 */
package app.navigation5;

import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

    public final class LoadCameraContinuation extends ContinuationImpl {
        public Object cameraValue;
        public Function1 cameraRef;
        public Object key;
        public int label;
        public final NavigationScreenViewModel viewModel;

        public LoadCameraContinuation(NavigationScreenViewModel navigationScreenViewModel, Continuation continuation) {
            super(continuation);
            viewModel = navigationScreenViewModel;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            key = result;
            // The sign bit marks the frame as resumed, following the Kotlin coroutine convention.
            // loadCamera can then reuse this frame.
            label |= Integer.MIN_VALUE;
            return NavigationScreenViewModel.loadCamera(viewModel, null, this);
        }
    }
