/*
 * Wraps a PreferencesQueue of pending entries and reads the head entry as a PendingOperation;
 * TokenFetchTask shares one instance through the static weak reference.
 */
package app.tasks2;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

import prefs.PreferencesQueue;

public final class TokenStore {
    public static WeakReference cachedRef;
    public PreferencesQueue store;

    public final synchronized PendingOperation peekCurrentToken() {
        String entry;
        PreferencesQueue queue = this.store;
        synchronized ((ArrayDeque) queue.queue) {
            entry = (String) ((ArrayDeque) queue.queue).peek();
        }
        Pattern pattern = PendingOperation.PATTERN;
        if (TextUtils.isEmpty(entry)) {
            return null;
        }
        // Limit -1 keeps trailing empty parts, so "a!b" and "a!" give two parts, while "a!b!c" or
        // an entry with no separator gives null.
        String[] split = entry.split("!", -1);
        if (split.length != 2) {
            return null;
        }
        return new PendingOperation(split[0], split[1]);
    }
}
