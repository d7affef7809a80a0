/*
 * Declares one navigation argument, named source and configured by NavArgumentsSetup, in a shared
 * one-element list.
 */
package app.profile.notification;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class NotificationSources {
    public static final List sources = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("source", NavArgumentsSetup.INSTANCE));
}
