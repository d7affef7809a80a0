/*
 * Contract for starting, stopping and clearing a session, each with a no-argument form and a
 * Context or SessionData form.
 */
package app.lifecycle;

import android.content.Context;

import session.SessionData;

public interface LifecycleListener {
    void clearSession();

    void clearSessionWith(SessionData sessionData);

    void startSession();

    void startSessionWith(Context context);

    void stopSession();

    void stopSessionWith(Context context);
}
