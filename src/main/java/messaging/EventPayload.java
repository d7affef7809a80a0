/*
 * Holds one immutable DifficultyLevelDto payload. Loading the class creates a TaggedHandler with
 * 13, and that instance is not kept.
 */
package messaging;

import app.callbacks.TaggedHandler;

public final class EventPayload {

    public static final int DEFAULT_VALUE = 0;

    public final DifficultyLevelDto payload;

    static {
        new TaggedHandler(13);
    }


    public EventPayload(DifficultyLevelDto payload) {
        this.payload = payload;
    }
}
