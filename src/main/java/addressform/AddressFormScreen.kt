/*
 * Holds the shared form body used by both the delivery and billing address screens. The view
 * model's address and refused fields are read as Compose state, and each field edit sends a whole
 * copied Address back through update. A phone region picker is opened for a result, and its answer
 * is written into the address the same way. Saving is passed to AccountFormScreen as
 * viewModel::save, which validates the fields before anything is sent.
 */
package addressform

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.AccountFormScreen
import baseactivity.AccountTextField
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.address.form.ui.SelectPhoneRegionModal
import phone.PhoneUtils

/**
 * The address forms' screen: the name, street, postal code, city, country and phone fields of the
 * address [viewModel] edits, the phone region picker, and a save action that closes the screen
 * with RESULT_OK once the member backend stored the address. Refused fields say why.
 */
@Composable
internal fun AddressFormScreen(activity: ComponentActivity, title: String, viewModel: AddressFormViewModel, presenter: AddressPresenter) {
    // Stays null until the view model holds an address. While it is null no fields are drawn, and
    // false is passed as the loaded flag below.
    val address = viewModel.address.value
    // This set is empty until the first save attempt. After that, update recomputes it on every
    // edit, so a flag clears as soon as its field is corrected.
    val invalid = viewModel.invalid.value
    // The launcher is remembered across recompositions and must be created on every composition,
    // before any branch that could skip it.
    val regionPicker = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val region = result.data?.getStringExtra("PHONE_REGION")
        // The address is read from the view model when the result arrives, not from the
        // composition that launched the picker, so the region is applied to the latest edits.
        val current = viewModel.address.value
        // A cancelled picker, a result without PHONE_REGION, or an address that is still null
        // leaves the form unchanged.
        if (result.resultCode == Activity.RESULT_OK && region != null && current != null) {
            viewModel.update(current.copy(phoneRegion = region))
        }
    }
    // The error resource id is passed only while the view model holds an error, and null
    // otherwise. Nothing is sent by save while invalidFields refuses any field.
    AccountFormScreen(activity, title, "address", R.string.address_error.takeIf { viewModel.error.value != null }, address != null, viewModel.saving.value, viewModel::save) {
        if (address != null) {
            // Each field replaces one property in a copy and flags itself when its AddressField is
            // among the refused ones.
            AccountTextField(R.string.profile_first_name, address.firstName, "addressFirstName", AddressField.FIRST_NAME in invalid) {
                viewModel.update(address.copy(firstName = it))
            }
            AccountTextField(R.string.profile_last_name, address.lastName, "addressLastName", AddressField.LAST_NAME in invalid) {
                viewModel.update(address.copy(lastName = it))
            }
            AccountTextField(R.string.address_line1, address.line1, "addressLine1", AddressField.LINE1 in invalid) {
                viewModel.update(address.copy(line1 = it))
            }
            // The second street line is optional: invalidFields never checks it, so it is never
            // flagged.
            AccountTextField(R.string.address_line2, address.line2, "addressLine2", false) {
                viewModel.update(address.copy(line2 = it))
            }
            AccountTextField(R.string.address_postal_code, address.postalCode, "addressPostalCode", AddressField.POSTAL_CODE in invalid) {
                viewModel.update(address.copy(postalCode = it))
            }
            AccountTextField(R.string.address_city, address.city, "addressCity", AddressField.CITY in invalid) {
                viewModel.update(address.copy(city = it))
            }
            // The country is free text. invalidFields trims and uppercases it before the ISO
            // check, so "fr " passes, and toJson sends it as "FR".
            AccountTextField(R.string.address_country, address.country, "addressCountry", AddressField.COUNTRY in invalid) {
                viewModel.update(address.copy(country = it))
            }
            // The current region goes to the picker as the PHONE_REGION extra, and its answer
            // comes back through regionPicker above.
            OutlinedButton(
                onClick = {
                    regionPicker.launch(
                        Intent(activity, SelectPhoneRegionModal::class.java).putExtra("PHONE_REGION", address.phoneRegion)
                    )
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).testTag("addressPhoneRegion")
            ) {
                // A calling code of 0 is taken as no usable region, so the generic title is shown.
                // Otherwise the label reads like "France (+33)".
                Text(
                    text = if (PhoneUtils.getInstance().getCountryCode(address.phoneRegion) == 0) stringResource(R.string.phone_region_title)
                    else presenter.phoneRegionLabel(address.phoneRegion)
                )
            }
            // A blank number is accepted. A non-blank one is checked against the chosen region, so
            // changing the region can make an existing number invalid.
            AccountTextField(R.string.address_phone, address.phoneNumber, "addressPhone", AddressField.PHONE in invalid) {
                viewModel.update(address.copy(phoneNumber = it))
            }
        }
    }
}
