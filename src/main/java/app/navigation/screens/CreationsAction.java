/*
 * Provides shared CreationsIntent constants. Every constant is a separate instance of the same
 * fieldless class with no equals override. The constants therefore differ only by identity and
 * must be compared with ==.
 */
package app.navigation.screens;

import androidx.annotation.NonNull;

public final class CreationsAction implements CreationsIntent {

    @NonNull
    public static final CreationsAction INSTANCE = new CreationsAction();
    @NonNull
    public static final CreationsAction CREATE = new CreationsAction();
    @NonNull
    public static final CreationsAction IMPORT = new CreationsAction();
    @NonNull
    public static final CreationsAction RETRY = new CreationsAction();
    @NonNull
    public static final CreationsAction LOGIN = new CreationsAction();
    @NonNull
    public static final CreationsAction GO_BACK = new CreationsAction();
    @NonNull
    public static final CreationsAction DISMISS_ERROR = new CreationsAction();
    @NonNull
    public static final CreationsAction OPEN_SETTINGS = new CreationsAction();

}
