/*
 * Lists the three states a capture can report: started, failed and completed.
 */
package app.create.support;

public enum CaptureState {
    STARTED, FAILED, COMPLETED
}
