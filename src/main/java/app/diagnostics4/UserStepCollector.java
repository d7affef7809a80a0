/*
 * Collects the user step records it receives as a log receiver into a bounded, synchronized list.
 * Once the list is at its limit, each incoming record first evicts the oldest entry and is then
 * appended. A failure in either step is caught and logged under the IBG-Core tag instead of
 * propagating.
 */
package app.diagnostics4;

import analytics.AppUtils;
import app.dispatch2.DispatchDelegate;
import app.util5.StepRecord;
import app.logging.ViewUtils;
import core.logging.LogReceiver;
import kotlin.Result;
import kotlin.Unit;
import logger.ComposerHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserStepCollector implements LogReceiver {

    public final DispatchDelegate stepLimitProvider;
    public final List steps;

    public UserStepCollector() {
        // With no provider, the limit is the fixed value 100 used below.
        stepLimitProvider = null;

        List syncList = Collections.synchronizedList(new ArrayList(100));
        AppUtils.requireNotNullWithMessage(syncList, "synchronizedList(ArrayList(getLimit()))");
        steps = syncList;
    }

    @Override
    public void invoke(Object o) {
        StepRecord log = (StepRecord) o;
        AppUtils.requireNonNullParameter(log, "log");
        List steps = this.steps;
        Object result;
        try {
            // Only one entry is removed per record, so at the limit of 100 a new record removes
            // index 0 and the size stays at 100.
            if (steps.size() >= (stepLimitProvider != null ? (int) stepLimitProvider.scaleToScreenWidth(100) : 100)) {
                steps.remove(0);
            }
            Unit unit = Unit.INSTANCE;
            result = unit;
        } catch (Throwable t) {
            result = ViewUtils.wrapFailure(t);
        }
        // A failed eviction is logged, but the add is still attempted afterwards.
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception != null) {
            ComposerHelpers.logError("Error while removing step from user steps", exception, 0, exception, "IBG-Core");
        }
        try {
            result = steps.add(log);
        } catch (Throwable t2) {
            result = ViewUtils.wrapFailure(t2);
        }
        Throwable e2 = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (e2 != null) {
            ComposerHelpers.logError("Error while adding step to user steps", e2, 0, e2, "IBG-Core");
        }
    }
}
