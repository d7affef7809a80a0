/*
 * Runs one of two lifecycle steps on a SessionController, chosen by type. Type 0 ends the running
 * session; any other value resets and starts recording when the feature is enabled. A throwable
 * from either step is captured and logged under tag instead of escaping run.
 */
package session.storage;

import app.debug.DebugLog;
import app.helpers.ComposerHelpers;
import app.lang.ErrorResult;
import kotlin.ResultKt;
import kotlin.Unit;
import app.norlavo.settings.NorlaVoConfig;

public final class SessionRunnable implements Runnable {

    public final SessionController owner;
    public final String tag;
    public final int type;

    /**
     * str is the message logged if the step fails.
     */
    public SessionRunnable(String str, SessionController sessionController, int i) {
        this.type = i;
        this.tag = str;
        this.owner = sessionController;
    }

    @Override
    public final void run() {
        Object resultObj = Unit.INSTANCE;

        int type = this.type;
        String tag = this.tag;
        SessionController owner = this.owner;
        switch (type) {
            // loggingController is switched off before the span id is cleared and the controller
            // reset. setCurrentSpanId only queues its change on the directory executor, so that
            // change may complete after reset returns.
            case 0:
                try {
                    DebugLog.log("Ending running session", "IBG-SR");
                    owner.loggingController.enabled = false;
                    owner.directory.setCurrentSpanId(null);
                    owner.reset();
                } catch (Throwable operationError) {
                    resultObj = kotlin.ResultKt.createFailure(operationError);
                }
                break;
            default:
                // When the feature is disabled nothing happens; otherwise state is reset before
                // sync is signalled with true and the recorder is started.
                try {
                    boolean norlaVoEnabled = ((NorlaVoConfig) owner.configurations).isNorlaVoEnabled();
                    if (norlaVoEnabled) {
                        owner.reset();
                        owner.syncCallback.onSyncStateChanged(true);
                        owner.recorder.start();
                    }
                } catch (Throwable operationError) {
                    resultObj = kotlin.ResultKt.createFailure(operationError);
                }
        }

        Object resultObjObj = resultObj;
        // Only a failure is logged; a successful step produces no output here.
        Throwable error = ResultKt.exceptionOrNull(resultObjObj);
        if (error != null) {
            ComposerHelpers.logFailure(tag, error, 0, error, "IBG-SR");
        }
        boolean isError = resultObjObj instanceof ErrorResult;
    }
}
