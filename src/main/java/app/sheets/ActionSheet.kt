package app.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.invokeComposable

/**
 * Plain form of the sheet of the graph's registrar (app.navigation4.NavGraphRegistrar kind 2), in
 * its (action, modifier, viewModel, composer, changed, defaults) call form. No destination of the
 * graph registers that kind and the fragment holds no body for it: one button runs the action.
 */
object ActionSheet {
    fun show(action: () -> Unit, modifier: Modifier?, viewModel: Any?, composer: Composer, changed: Int, defaults: Int) {
        invokeComposable({ ActionButtonSheet(modifier ?: Modifier, action) }, composer, changed)
    }
}

@Composable
internal fun ActionButtonSheet(modifier: Modifier, action: () -> Unit) {
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        Button(onClick = action, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(android.R.string.ok))
        }
    }
}
