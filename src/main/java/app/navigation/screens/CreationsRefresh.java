/*
 * Stateless CreationsIntent, reached through its one shared INSTANCE.
 */
package app.navigation.screens;

import androidx.annotation.NonNull;

public final class CreationsRefresh implements CreationsIntent {

    @NonNull
    public static final CreationsRefresh INSTANCE = new CreationsRefresh();

}
