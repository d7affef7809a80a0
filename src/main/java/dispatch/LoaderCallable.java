/*
 * Runs one RequestWorker.load call with a stored name, context, loader and retry count and returns
 * the resulting LoadResult. The kind sets how failures are handled: kind 0 lets any unchecked
 * exception from load reach the caller, while any other kind catches every Throwable and returns a
 * LoadResult built with -3 instead.
 */
package dispatch;

import android.content.Context;

import java.util.concurrent.Callable;

public final class LoaderCallable implements Callable {
    public final String name;
    public final Context context;
    public final DifficultyLevelDto loader;
    public final int retryCount;

    @Override
    public final Object call() {

        String size = this.name;
        Context request = this.context;
        DifficultyLevelDto handler = this.loader;
        int index = this.retryCount;

        // Both outer branches run the same inner switch, so only kind 0 versus nonzero changes
        // behaviour; inside the outer case 0 the kind is 0, so the inner default is never taken
        // there.
        switch (this.kind) {
            case 0: {

                LoadResult result;

                switch (this.kind) {
                    case 0: {
                        // No catch on this path: an exception from load escapes call.
                        result = RequestWorker.load(size, request, handler, index);
                        break;
                    }
                    default: {
                        try {
                            result = RequestWorker.load(size, request, handler, index);
                        } catch (Throwable e) {
                            result = new LoadResult(-3);
                        }
                        break;
                    }
                }
                return result;
            }
            default: {
                LoadResult result;
                switch (this.kind) {
                    case 0: {
                        result = RequestWorker.load(size, request, handler, index);
                        break;
                    }
                    default: {
                        try {
                            result = RequestWorker.load(size, request, handler, index);
                        } catch (Throwable e) {
                            result = new LoadResult(-3);
                        }
                        break;
                    }
                }
                return result;
            }
        }
    }

    public LoaderCallable(String name, Context context, DifficultyLevelDto loader, int retryCount, int kind) {
        this.kind = kind;
        this.name = name;
        this.context = context;
        this.loader = loader;
        this.retryCount = retryCount;
    }

    public final int kind;
}
