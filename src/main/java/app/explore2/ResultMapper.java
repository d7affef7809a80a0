/*
 * Maps a T both to a MapState model and to a text form.
 */
package app.explore2;

import app.map.search.MapState;

public interface ResultMapper<T> {
    MapState toModel(T t);

    String toText(T t);
}
