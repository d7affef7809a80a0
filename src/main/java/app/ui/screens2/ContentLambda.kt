/*
 * Wraps a click or result callback as a two-argument function whose behaviour is chosen by index.
 * Index 0 checks an authorization result and calls action only when an exception came with it.
 * Every other index treats the arguments as a composer and change flags, then renders Content,
 * which picks a UI piece for that index and wires action into it as the click handler. Index is
 * fixed at construction, so each instance always takes the same branch.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.ComposableSingletonsRouteA
import app.ui.compose2.ComposableSingletonsRouteC
import app.navigation5.NavigationComposeDialogKeys
import app.contribution.ui.MapComposables
import app.profile.EmptyAction
import app.profile.settings.ClickableContent
import app.profile.settings.SettingsRow
import app.profile.settings.SettingsScreen
import app.profile.settings.SportSelectorBar
import app.profile.settings.SportSelectorTile
import app.profile.settings.clickableBox
import app.profile.settings.showActionOne
import app.profile.settings.showActionThree
import app.profile.settings.showActionTwo
import app.choice.ChoiceColumn
import app.text.TextWithPadding
import app.parcel.Authorized
import app.json.WrappedAuthException
import app.vitamin.LocalColors
import app.vitamin.LocalTypography
import account.AccountSettingsComposables
import ui.buttons.ButtonComponents
import minovio.MinoVioLambdasA
import minovio.MinoVioLambdasB
import kotlin.jvm.internal.Lambda
import app.flow3.o2_2
import com.torrodex.quechuafinder.R

class ContentLambda(private val action: () -> Unit, private val index: Int) :
  Lambda<Unit>(2), (Any?, Any?) -> Unit {
  override fun invoke(p1: Any?, p2: Any?) {
    when (index) {
      0 -> {
        // The result of this cast is unused. It only makes invoke throw ClassCastException when p1
        // is not an Authorized.
        p1 as Authorized
        // A null second argument means no exception came back, so action is skipped.
        if ((p2 as WrappedAuthException?) != null) action()
      }

      else -> {
        // A composable lambda runs as a function of the composer and its change flags
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        val composable = content as (Composer, Int) -> Unit
        // p2 may be any Number, so toInt accepts both boxed Int and other numeric flag types. A p1
        // that is not a Composer throws here.
        composable(p1 as Composer, (p2 as Number).toInt())
      }
    }
  }

  @Composable
  private fun Content() {
    // Index 0 never reaches here through invoke. Any index above 25, or a negative one, falls to
    // the last branch.
    when (index) {
      1 -> {
        // Full-width column with 16dp gaps holding a single full-width text button.
        Column(
          modifier = Modifier.fillMaxWidth(),
          verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
          ButtonComponents.textButton(
            stringResource(R.string.battery_optimization_bottom_sheet_button),
            Modifier.fillMaxWidth(),
            onClick = action,
          )
        }
      }

      // Cases 2 through 7 pass action to the same call and differ only in the content lambda they
      // supply.
      2 -> o2_2.l(action, content = ComposableSingletonsRouteA.lambda1)
      3 -> o2_2.l(action, content = ComposableSingletonsRouteA.lambda2)
      4 -> o2_2.l(action, content = ComposableSingletonsRouteC.lambda5)
      5 -> o2_2.l(action, content = ComposableSingletonsRouteC.lambda6)
      6 -> o2_2.l(action, content = MapComposables.mapMarkerComposable)
      7 -> o2_2.l(action, content = MapComposables.mapOverlayComposable)
      8 -> {
        // The padding is 16dp at the sides and bottom and 20dp at the top, above the title, body
        // and button stacked with 16dp gaps.
        Column(
          modifier = Modifier.padding(
            start = 16.dp, top = 20.dp, end =
              16.dp, bottom = 16.dp,
          ).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
          Text(
            text = stringResource(R.string.navigation_off_route_bottom_sheet_title),
            style = LocalTypography.current.title,
          )
          Text(
            text = stringResource(R.string.navigation_off_route_bottom_sheet_content),
            style = LocalTypography.current.body,
          )
          ButtonComponents.coloredButton(
            text = stringResource(R.string.navigation_off_route_bottom_sheet_button_label),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonComponents.defaultColors(),
            onClick = action,
          )
        }
      }

      9 -> o2_2.l(action, content = NavigationComposeDialogKeys.dialogLambdaKeyA)
      10 -> o2_2.l(action, content = NavigationComposeDialogKeys.dialogLambdaKeyB)
      11 -> o2_2.l(action, content = NavigationComposeDialogKeys.dialogLambdaKeyC)
      // The label is drawn in the theme's action colour, and tapping it runs action.
      12 -> TextWithPadding(
        stringResource(R.string.profile_home_activity_actions_showActivity),
        LocalColors.current.actionColor, onClick = action,
      )

      // The choice is always rendered unselected with the default empty item.
      13 -> ChoiceColumn(item = EmptyAction.Default, onClick = action, selected = false)
      14 -> ClickableContent(action, content = AccountSettingsComposables.screenLambda)
      15 -> ClickableContent(action, content = AccountSettingsComposables.sheetLambda)
      16 -> showActionThree(onClick = action)
      17 -> clickableBox(onClick = action)
      18 -> SportSelectorTile(onClick = action)
      19 -> showActionTwo(onClick = action)
      20 -> SettingsRow(onClick = action)
      21 -> SportSelectorBar(onClick = action)
      22 -> showActionOne(onClick = action)
      // Here action is passed positionally after the modifier, not as a named onClick.
      23 -> SettingsScreen(Modifier.fillMaxWidth(), action)
      24 -> o2_2.l(action, content = MinoVioLambdasA.lambda1)
      25 -> o2_2.l(action, content = MinoVioLambdasA.lambda2)
      else -> o2_2.l(action, content = MinoVioLambdasB.lambda1)
    }
  }
}
