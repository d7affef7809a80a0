/*
 * Declares the single navigation argument "completionId" for this route, set up by
 * NavArgumentConfigurator's getFlagArgument configurator.
 */
package app.completion2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class CompletionDetailArgs {
    public static final List arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("completionId", (kotlin.jvm.functions.Function1) NavArgumentConfigurator.Companion.getFlagArgument()));
}
