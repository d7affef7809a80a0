package baseactivity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.membersdk.R

/**
 * One field of the account forms: its label, the value the member types, and when [refused] a
 * line saying the value is not accepted (tagged [tag] + "Error").
 */
@Composable
internal fun AccountTextField(label: Int, value: String, tag: String, refused: Boolean, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(text = stringResource(label)) },
        isError = refused,
        supportingText = if (refused) {
            { Text(text = stringResource(R.string.account_field_invalid), modifier = Modifier.testTag(tag + "Error")) }
        } else null,
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).testTag(tag)
    )
}
