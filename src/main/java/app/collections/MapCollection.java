/*
 * Marker interface that combines the listed map, function and continuation types and declares no
 * members of its own.
 */
package app.collections;

import markers.ImmutableMapType;
import markers.ReadOnlyMapType;

public interface MapCollection extends markers.Function2, markers.ComposableContent, markers.PersistentMapType, ImmutableMapType, ReadOnlyMapType, runtime.Continuation {
}
