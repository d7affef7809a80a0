/*
 * Holds a single shared KeyProvider instance and the fixed key set id, pid and rp.
 */
package app.session.sync;

import java.util.Set;

public final class SessionKeys implements KeyProvider {
    
    public final static SessionKeys instance = new SessionKeys();
    
    public final static Set<String> keys = kotlin.collections.SetsKt.setOf(new String[]{"id", "pid", "rp"});
}
