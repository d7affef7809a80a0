/*
 * The two states of AutoHideController: HIDE at first, then SHOW after each showAndScheduleHide
 * call.
 */
package app.stats;

public enum VisibilityState {
   HIDE,
   SHOW;

   private VisibilityState() {
   }
}
