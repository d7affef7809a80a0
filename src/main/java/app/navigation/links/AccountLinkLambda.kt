/*
 * Works as a (Context) -> Unit callback: it builds a browser URL from one of two fixed account
 * pages plus urlOption via BrowserUrlBuilder. It then hands that URL to SdkUtils.navigate on the
 * captured NavController, with null as the third argument.
 */
package app.navigation.links
import androidx.navigation.NavController

import android.content.Context
import app.nav3.BrowserUrlBuilder
import app.logging.SdkUtils

/**
 * Account link navigation.
 * - Variant 0: navigates to https://account.sportsgroup.example/security/account-deletion
 * - Otherwise: navigates to https://account.sportsgroup.example/security/permissions
 */
class AccountLinkLambda(
    private val navController: NavController,
    private val urlOption: Int,
    private val variant: Int,
) : (Context) -> Unit {
    fun openAccountLink(context: Context) {
        // Any variant other than 0, negative values included, takes the else branch.
        when (variant) {
            0 -> SdkUtils.navigate(navController, BrowserUrlBuilder.buildUrl("https://account.sportsgroup.example/security/account-deletion", urlOption), null)
            else -> SdkUtils.navigate(navController, BrowserUrlBuilder.buildUrl("https://account.sportsgroup.example/security/permissions", urlOption), null)
        }
    }

    override fun invoke(context: Context) {
        openAccountLink(context)
    }
}
