/*
 * Locates the "session-replay" folder under the app's internal directory and serialises work on it
 * through an ordered executor under the "SR-dir-exec" key. getDirectory resolves the folder from
 * the context supplier and directory resolver and creates nothing on disk. runOperation and
 * setCurrentSpanId queue work on the shared executor rather than running it on the caller's
 * thread. listSpans turns the folder's filtered entries into SessionDirectory objects.
 */
package session.storage;

import android.content.Context;

import app.collections.EmptyList;
import app.crash3.CrashFileFilter;
import app.di3.ApplicationContextGetter;
import app.di3.InternalDirectoryGetter;
import app.executor.NamedExecutorService;
import app.executor.OrderedExecutor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.runnables.LoggingRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

public final class NorlaVoDirectory {

    /**
     * Shared ordered executor; runOperation, setCurrentSpanId and ScreenshotStorer all queue on it
     * with the same "SR-dir-exec" key.
     */
    public final NamedExecutorService executor;
    public final Function0 contextSupplier;
    public final Function1 fileResolver;
    public String currentSpanId;

    public NorlaVoDirectory(OrderedExecutor executor) {
        ApplicationContextGetter applicationContextGetter = ApplicationContextGetter.INSTANCE;
        InternalDirectoryGetter dirGetter = InternalDirectoryGetter.INSTANCE;
        this.executor = executor;
        contextSupplier = applicationContextGetter;
        this.fileResolver = dirGetter;
    }

    /**
     * Returns null when either the context or the internal directory is unavailable, so every
     * caller must handle a missing root.
     */
    public final File getDirectory() {
        Context context = (Context) contextSupplier.invoke();
        if (context != null) {
            File file = (File) fileResolver.invoke(context);
            if (file != null) {
                return new File(file, "session-replay");
            }
        }
        return null;
    }

    /**
     * Wraps op in a DirOperationTask and returns the FutureTask from submitOrdered; callers that
     * need the op's result read it with get().
     */
    public final FutureTask runOperation(IoFunction op) {
        return ((OrderedExecutor) executor).submitOrdered(
                "SR-dir-exec",
                new DirOperationTask(
                        "Failure while running operation on SR dir",
                        this,
                        op,
                        0
                )
        );
    }


    /**
     * Gives one SessionDirectory per entry accepted by CrashFileFilter, named after that entry. A
     * missing root, or a null from listFiles (not a directory or an I/O error), yields the shared
     * empty list rather than null.
     */
    public static final List listSpans(NorlaVoDirectory dir) {
        File currentDir = dir.getDirectory();
        List spansList = null;
        if (currentDir != null) {
            File[] folderSpans = currentDir.listFiles(new CrashFileFilter(2, dir));
            if (folderSpans != null) {
                ArrayList directories = new ArrayList(folderSpans.length);
                for (File f : folderSpans) {
                    String fileName = f.getName();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fileName, "spanDir.name");
                    directories.add(new SessionDirectory(currentDir, fileName));
                }
                spansList = directories;
            }
        }

        return spansList == null ? EmptyList.INSTANCE : spansList;
    }

    /**
     * The field is not assigned here; the value travels in a queued LoggingRunnable, so a read
     * right after this call may still see the old id.
     */
    public final void setCurrentSpanId(String str) {
        ((OrderedExecutor) executor).executeOrdered(

                new LoggingRunnable(executor, "Failure while setting current span ID", this, str, 3),
                "SR-dir-exec"
        );
    }

}
