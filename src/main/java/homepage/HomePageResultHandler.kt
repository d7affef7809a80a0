package homepage

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result of a screen the account home page opened. The home page reads nothing from it: it
 * reloads the member's identity each time it is shown again (AccountHomePageContent).
 */
class HomePageResultHandler : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = Unit
}
