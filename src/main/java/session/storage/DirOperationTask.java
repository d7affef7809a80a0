/*
 * Wraps a file operation as a Callable that picks its input from a NorlaVoDirectory by mode, runs
 * it, and turns any thrown error into a logged null result. Callers build it with a log tag and an
 * IoFunction, or with an old-dirs operation through the second constructor, and hand it to an
 * executor. The value call returns is the operation's output, or null when the input was missing
 * or the operation failed.
 */
package session.storage;

import basics.ErrorResult;
import basics.ResultUtils;
import cleanup.OldDirsOperation;
import helpers.ComposerHelpers;

import java.io.File;
import java.util.concurrent.Callable;

public final class DirOperationTask implements Callable {
    public final int mode;
    public final String logTag;
    public final NorlaVoDirectory filesDirectory;
    public final IoFunction operation;

    public DirOperationTask(String logTag, NorlaVoDirectory filesDirectory, IoFunction operation, int mode) {
        this.mode = mode;
        this.logTag = logTag;
        this.filesDirectory = filesDirectory;
        this.operation = operation;
    }

    // Mode 0 runs the operation on the directory, mode 1 on the current session directory, any other mode on the old dirs.
    @Override
    public final Object call() {
        int mode = this.mode;
        Object result = null;
        String logTag = this.logTag;
        NorlaVoDirectory filesDirectory = this.filesDirectory;
        IoFunction operation = this.operation;
        switch (mode) {
            case 0: {
                Object output;
                try {
                    File file = filesDirectory.getDirectory();
                    // A null directory skips the operation and yields null, the same value a
                    // failure yields, so callers cannot tell the two apart.
                    if (file == null) {
                        output = null;
                    } else {
                        output = operation.invoke(file);
                    }
                } catch (Throwable e) {
                    // Any throwable, including errors, is captured as a failure value instead of
                    // escaping call, so the future running this task completes normally.
                    output = kotlin.ResultKt.createFailure(e);
                }
                Throwable failure = ResultUtils.exceptionOrNull(output);
                if (failure != null) {
                    ComposerHelpers.logFailure(logTag, failure, 0, failure, "IBG-SR");
                }
                // A failure output is replaced by the null held in result, after it has been
                // logged with the task's tag.
                return !(output instanceof ErrorResult) ? output : result;
            }
            case 1: {
                Object output;
                try {
                    String spanId = filesDirectory.currentSpanId;
                    File file;
                    SessionDirectory directory;
                    // A session directory needs both a current span id and a resolved directory;
                    // if either is missing, the operation is not run.
                    if (spanId != null && (file = filesDirectory.getDirectory()) != null) {
                        directory = new SessionDirectory(file, spanId);
                    } else {
                        directory = null;
                    }
                    if (directory == null) {
                        output = null;
                    } else {
                        output = operation.invoke(directory);
                    }
                } catch (Throwable e) {
                    output = kotlin.ResultKt.createFailure(e);
                }
                Throwable failure = ResultUtils.exceptionOrNull(output);
                if (failure != null) {
                    ComposerHelpers.logFailure(logTag, failure, 0, failure, "IBG-SR");
                }
                return !(output instanceof ErrorResult) ? output : result;
            }
            default: {
                Object output;
                try {
                    // Here the operation receives whatever listSpans returns for the directory,
                    // with no null check of its own.
                    output = operation.invoke(NorlaVoDirectory.listSpans(filesDirectory));
                } catch (Throwable e) {
                    output = kotlin.ResultKt.createFailure(e);
                }
                Throwable failure = ResultUtils.exceptionOrNull(output);
                if (failure != null) {
                    ComposerHelpers.logFailure(logTag, failure, 0, failure, "IBG-SR");
                }
                return !(output instanceof ErrorResult) ? output : result;
            }
        }
    }

    public DirOperationTask(OldDirsOperation operation, NorlaVoDirectory filesDirectory) {
        // This constructor always selects the old-dirs branch and fixes the log tag, so only the
        // operation and directory vary.
        this.mode = 2;
        this.logTag = "Failure while running operation on old dirs";
        this.operation = operation;
        this.filesDirectory = filesDirectory;
    }
}
