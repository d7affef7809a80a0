/*
 * Implements ViewModeController to turn home-screen and filter interactions into analytics events;
 * moveCameraTo does nothing. showRoutes is the involved path. It converts the filter arguments
 * into a FilteredEventProperties model and serializes it with kotlinx.serialization's default
 * Json. It then parses that text into an org.json JSONObject and passes it to sendEvent. A failure
 * in serialization or parsing is logged, and the event is dropped instead of thrown.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.model.FilteredEventProperties;
import app.analytics2.AmplitudeTracker;
import app.navigation.view.ViewMode;
import app.navigation.view.ViewModeController;
import app.routes.model.SportType;
import analytics.AppHelpersKt;

import java.util.ArrayList;

import org.json.JSONObject;

public final class HomeAndFilterAnalytics implements ViewModeController {

    public final AmplitudeTracker client;

    public HomeAndFilterAnalytics(@NonNull AmplitudeTracker client) {
        checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Override
    public void setViewMode(@NonNull ViewMode view) {
        checkNotNullParameter(view, "view");
        // Any mode other than MAP, including constants added later, is labelled "list".
        client.trackEventWithMap("Home Screen Viewed", MapsKt.mapOf(
                new Pair("view", view == ViewMode.MAP ? "map" : "list")
        ));
    }

    @Override
    public void moveCameraTo(double latitude, double longitude) {
    }

    @Override
    public void refresh() {
        client.trackEvent("Teaser Closed");
    }

    @Override
    public void showRoutes(@Nullable SportType sportType,
                           ArrayList difficulties,
                           ArrayList coordinates,
                           ArrayList sportProperties
    ) {
        // A null sportType becomes a null category; the other three lists go through AppHelpersKt
        // converters before serialization.
        final FilteredEventProperties filters = new FilteredEventProperties(
                sportType != null ? AppHelpersKt.toActivityCategory(sportType) : null,
                AppHelpersKt.toDifficultyList(difficulties),
                AppHelpersKt.toCoordinatesList(coordinates),
                AppHelpersKt.mapEntries(sportProperties)
        );
        // Holds either the parsed JSONObject or a Result.Failure that wraps the caught exception,
        // the same shape that runCatching produces.
        Object result;
        try {
            final kotlinx.serialization.json.Json format = kotlinx.serialization.json.Json.Default;
            final String json = format.encodeToString(FilteredEventProperties.Companion.serializer(), filters);
            result = new JSONObject(json);
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }

        // On failure only an error log is written; the branch below then skips sending.
        final Throwable throwable = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (throwable != null) {
            timber.log.Timber.e(throwable, "Invalid JSON");
        }

        if (!(result instanceof kotlin.Result.Failure)) {
            final JSONObject json = (JSONObject) result;
            client.sendEvent("Filtered", json);
        }
    }

    @Override
    public void show() {
        client.trackEvent("Filter Modal Viewed");
    }

    @Override
    public void hide() {
        client.trackEvent("Filters Reset");
    }
}
