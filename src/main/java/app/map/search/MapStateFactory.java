/*
 * Creates the starting MapState. It is loading, has no routes or message, has empty filter lists,
 * and has a null GPS flag and location. It is user-centred, has no search zone, area or selection,
 * has auto-search off, and puts the camera on FranceDefaults.franceCenter with the values 4.0 and
 * 122.
 */
package app.map.search;

import kotlinx.collections.immutable.ExtensionsKt;
import app.map.camera.CameraState;
import routes.FiltersUiModel;

public final class MapStateFactory {
    public static MapState createInitial() {
        return new MapState(
                // loading = true
                true,
                null,
                null,

                new FiltersUiModel(
                        null,
                        ExtensionsKt.persistentListOf(),
                        ExtensionsKt.persistentListOf(),
                        ExtensionsKt.persistentListOf()
                ),
                null,
                // userLocation = null,
                null,
                // userCentered = true,
                true,
                null,
                null,
                null,
                false,
                new CameraState(FranceDefaults.franceCenter, 4.0, 122)
        );
    }
}
