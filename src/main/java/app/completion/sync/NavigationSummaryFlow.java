package app.completion.sync;

import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel;

import app.collect.NavigationSummaryStateCollector;

/**
 * The NavigationSummaryViewModel role of CreationFlowCollector (its variant 7): the navigation summary's state: each session from source
 * becomes the summary's loaded state.
 * argument is the NavigationSummaryViewModel.
 */
public final class NavigationSummaryFlow extends StateCollectorFlow {
   public NavigationSummaryFlow(Object source, Object argument) {
      super(source, argument);
   }

   @Override
   protected kotlinx.coroutines.flow.FlowCollector stateCollector(kotlinx.coroutines.flow.FlowCollector collector, Object argument) {
      return new NavigationSummaryStateCollector(collector, (NavigationSummaryViewModel)argument);
   }
}
