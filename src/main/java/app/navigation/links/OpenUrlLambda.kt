package app.navigation.links
import androidx.navigation.NavController

import app.nav3.BrowserUrlBuilder
import app.logging.SdkUtils

/**
 * Navigation callbacks that open one of the app's web pages:
 * - variants 0 and 1: the user page.
 * - variant 2: the personal data page.
 * - variant 3: the terms of use.
 * - otherwise: the accessibility statement.
 */
class OpenUrlLambda(
    private val navController: NavController,
    private val urlOption: Int,
    private val variant: Int,
) : () -> Unit {
    fun openUrl() {
        // Variants 0 and 1 open the same page; any value below 0 or above 3 opens the
        // accessibility statement.
        when (variant) {
            // Every branch passes urlOption to buildUrl unchanged and null as the third navigate
            // argument.
            0 -> SdkUtils.navigate(navController, BrowserUrlBuilder.buildUrl("https://www.trailapp.example/user", urlOption), null)
            1 -> SdkUtils.navigate(navController, BrowserUrlBuilder.buildUrl("https://www.trailapp.example/user", urlOption), null)
            2 -> SdkUtils.navigate(navController, BrowserUrlBuilder.buildUrl("https://www.trailapp.example/donnees-personnelles", urlOption), null)
            3 -> SdkUtils.navigate(navController, BrowserUrlBuilder.buildUrl("https://static.trailapp.example/cgumobile.html", urlOption), null)
            else -> SdkUtils.navigate(navController, BrowserUrlBuilder.buildUrl("https://static.trailapp.example/android-accessibility.html", urlOption), null)
        }
    }

    override operator fun invoke() {
        openUrl()
    }
}
