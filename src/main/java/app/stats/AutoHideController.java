package app.stats;

import app.profile.settings.q1_2;
import app.profile.settings.y1_2;

import compose.lambdas.r1_2;
import compose.lambdas.s3_2;

/**
 * Tracks one pending hide job at a time. Visibility starts at HIDE.
 */
public final class AutoHideController {
   public final long hideDelayMillis;
   public y1_2 hideJob;
   public final r1_2 visibility;

   public AutoHideController(long hideDelayMillis) {
      this.hideDelayMillis = hideDelayMillis;
      this.visibility = ay.h_2.j0(VisibilityState.HIDE, s3_2.a);
   }

   // Cancels any pending hide, shows again and schedules a new hide.
   public final void showAndScheduleHide() {
      q1_2 previousJob = this.hideJob;
      if (previousJob != null) {
         previousJob.a(null);
      }

      s80.d_2 defaultDispatcher = m80.n0_2.a;
      // The new job replaces hideJob, so the next call can only reach the latest job. SHOW is set
      // after the launch.
      this.hideJob = ao.b_2.y0(yz.h_2.d(r80.p_2.a), null, 0, new HideDelayCoroutine(this, null), 3);
      VisibilityState shown = VisibilityState.SHOW;
      this.visibility.setValue(shown);
   }
}
