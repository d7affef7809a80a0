/*
 * Renders one of six composable screens from eight captured arguments, with kind choosing the
 * target function. Kind 0 calls navigationLine, 1 completionBottomSheet, 2 exploreRoute, 3
 * routeStateHolder, 4 profileScreen, and any other value textField. Each branch casts the untyped
 * arguments back to the types its function expects and passes them in order, followed by the
 * composer, the flags derived from the captured changed value and the captured defaults mask.
 * invoke is the Function2 entry point and forwards straight to content.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import com.torrodex.outdoor.explore.ui.ExploreViewModel
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel
import com.torrodex.outdoor.profile.ui.home.ProfileViewModel
import app.completion2.CompletionFields
import app.completion2.CompletionUiState
import create.CreateUtils
import app.profile.settings.ExploreMapKt
import kotlin.jvm.internal.Lambda
import ui.model.ProfileUi
import app.util6.ComposeHelpers
import app.logging.SdkUtils
import app.map.search.SearchRequest
import app.shared.utils.InstabugUiUtils
import app.ui5.UiHelpersKt

/**
 * The arguments are stored untyped, and their meaning depends entirely on kind; a kind paired with
 * the wrong arguments fails with ClassCastException when content runs.
 */
@Suppress("UNCHECKED_CAST")
public class ScreenContentLambda(
    public val firstArg: Any?,
    public val secondArg: Any?,
    public val thirdArg: Any?,
    public val fourthArg: Any?,
    public val fifthArg: Any?,
    public val sixthArg: Any?,
    public val seventhArg: Any?,
    public val eighthArg: Any?,
    public val changed: Int,
    public val defaults: Int,
    public val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * For example, a captured changed of 6 becomes 7 before UiHelpersKt.interleaveBits transforms
     * it, while defaults reaches the callee untouched.
     */
    public fun content(composer: Composer, changedFlags: Int) {
        // Recomposition passes the captured flags with the "force" bit set
        val muladd = UiHelpersKt.interleaveBits(changed or 1)
        // Every branch receives the same muladd and defaults; only the casts and the target
        // differ. Kind 1 and the else branch take a Modifier in eighth position, while kinds 2, 3
        // and 4 take it seventh and a view model eighth.
        when (kind) {
            // Kind 0 takes an immutable list second and four Color values in positions five to
            // eight.
            0 -> InstabugUiUtils.navigationLine(
                firstArg as wa.a_2,
                secondArg as kotlinx.collections.immutable.ImmutableList<*>,
                thirdArg as ja.b_2,
                fourthArg as v20.b_2,
                fifthArg as androidx.compose.ui.graphics.Color,
                sixthArg as androidx.compose.ui.graphics.Color,
                seventhArg as androidx.compose.ui.graphics.Color,
                eighthArg as androidx.compose.ui.graphics.Color,
                composer,
                muladd,
                defaults
            )
            // Kind 1 takes the completion state and fields first, then five callbacks, of which
            // the fourth to sixth arguments each take one parameter.
            1 -> CreateUtils.completionBottomSheet(
                firstArg as CompletionUiState,
                secondArg as CompletionFields,
                thirdArg as () -> Unit,
                fourthArg as (Any?) -> Unit,
                fifthArg as (Any?) -> Unit,
                sixthArg as (Any?) -> Unit,
                seventhArg as () -> Unit,
                eighthArg as androidx.compose.ui.Modifier,
                composer,
                muladd,
                defaults
            )
            // Kinds 2 and 3 share a shape: a leading state value, one one-parameter callback, four
            // no-parameter callbacks, a Modifier, then a view model.
            2 -> ExploreMapKt.exploreRoute(
                firstArg as SearchRequest,
                secondArg as (Any?) -> Unit,
                thirdArg as () -> Unit,
                fourthArg as () -> Unit,
                fifthArg as () -> Unit,
                sixthArg as () -> Unit,
                seventhArg as androidx.compose.ui.Modifier,
                eighthArg as ExploreViewModel,
                composer,
                muladd,
                defaults
            )
            3 -> ComposeHelpers.routeStateHolder(
                firstArg as NavigationSharedViewModel,
                secondArg as (Any?) -> Unit,
                thirdArg as () -> Unit,
                fourthArg as () -> Unit,
                fifthArg as () -> Unit,
                sixthArg as () -> Unit,
                seventhArg as androidx.compose.ui.Modifier,
                eighthArg as NavigationScreenViewModel,
                composer,
                muladd,
                defaults
            )
            // Kind 4 starts with three no-parameter callbacks and ends with ProfileViewModel; the
            // else branch below handles kind 5 and any other value, such as 9.
            4 -> SdkUtils.profileScreen(
                firstArg as () -> Unit,
                secondArg as () -> Unit,
                thirdArg as () -> Unit,
                fourthArg as (Any?) -> Unit,
                fifthArg as () -> Unit,
                sixthArg as () -> Unit,
                seventhArg as androidx.compose.ui.Modifier,
                eighthArg as ProfileViewModel,
                composer,
                muladd,
                defaults
            )
            else -> SdkUtils.textField(
                firstArg as ProfileUi,
                secondArg as v4.e_2,
                thirdArg as () -> Unit,
                fourthArg as () -> Unit,
                fifthArg as (Any?) -> Unit,
                sixthArg as () -> Unit,
                seventhArg as () -> Unit,
                eighthArg as androidx.compose.ui.Modifier,
                composer,
                muladd,
                defaults
            )
        }
    }

    /**
     * The Function2 entry point; both arguments go unchanged to content, which does the work.
     */
    public override fun invoke(composer: Composer, changedFlags: Int) {
        content(composer, changedFlags)
    }
}
