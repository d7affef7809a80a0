/*
 * Keeps a Compose visibility state that starts at HIDE. Each showAndScheduleHide call cancels the
 * pending HideDelayCoroutine job, launches a new one on the main dispatcher, and sets SHOW.
 * hideDelayMillis is only stored here.
 */
package app.stats;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class AutoHideController {
   public final long hideDelayMillis;
   /**
    * Null until the first call. Only the latest job is kept, because each call cancels the one
    * before it.
    */
   public Job hideJob;
   public final MutableState visibility;

   public AutoHideController(long hideDelayMillis) {
      this.hideDelayMillis = hideDelayMillis;
      this.visibility = SnapshotStateKt.mutableStateOf(VisibilityState.HIDE, SnapshotStateKt.structuralEqualityPolicy());
   }

   // Cancels any pending hide, shows again and schedules a new hide.
   public final void showAndScheduleHide() {
      Job previousJob = this.hideJob;
      if (previousJob != null) {
         previousJob.cancel(null);
      }

      kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
      // Each call creates a new scope that is tied to no lifecycle, so the only cancellation here
      // is the next call.
      this.hideJob = BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HideDelayCoroutine(this));
      VisibilityState shown = VisibilityState.SHOW;
      this.visibility.setValue(shown);
   }
}
