package app.completion.sync;

import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel;

import app.collect.GoToNavigationStateCollector;

/**
 * The GoToNavigationViewModel role of CreationFlowCollector (its variant 5): the go-to-navigation screen's state: each location
 * state from source becomes the screen's state.
 * argument is the GoToNavigationViewModel.
 */
public final class GoToNavigationFlow extends StateCollectorFlow {
   public GoToNavigationFlow(Object source, Object argument) {
      super(source, argument);
   }

   @Override
   protected kotlinx.coroutines.flow.FlowCollector stateCollector(kotlinx.coroutines.flow.FlowCollector collector, Object argument) {
      return new GoToNavigationStateCollector(collector, (GoToNavigationViewModel)argument);
   }
}
