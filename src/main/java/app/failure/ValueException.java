/*
 * Checked exception that carries only a message, handed unchanged to Exception.
 */
package app.failure;

public final class ValueException extends Exception {
    public ValueException(String message) {
        super(message);
    }
}
