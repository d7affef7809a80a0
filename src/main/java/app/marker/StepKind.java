package app.marker;

/**
 * Kind of the distance step between the user and the route start; Step holds its instances.
 */
public interface StepKind {
}
