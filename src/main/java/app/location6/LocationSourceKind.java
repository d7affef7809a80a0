package app.location6;

/**
 * Which option of the go-to-start prompt a result points to; LocationSource holds the two values
 * (primary, secondary).
 */
public interface LocationSourceKind {
}
