/*
 * Draws the personal information edition form from EditInformationViewModel. Each call reads the
 * identity, the set of refused fields, the saving flag and the error, and hands them with the save
 * action to AccountFormScreen. The name fields, the birth date field and the gender choices are
 * its content. Every edit calls update with a copy of the identity that changes one field, so the
 * form keeps no state of its own. After a save has refused fields, each later edit checks all
 * fields again, so a field's mark clears as soon as it passes.
 */
package editinformation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.AccountFormScreen
import baseactivity.AccountTextField
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.editinformation.ui.EditInformationActivity

/**
 * Content of the personal information edition: the member's first and last names, birth date
 * (yyyy-MM-dd) and gender, and a save action that closes the screen with RESULT_OK once the member
 * backend stored them. Refused fields say why.
 * [kind] is the screen's index among the account screens.
 */
class EditInformationContent(
    private val activity: EditInformationActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            // The view model is read through the activity's Lazy, and creating it starts the
            // identity load.
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<EditInformationViewModel>).value
            val identity = viewModel.identity.value
            val invalid = viewModel.invalid.value
            // The error message resource is passed only while an error is held, because takeIf
            // gives null otherwise. Whether the identity has loaded, the saving flag and the save
            // function reference are passed along with it.
            AccountFormScreen(activity, stringResource(R.string.edit_information_title), "info", R.string.edit_information_error.takeIf { viewModel.error.value != null }, identity != null, viewModel.saving.value, viewModel::save) {
                // No field is editable until the first load has returned the identity.
                if (identity != null) {
                    // Each field is marked when the last check put its IdentityField in the
                    // refused set.
                    AccountTextField(R.string.profile_first_name, identity.firstName, "infoFirstName", IdentityField.FIRST_NAME in invalid) {
                        viewModel.update(identity.copy(firstName = it))
                    }
                    AccountTextField(R.string.profile_last_name, identity.lastName, "infoLastName", IdentityField.LAST_NAME in invalid) {
                        viewModel.update(identity.copy(lastName = it))
                    }
                    // The birth date is typed as free text and checked only by save and later
                    // edits. It must be a yyyy-MM-dd date not after today, so 2990-01-01 is
                    // refused.
                    AccountTextField(R.string.edit_information_birth_date_hint, identity.birthDate, "infoBirthDate", IdentityField.BIRTH_DATE in invalid) {
                        viewModel.update(identity.copy(birthDate = it))
                    }
                    // There is one selectable row per accepted gender, and the whole row takes the
                    // click. The radio button has no handler of its own, so it only shows the
                    // selection.
                    Identity.GENDERS.forEach { gender ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.fillMaxWidth()
                                .selectable(selected = identity.gender == gender) { viewModel.update(identity.copy(gender = gender)) }
                                .padding(horizontal = 16.dp)
                                .testTag("infoGender$gender")
                        ) {
                            RadioButton(selected = identity.gender == gender, onClick = null)
                            Text(text = genderLabel(gender))
                        }
                    }
                    // The gender has no text field to mark, so a refused gender gets its own line.
                    // This happens, for example, when the loaded gender is empty and a save was
                    // tried.
                    if (IdentityField.GENDER in invalid) {
                        Text(
                            text = stringResource(R.string.edit_information_gender_required),
                            modifier = Modifier.padding(horizontal = 16.dp).testTag("infoGenderError")
                        )
                    }
                }
            }
        }, composer, changed)
    }
}
