/*
 * Configures a navigation deep link by giving the builder a fixed URI pattern.
 */
package app.constants

import androidx.navigation.NavDeepLinkDslBuilder

val invokeBuilder: (NavDeepLinkDslBuilder) -> Unit = { builder: NavDeepLinkDslBuilder ->
            builder.uriPattern = "sampleapp://app.example/creations"
        }
