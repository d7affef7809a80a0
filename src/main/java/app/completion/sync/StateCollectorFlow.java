package app.completion.sync;

/**
 * What the view-model roles of CreationFlowCollector share: collecting this flow collects source through the
 * role's state collector, which turns each value of source into the view model's state.
 */
public abstract class StateCollectorFlow implements kotlinx.coroutines.flow.Flow {
   public final Object source;
   public final Object argument;

   protected StateCollectorFlow(Object source, Object argument) {
      this.source = source;
      this.argument = argument;
   }

   /** The role's state collector around collector; argument is the role's view model. */
   protected abstract kotlinx.coroutines.flow.FlowCollector stateCollector(kotlinx.coroutines.flow.FlowCollector collector, Object argument);

   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
      Object result = ((kotlinx.coroutines.flow.Flow)this.source).collect(stateCollector(collector, this.argument), continuation);
      return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
   }
}
