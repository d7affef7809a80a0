package app.completion.sync;

import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel;

import app.collect.GoToNavigationStateCollector;

/**
 * The GoToNavigationViewModel role of CreationFlowCollector (its variant 5): the go-to-navigation screen's state: each location
 * state from source becomes the screen's state.
 * argument is the GoToNavigationViewModel.
 */
public final class GoToNavigationFlow implements kotlinx.coroutines.flow.Flow {
   public final Object source;
   public final Object argument;

   public GoToNavigationFlow(Object source, Object argument) {
      this.source = source;
      this.argument = argument;
   }

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
      Object unit = kotlin.Unit.INSTANCE;
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      Object argument = this.argument;
      Object source = this.source;
      Object result;
                        kotlinx.coroutines.flow.FlowCollector flowCollector = new GoToNavigationStateCollector(collector, (GoToNavigationViewModel)argument);
                        result = ((kotlinx.coroutines.flow.Flow)source).collect(flowCollector, continuation);
                        if (result == suspended) {
                           return result;
                        } else {
                           return unit;
                        }
   }
}
