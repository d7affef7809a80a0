/*
 * Process-wide holder of the sign-in SharedPreferences file, giving locked reads of its string
 * values. getInstance builds the single instance under the static lock2, and getString serializes
 * reads through the per-instance lock.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {

    public static SignInPreferences instance;

    public static final ReentrantLock lock2 = new ReentrantLock();

    public final SharedPreferences prefs;

    public final ReentrantLock lock = new ReentrantLock();

    public SignInPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE.
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPreferences getInstance(Context context) {
        Preconditions.checkNotNull(context);
        lock2.lock();
        try {
            if (instance == null) {
                // Once the instance exists, later contexts are ignored.
                instance = new SignInPreferences(context.getApplicationContext());
            }
            return instance;
        } finally {
            lock2.unlock();
        }
    }

    public final String getString(String key) {
        lock.lock();
        try {
            // Returns null when the key is absent.
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
