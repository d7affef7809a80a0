/*
 * Three storage constants, CACHE, PERSISTENT and UNKNOWN, with no behavior attached.
 */
package app.route.download2;

public enum StorageType {
    CACHE,
    PERSISTENT,
    UNKNOWN;

    StorageType() {}
}
