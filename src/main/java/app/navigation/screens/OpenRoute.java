/*
 * CreationsIntent carrying a routeId string. Equality is by reference, not by id.
 */
package app.navigation.screens;

import androidx.annotation.NonNull;

public final class OpenRoute implements CreationsIntent {

    @NonNull
    public final String routeId;

    public OpenRoute(@NonNull String routeId) {
        this.routeId = routeId;
    }

}
