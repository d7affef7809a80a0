/*
 * Lists three launch phases in order: application creation, activity creation and activity start.
 */
package app.apm3;

public enum AppLaunchStage {
  APP_CREATION,
  ACTIVITY_CREATION,
  ACTIVITY_START
}
