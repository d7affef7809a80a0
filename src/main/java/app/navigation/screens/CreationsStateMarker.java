/*
 * Three distinct stateless CreationsState instances. The class has no fields and no equals, so
 * code tells them apart only by reference.
 */
package app.navigation.screens;

import androidx.annotation.NonNull;

public final class CreationsStateMarker implements CreationsState {

    public static final CreationsStateMarker idleMarker = new CreationsStateMarker();
    public static final CreationsStateMarker doneMarker = new CreationsStateMarker();
    @NonNull
    public static final CreationsStateMarker loadingMarker = new CreationsStateMarker();

}
