/*
 * Resolves a location from a NorlaVoDirectory inside a Callable so an executor can run it. Errors
 * thrown while resolving are logged with the task's tag and come back as null, the same way
 * DirOperationTask handles them.
 */
package session.storage;

import basics.ErrorResult;
import basics.ResultUtils;
import helpers.ComposerHelpers;

import java.io.File;
import java.util.concurrent.Callable;

public final class DirReadTask implements Callable {
    public final int mode;
    public final String logTag;
    public final NorlaVoDirectory filesDirectory;

    public DirReadTask(String logTag, NorlaVoDirectory filesDirectory, int mode) {
        this.mode = mode;
        this.logTag = logTag;
        this.filesDirectory = filesDirectory;
    }

    // Mode 0 returns the directory, any other mode the current session directory.
    @Override
    public final Object call() {
        int mode = this.mode;
        Object result = null;
        String logTag = this.logTag;
        NorlaVoDirectory filesDirectory = this.filesDirectory;
        switch (mode) {
            case 0:
                Object output;
                try {
                    // getDirectory may itself return null; that null is passed through unchanged
                    // and is not logged.
                    output = filesDirectory.getDirectory();
                } catch (Throwable e) {
                    output = kotlin.ResultKt.createFailure(e);
                }
                Throwable failure = ResultUtils.exceptionOrNull(output);
                if (failure != null) {
                    ComposerHelpers.logFailure(logTag, failure, 0, failure, "IBG-SR");
                }
                return !(output instanceof ErrorResult) ? output : result;
            default:
                try {
                    String spanId = filesDirectory.currentSpanId;
                    // Both the current span id and the directory file must be present to build a
                    // SessionDirectory; otherwise null is returned without logging.
                    if (spanId != null) {
                        File file = filesDirectory.getDirectory();
                        if (file != null) {
                            output = new SessionDirectory(file, spanId);
                        } else {
                            output = null;
                        }
                    } else {
                        output = null;
                    }
                } catch (Throwable e) {
                    output = kotlin.ResultKt.createFailure(e);
                }
                failure = ResultUtils.exceptionOrNull(output);
                if (failure != null) {
                    ComposerHelpers.logFailure(logTag, failure, 0, failure, "IBG-SR");
                }
                // An ErrorResult output has already been logged at this point, and null is
                // returned in its place.
                return !(output instanceof ErrorResult) ? output : result;
        }
    }
}
