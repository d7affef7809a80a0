/*
 * Exposes one list, built once at class load, that holds a single deep link made by the shared
 * builder.
 */
package app.constants;

import java.util.List;

import androidx.navigation.NavDeepLinkDslBuilderKt;

import kotlin.collections.CollectionsKt;

public abstract class DefaultEntries {
    public static final List entries = CollectionsKt.listOf(NavDeepLinkDslBuilderKt.navDeepLink(CreationsDeepLinkBuilderKt.getInvokeBuilder()));
}
