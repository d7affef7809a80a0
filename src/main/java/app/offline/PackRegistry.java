/*
 * Holds one static, mutable map shared across the whole process; the class cannot be instantiated.
 */
package app.offline;

import java.util.HashMap;

public final class PackRegistry {

    public static final HashMap entries = new HashMap<>();

    private PackRegistry() {
    }
}
