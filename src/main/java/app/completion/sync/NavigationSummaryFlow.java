package app.completion.sync;

import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel;

import app.collect.NavigationSummaryStateCollector;

/**
 * The NavigationSummaryViewModel role of CreationFlowCollector (its variant 7): the navigation summary's state: each session from source
 * becomes the summary's loaded state.
 * argument is the NavigationSummaryViewModel.
 */
public final class NavigationSummaryFlow implements kotlinx.coroutines.flow.Flow {
   public final Object source;
   public final Object argument;

   public NavigationSummaryFlow(Object source, Object argument) {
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
                        kotlinx.coroutines.flow.FlowCollector flowCollector = new NavigationSummaryStateCollector(collector, (NavigationSummaryViewModel)argument);
                        result = ((kotlinx.coroutines.flow.Flow)source).collect(flowCollector, continuation);
                        if (result == suspended) {
                           return result;
                        } else {
                           return unit;
                        }
   }
}
