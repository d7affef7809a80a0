/*
 * Holds the single navigation argument restartSessionId, built with the shared default argument
 * builder.
 */
package app.tracking;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class SessionNavArguments {
    public static final List arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("restartSessionId", NavArgumentDefaults.INSTANCE.getNAV_ARGUMENT_BUILDER()));
}
