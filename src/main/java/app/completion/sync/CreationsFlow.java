package app.completion.sync;

import com.torrodex.outdoor.create.ui.home.CreationsViewModel;

import app.collect.CreationsStateCollector;

/**
 * The CreationsViewModel role of CreationFlowCollector (its variant 1): the creations list's state:
 * each completion status from source becomes the list's UI state.
 * argument is the CreationsViewModel.
 */
public final class CreationsFlow implements kotlinx.coroutines.flow.Flow {
   public final Object source;
   public final Object argument;

   public CreationsFlow(Object source, Object argument) {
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
                        kotlinx.coroutines.flow.FlowCollector flowCollector = new CreationsStateCollector(collector, (CreationsViewModel)argument);
                        result = ((kotlinx.coroutines.flow.Flow)source).collect(flowCollector, continuation);
                        if (result == suspended) {
                           return result;
                        } else {
                           return unit;
                        }
   }
}
