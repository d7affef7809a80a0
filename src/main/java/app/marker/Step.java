/*
 * Three distinct StepKind markers, compared by identity since no equals is defined.
 */
package app.marker;

public final class Step implements StepKind {
    public static final Step first = new Step();
    public static final Step second = new Step();
    public static final Step third = new Step();
}
