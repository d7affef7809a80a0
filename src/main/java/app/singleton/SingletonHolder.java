/*
 * Holds one lazily created AnrLogHandler that every getInstance caller shares. The lock on HOLDER
 * makes the null check and the creation one step, so concurrent first calls build a single
 * instance.
 */
package app.singleton;

import android.content.Context;

import app.session.AnrLogHandler;

public final class SingletonHolder {
    public static final SingletonHolder HOLDER;
    public AnrLogHandler instance;

    static {
        SingletonHolder holder = new SingletonHolder();
        holder.instance = null;
        HOLDER = holder;
    }

    public static AnrLogHandler getInstance(final Context context) {
        SingletonHolder singletonHolder = HOLDER;
        AnrLogHandler result;
        synchronized (singletonHolder) {
            if (singletonHolder.instance == null) {
                // Only the first call's context is used; later calls get the existing handler
                // whatever context they pass.
                Context appContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
                singletonHolder.instance = new AnrLogHandler(13, appContext);
            }
            result = singletonHolder.instance;
        }
        return result;
    }
}
