/*
 * A mutable box holding a single Object in a public field.
 */
package app.auth2;

public final class ValueHolder {
    public Object value;
}
