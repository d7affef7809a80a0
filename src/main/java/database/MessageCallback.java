/*
 * Callback interface that receives a single string from its caller.
 */
package database;

public interface MessageCallback {
    void handle(String str);
}
