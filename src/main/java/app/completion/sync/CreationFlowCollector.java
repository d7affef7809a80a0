/*
 * A cold Flow whose collect behaviour is chosen by the integer variant given at construction.
 * Variant 0 wraps the downstream collector in a SharedUiState with a SyncContext. Variants 1 to 8
 * wrap it in a SuspendingCollector tagged variant plus 3, with a typed argument, and then collect
 * the single upstream source. Every other variant builds a ViewModelSuspendLambda from a Function4
 * or a Function5 and passes it, with the collector and an array of flows, to yz.j_2.w. Each call
 * returns COROUTINE_SUSPENDED while the inner call is suspended and Unit once it completes.
 */
package app.completion.sync;

import com.torrodex.outdoor.create.ui.home.CreationsViewModel;
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel;
import com.torrodex.outdoor.navigation.ui.end.NavigationEndBottomSheetViewModel;
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel;
import com.torrodex.outdoor.lorreren.ui.reviews.RouteReviewsViewModel;

import app.collect.SuspendingCollector;
import app.explore.ClusterSelectedEffect;
import app.flow.emit.RouteDownloadRepository;
import app.flow3.ViewModelSuspendLambda;
import core.config.SyncContext;
import routes.RouteUiModel;

public final class CreationFlowCollector implements kotlinx.coroutines.flow.Flow {
   /**
    * Set at construction and read on every collect, so one instance always takes the same branch.
    */
   public final int variant;
   /**
    * This is a single Flow for variants 0 to 8 and a Flow array for any other variant. The cast
    * happens inside collect, so a wrong type shows up as ClassCastException only when collection
    * starts, not at construction.
    */
   public final Object source;
   /**
    * Cast per branch: SyncContext for 0; CreationsViewModel, ClusterSelectedEffect, RouteUiModel,
    * RouteDownloadRepository, GoToNavigationViewModel, NavigationEndBottomSheetViewModel,
    * NavigationSummaryViewModel and RouteReviewsViewModel for 1 to 8; Function4 for 9; Function5
    * otherwise.
    */
   public final Object argument;

   public CreationFlowCollector(int variant, Object source, Object argument) {
      this.variant = variant;
      this.source = source;
      this.argument = argument;
   }

