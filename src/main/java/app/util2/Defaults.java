/*
 * Holds a shared boxed Boolean.FALSE constant, set once at class initialization.
 */
package app.util2;

public abstract class Defaults {
    public static final Boolean falseValue;

    static {
        falseValue = Boolean.FALSE;
    }
}
