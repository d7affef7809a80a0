/*
 * Shows the member's personal information read-only and opens the edition form for changes. Each
 * call reads EditInformationViewModel's identity and error states and lists the four fields as
 * label and value pairs. It also registers a launcher that starts EditInformationActivity. When
 * that activity finishes with RESULT_OK, the dashboard's view model loads the identity again from
 * the backend, and the new values then appear through its state. Any other result leaves the shown
 * values unchanged.
 */
package editinformation

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.AccountTopBar
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.editinformation.ui.EditInformationActivity
import com.torrodex.membersdk.account.editinformation.ui.EditInformationDashboardActivity

/**
 * Content of the personal information dashboard: the member's names, birth date and gender, and
 * an action that opens the edition form; a saved edition reloads the dashboard.
 * [kind] is the screen's index among the account screens.
 */
class EditInformationDashboardContent(
    private val activity: EditInformationDashboardActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            // The view model is read through the activity's Lazy, and creating it starts the first
            // load.
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<EditInformationViewModel>).value
            // rememberLauncherForActivityResult keeps one launcher across recompositions. Its
            // callback reloads only on RESULT_OK, so leaving the form with back keeps the shown
            // values without a backend call.
            val edition = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) viewModel.load()
            }
            // This is null before the first load succeeds, so only the top bar and any error line
            // show.
            val identity = viewModel.identity.value
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        AccountTopBar(activity, stringResource(R.string.account_home_personal_information))
                        if (viewModel.error.value != null) {
                            Text(
                                text = stringResource(R.string.edit_information_error),
                                modifier = Modifier.padding(16.dp).testTag("infoError")
                            )
                        }
                        // The fields and the edit action appear only once an identity has loaded,
                        // so the form cannot be opened before there is something to edit.
                        if (identity != null) {
                            Item(R.string.profile_first_name, identity.firstName, "infoFirstName")
                            Item(R.string.profile_last_name, identity.lastName, "infoLastName")
                            Item(R.string.profile_birth_date, identity.birthDate, "infoBirthDate")
                            // The stored gender code is shown by its label, and an empty or
                            // unknown code gives an empty value.
                            Item(R.string.edit_information_gender, genderLabel(identity.gender), "infoGender")
                            Button(
                                onClick = { edition.launch(Intent(activity, EditInformationActivity::class.java)) },
                                modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("infoEdit")
                            ) {
                                Text(text = stringResource(R.string.edit_information_edit))
                            }
                        }
                    }
                }
            }
        }, composer, changed)
    }
}

/**
 * Lays out one label above its value. The test tag sits on the value text, so tests read the
 * field's value through it.
 */
@Composable
private fun Item(label: Int, value: String, tag: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = stringResource(label), style = MaterialTheme.typography.labelMedium)
        Text(text = value, modifier = Modifier.testTag(tag), style = MaterialTheme.typography.bodyLarge)
    }
}

/** The label of one of the genders the member backend keeps, or nothing for an unset gender. */
@Composable
internal fun genderLabel(gender: String): String = when (gender) {
    "FEMALE" -> stringResource(R.string.profile_female)
    "MALE" -> stringResource(R.string.profile_male)
    "NOT_KNOWN" -> stringResource(R.string.edit_information_gender_not_known)
    else -> ""
}
