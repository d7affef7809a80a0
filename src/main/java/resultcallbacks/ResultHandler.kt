package resultcallbacks

import addresshub.AddressHubViewModel
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import bodyscreens.BodyMeasurementViewModel
import com.torrodex.membersdk.account.address.hub.ui.AddressHubActivity
import com.torrodex.membersdk.account.body.ui.BodyMeasurementMainActivity
import com.torrodex.membersdk.account.sports.favorites.ui.SportProfileMainActivity
import sportprofile.SportProfileViewModel

/**
 * Result of a screen an account screen started; [index] names the receiving screen (14: address
 * hub, which reloads the address book once a form was saved; 15: body measurements main, which
 * reloads the member's values once an edition was saved; 4: sport profile, which adds the sport
 * the search answered with, or reloads after a sport's details removed it).
 */
class ResultHandler(
    private val index: Int,
    private val activity: Activity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (index == 14 && result.resultCode == Activity.RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            ((activity as AddressHubActivity).viewModel as Lazy<AddressHubViewModel>).value.load()
        }
        if (index == 15 && result.resultCode == Activity.RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            ((activity as BodyMeasurementMainActivity).viewModel as Lazy<BodyMeasurementViewModel>).value.load()
        }
        if (index == 4 && result.resultCode == Activity.RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            val viewModel = ((activity as SportProfileMainActivity).viewModel as Lazy<SportProfileViewModel>).value
            val sportId = result.data?.getStringExtra("SPORT_ID")
            val sportName = result.data?.getStringExtra("SPORT_NAME")
            if (sportId != null && sportName != null) viewModel.add(sportId, sportName) else viewModel.load()
        }
    }
}
