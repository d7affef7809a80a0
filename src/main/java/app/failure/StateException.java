/*
 * Checked exception that carries only a message, handed unchanged to Exception.
 */
package app.failure;

public final class StateException extends Exception {
    public StateException(String message) {
        super(message);
    }
}
