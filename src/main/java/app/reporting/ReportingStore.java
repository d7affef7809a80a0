/*
 * Contract for a user-step store: load steps, remove one by screenshot URI, clear, flush, and
 * report a step's duration.
 */
package app.reporting;

import android.content.Context;

import java.util.ArrayList;

import steps.UserStep;

public interface ReportingStore {
    ArrayList loadSteps(Context context);
    void clearSteps();
    void removeStep(String screenshotUri);
    void flush();
    long getStepDuration(UserStep step);
}
