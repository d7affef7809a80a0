package app.completion.sync;

import com.torrodex.outdoor.create.ui.home.CreationsViewModel;

import app.collect.CreationsStateCollector;

/**
 * The CreationsViewModel role of CreationFlowCollector (its variant 1): the creations list's state:
 * each completion status from source becomes the list's UI state.
 * argument is the CreationsViewModel.
 */
public final class CreationsFlow extends StateCollectorFlow {
   public CreationsFlow(Object source, Object argument) {
      super(source, argument);
   }

   @Override
   protected kotlinx.coroutines.flow.FlowCollector stateCollector(kotlinx.coroutines.flow.FlowCollector collector, Object argument) {
      return new CreationsStateCollector(collector, (CreationsViewModel)argument);
   }
}
