package privacy

import androidx.fragment.app.FragmentActivity

/**
 * Asks the user for consent: the first-run notice, or the full preferences from the settings.
 */
interface ConsentProvider {
    suspend fun showNotice(activity: FragmentActivity)

    suspend fun showPreferences(activity: FragmentActivity)
}