   // Collects the source through the collector selected by the variant.
   @Override
   public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
      return b(collector, continuation);
   }

   /**
    * Builds a fresh wrapper collector on each call, so repeated or concurrent collections of one
    * instance share nothing except the three final fields.
    */
   public final Object b(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
      Object unit = kotlin.Unit.INSTANCE;
      // This is the suspend marker. When an inner call returns it, it must be returned unchanged
      // so the caller suspends. Any other inner result is replaced by Unit.
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int variant = this.variant;
      Object argument = this.argument;
      Object source = this.source;
      Object result;
      // The nested tests run in order from 0 to 9, and the first match wins. For example, variant
      // 6 passes six tests and lands on the NavigationEndBottomSheetViewModel branch with tag 9.
      if (variant != 0) {
         if (variant != 1) {
            if (variant != 2) {
               if (variant != 3) {
                  if (variant != 4) {
                     if (variant != 5) {
                        if (variant != 6) {
                           if (variant != 7) {
                              if (variant != 8) {
                                 if (variant != 9) {
                                    // Every variant outside 0 to 9, negatives included, ends here.
                                    // source must be a flow array and argument a Function5, and the
                                    // lambda tag is 11.
                                    ViewModelSuspendLambda vmLambda = new ViewModelSuspendLambda(null, (kotlin.jvm.functions.Function5)argument, 11);
                                    result = yz.j_2.w(continuation, vmLambda, collector, (kotlinx.coroutines.flow.Flow[])source);
                                    if (result == suspended) {
                                       return result;
                                    } else {
                                       return unit;
                                    }
                                 } else {
                                    // Variant 9 takes the same path as the default, with a Function4
                                    // argument and tag 10.
                                    ViewModelSuspendLambda vmLambda = new ViewModelSuspendLambda(null, (kotlin.jvm.functions.Function4)argument, 10);
                                    result = yz.j_2.w(continuation, vmLambda, collector, (kotlinx.coroutines.flow.Flow[])source);
                                    if (result == suspended) {
                                       return result;
                                    } else {
                                       return unit;
                                    }
                                 }
                              } else {
                                 // Variant 8 uses tag 11, the highest SuspendingCollector tag,
                                 // with a RouteReviewsViewModel.
                                 kotlinx.coroutines.flow.FlowCollector flowCollector = new SuspendingCollector(11, collector, (RouteReviewsViewModel)argument);
                                 result = ((kotlinx.coroutines.flow.Flow)source).collect(flowCollector, continuation);
                                 if (result == suspended) {
                                    return result;
                                 } else {
                                    return unit;
                                 }
                              }
                           } else {
                              // Variant 7 uses tag 10 with a NavigationSummaryViewModel.
                              kotlinx.coroutines.flow.FlowCollector flowCollector = new SuspendingCollector(10, collector, (NavigationSummaryViewModel)argument);
                              result = ((kotlinx.coroutines.flow.Flow)source).collect(flowCollector, continuation);
                              if (result == suspended) {
                                 return result;
                              } else {
                                 return unit;
                              }
                           }
                        } else {
                           // Variant 6 uses tag 9 with a NavigationEndBottomSheetViewModel.
                           kotlinx.coroutines.flow.FlowCollector flowCollector = new SuspendingCollector(9, collector, (NavigationEndBottomSheetViewModel)argument);
                           result = ((kotlinx.coroutines.flow.Flow)source).collect(flowCollector, continuation);
                           if (result == suspended) {
                              return result;
                           } else {
                              return unit;
                           }
                        }
                     } else {
                        // Variant 5 uses tag 8 with a GoToNavigationViewModel.
                        kotlinx.coroutines.flow.FlowCollector flowCollector = new SuspendingCollector(8, collector, (GoToNavigationViewModel)argument);
                        result = ((kotlinx.coroutines.flow.Flow)source).collect(flowCollector, continuation);
                        if (result == suspended) {
                           return result;
                        } else {
                           return unit;
                        }
                     }
                  } else {
                     // Variant 4 uses tag 7 with a RouteDownloadRepository.
                     kotlinx.coroutines.flow.FlowCollector flowCollector = new SuspendingCollector(7, collector, (RouteDownloadRepository)argument);
                     result = ((kotlinx.coroutines.flow.Flow)source).collect(flowCollector, continuation);
                     if (result == suspended) {
                        return result;
                     } else {
                        return unit;
                     }
                  }
               } else {
                  // Variant 3 uses tag 6 with a RouteUiModel.
                  kotlinx.coroutines.flow.FlowCollector flowCollector = new SuspendingCollector(6, collector, (RouteUiModel)argument);
                  result = ((kotlinx.coroutines.flow.Flow)source).collect(flowCollector, continuation);
                  if (result == suspended) {
                     return result;
                  } else {
                     return unit;
                  }
               }
            } else {
               // Variant 2 uses tag 5 with a ClusterSelectedEffect.
               kotlinx.coroutines.flow.FlowCollector flowCollector = new SuspendingCollector(5, collector, (ClusterSelectedEffect)argument);
               result = ((kotlinx.coroutines.flow.Flow)source).collect(flowCollector, continuation);
               if (result == suspended) {
                  return result;
               } else {
                  return unit;
               }
            }
         } else {
            // Variant 1 uses tag 4, the lowest SuspendingCollector tag, with a CreationsViewModel.
            kotlinx.coroutines.flow.FlowCollector flowCollector = new SuspendingCollector(4, collector, (CreationsViewModel)argument);
            result = ((kotlinx.coroutines.flow.Flow)source).collect(flowCollector, continuation);
            if (result == suspended) {
               return result;
            } else {
               return unit;
            }
         }
      } else {
         // Variant 0 is the only branch that uses SharedUiState instead of SuspendingCollector,
         // and its argument must be a SyncContext.
         kotlinx.coroutines.flow.FlowCollector flowCollector = new SharedUiState(collector, (SyncContext)argument);
         // Nothing here catches exceptions, so a failure from the source or the wrapper propagates
         // unchanged to the caller of collect.
         result = ((kotlinx.coroutines.flow.Flow)source).collect(flowCollector, continuation);
         if (result == suspended) {
            return result;
         } else {
            return unit;
         }
      }
   }
}
