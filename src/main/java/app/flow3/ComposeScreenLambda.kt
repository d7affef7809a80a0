/*
 * Gathers many unrelated callbacks into one class: the kind fixed at construction decides how
 * invoke reads its two untyped arguments and the three captured slots first, second and third.
 * Kind 0 turns a pair of anchor values into a swipe threshold position. Kind 1 handles the
 * authorization result or error of a login flow. Every other kind treats the arguments as a
 * Composer and changed flags and draws UI through render. Each render branch either calls a
 * composable directly or emits a Box, Column or Row node by hand with balanced group and node
 * calls. A slot holding the wrong type for its kind fails only on invocation, with a
 * ClassCastException.
 */
package app.flow3

import ui.model.ActivityUi
import actions.ActionItem
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.parcel.Anonymous
import app.parcel.Authorized
import app.json.WrappedAuthException
import ui.buttons.ButtonComponents
import channels.ChannelId
import clicks.ComboClick
import com.torrodex.quechuafinder.R
import app.explore.ComposableLambdas
import composeui.ScreenActionLambda
import composeui.materializeContent
import searchbar.ClickableContentItem
import searchbar.SearchBarColors
import app.compose.utils.ComposeHelpers
import app.compose.utils.SurveyUtils
import kotlin.jvm.internal.Lambda
import app.layout.BoxMeasurePolicies
import app.layout.ComposeLambda
import app.layout.RowMeasurePolicy
import layouts.RowPolicies
import app.auth2.ErrorNotifySuspend
import app.auth2.LoginViewModel2
import app.auth2.StoreCredentialsSuspend
import navigation.NavigationUiState
import navigationui.NavigationPanel
import nodes.updateNode
import outlines.endGroups
import outlines.updateCompositeKeyHash
import palette.appColors
import app.battery.SettingsLauncher
import scaffold.SurfaceContainer
import screen.ScreenState
import screens.AppScope
import screens.HeaderSection
import settings.SettingsScreenState
import slots.ScreenSlots
import strings.localizedFormat
import strings.localizedString
import styles.themeColors
import styles.themeTypography
import support.invalidApplier
import support.launchCoroutine
import app.vitamin.ButtonColor
import theme.SpacingValues
import app.vitamin.ThemeColors
import theme.ThemeSpacing
import timing.ElapsedDuration
import topbar.TopBar
import topbarui.BackActionLambda
import app.tracking.TrackingUiState
import trackingui.ourDialogSurface
import androidx.compose.foundation.layout.size

// Lambdas of several screens, selected by kind.
@Suppress("UNCHECKED_CAST")
class ComposeScreenLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Fixed by the constructor. Kinds 0 and 1 are handled in invoke and any other value in render,
     * where a value without a branch of its own falls to the settings header branch.
     */
    @JvmField
    val kind: Int

    /**
     * first, second and third are untyped, and their meaning depends on kind. For kind 0 they are
     * the anchor map, threshold function and Density; for kind 1 they are the view model, callback
     * and lifecycle scope. Each branch casts them on use.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 and 1 are plain callbacks with their own argument types, while every other kind
        // takes (Composer, changed) and is passed on to render.
        when (kind) {
            0 -> {
                val fromValue = (p1 as Number).toFloat()
                val toValue = (p2 as Number).toFloat()
                val anchors = first as Map<Any?, Any?>
                // The map is looked up with the boxed Float positions, so both must be exact keys;
                // getValue throws NoSuchElementException for a missing one.
                val fromState = anchors.getValue(fromValue)
                val toState = anchors.getValue(toValue)
                // The function in second chooses the threshold between the two anchor states, and
                // the cast accepts only a FixedSwipeThreshold.
                val threshold = (second as (Any?, Any?) -> Any?)(fromState, toState) as FixedSwipeThreshold
                // Example: a 56 dp offset at density 2 gives 112 px, so moving from 0 to 300
                // returns 112 and moving from 300 to 0 returns 188. Equal anchors return
                // fromValue, since signum of 0 is 0.
                val offsetPx = with(third as Density) { threshold.offset.toPx() }
                // The threshold lies at a fixed offset from the start anchor, towards the target anchor.
                return Math.signum(toValue - fromValue) * offsetPx + fromValue
            }
            1 -> {
                // Both arguments may be non-null, in which case credentials are stored and the
                // error handling below still runs. If both are null, the call does nothing.
                val input = p1 as Authorized?
                val error = p2 as WrappedAuthException?
                if (input != null) {
                    // Storing runs as a coroutine on AppScope rather than on the lifecycle scope.
                    // StoreCredentialsSuspend receives the view model, the result, the optional
                    // scope and the optional callback.
                    val viewModel = first as LoginViewModel2
                    val scope = third as LifecycleCoroutineScopeImpl?
                    val callback = second as ((Any?, Any?) -> Any?)?
                    launchCoroutine(AppScope, null, 0, StoreCredentialsSuspend(viewModel, input, scope, callback, null), 3)
                }
                if (error != null) {
                    val viewModel = first as LoginViewModel2
                    val scope = third as LifecycleCoroutineScopeImpl?
                    val callback = second as ((Any?, Any?) -> Any?)?
                    if (error.retryable) {
                        // For a retryable error the client is cleared and its value set to true,
                        // and then the Anonymous state carrying the error is posted, all before
                        // the callback is notified.
                        viewModel.client.clear()
                        viewModel.client.value = true
                        val state = Anonymous(error)
                        viewModel.mutableState.postValue(state)
                    }
                    // With a lifecycle scope, the notification waits until the lifecycle is at
                    // least CREATED through launchWhenCreated. Without one, the callback, if any,
                    // runs at once with a null result and the error. With neither, the error goes
                    // no further.
                    if (scope != null) {
                        scope.launchWhenCreated(ErrorNotifySuspend(callback, error, null))
                    } else if (callback != null) {
                        callback(null, error)
                    }
                }
                return Unit
            }
            else -> {
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Every branch starts with the same skip test. changed and 11 keeps bits 0, 1 and 3, and only
     * a result of 2 with a skipping composer jumps to the group end. For example, changed 2 or 6
     * may skip, while 3 (bit 0 set) or 10 (bit 3 set) always draws.
     */
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            2 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    val screenState = second as ScreenState
                    // Both lambdas handed to SurfaceContainer are remembered under fixed group
                    // keys and capture screenState. The callback from third reaches only the
                    // ScreenActionLambda.
                    SurfaceContainer(null, first as ExtraInfo, null, ComposableLambdas.rememberInner(composer, 1599305437, ComposeLambda(13, screenState)), ScreenSlots.defaultContent, null, 0, false, 0L, 0L, 0L, ComposableLambdas.rememberInner(composer, 1611487055, ScreenActionLambda(4, screenState, third as () -> Unit)), composer, 27648, 48, 2021)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            3 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    val coord = first as Modifier
                    // The remembered click wrapper lives in its own replaceable group, so its slot
                    // is found at the same place on every recomposition.
                    composer.startReplaceableGroup(1092487185)
                    val onTap = third as () -> Unit
                    // changed compares onTap with the value stored on the previous pass and
                    // records the new one. On the first composition rememberedValue returns
                    // Composer.Empty, so the wrapper is built then too.
                    val onTapChanged = composer.changed(onTap)
                    var onTapNext = composer.rememberedValue()
                    // Keep the same click callback until onTap changes.
                    if (onTapChanged || onTapNext == Composer.Empty) {
                        onTapNext = { onTap() }
                        composer.updateRememberedValue(onTapNext)
                    }
                    val onTapRemembered = onTapNext as () -> Unit
                    composer.endReplaceableGroup()
                    // Because clickable comes before padding, the 20 dp by 12 dp padding lies
                    // inside the touch area.
                    val modifier = coord.clickable(onClick = onTapRemembered).padding(horizontal = 20.dp, vertical = 12.dp)
                    val bodyLambda = second as (Composer, Int) -> Unit
                    composer.startReplaceableGroup(733328855)
                    // The Box node is emitted inline rather than through a Box call: first the
                    // measure policy, then a group around node creation.
                    val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(modifier)
                    // Nodes can only be emitted when the composer has an Applier; otherwise
                    // invalidApplier is called.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // While inserting, a new node comes from ComposeUiNode.Constructor; on
                    // recomposition the existing node is reused. Either way, the measure policy
                    // and composition locals are then written into it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only on insertion or when the remembered
                    // value differs, so unchanged recompositions skip the write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    materializeContent(composer, materializer, composer, 0, 2058660585)
                    // bodyLambda runs while the node is open, so whatever it emits becomes the
                    // Box's children.
                    bodyLambda(composer, 0)
                    // These ends close, innermost first, the groups and the node opened above.
                    // Compose needs starts and ends to balance, so no early return may be placed
                    // between them.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            4 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    // Only supportingText is taken from the second slot and only tint from the
                    // third.
                    DialogContent(first as ChannelId, (second as ClickableContentItem).supportingText, null, (third as SearchBarColors).tint, composer, 8, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            11 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    val rowScaleStart = Modifier.fillMaxWidth()
                    // Both buttons fill the width. The filled text button shows first as its label
                    // and calls second, while the outlined one shows the abort label resource and
                    // calls third.
                    ButtonComponents.textButton(first as String, rowScaleStart, null, null, false, null, null, null, null, second as () -> Unit, composer, 48, 0, 508)
                    val rowScaleStart0 = Modifier.fillMaxWidth()
                    ButtonComponents.outlinedTextButton(localizedString(R.string.navigation_end_bottom_sheet_abort_button_label, composer), rowScaleStart0, null, null, false, null, null, null, null, third as () -> Unit, composer, 48, 0, 508)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            10 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    // The background comes before the 16 dp bottom padding, so the padded strip is
                    // painted with the background color too.
                    val backgroundModifier = Modifier.background(appColors(composer).background, RectangleShape)
                    val spacing = 16f
                    val columnModifier = backgroundModifier.padding(bottom = spacing.dp)
                    val title = first as String
                    val description = second as AnnotatedString?
                    val onClose = third as () -> Unit
                    // The column is built as a node by hand, in the same sequence as the Box in
                    // kind 3, with Top arrangement and Start alignment.
                    composer.startReplaceableGroup(-483455358)
                    val columnMetrics = RowMeasurePolicy.columnPolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(columnModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, columnMetrics, ComposeUiNode.SetMeasurePolicy)
                    updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    materializeContent(composer, materializer, composer, 0, 2058660585)
                    // The top bar's back action is a remembered lambda wrapping onClose.
                    TopBar(null, null, null, ComposableLambdas.rememberInner(composer, -1991440670, BackActionLambda(onClose, 1)), null, 0, composer, 199680, 23)
                    val headingModifier = Modifier.padding(horizontal = spacing.dp).fillMaxWidth().heightIn(max = 88.dp)
                    val headingColor = themeColors(composer).textColor()
                    // The title fills the width inside 16 dp side padding and is capped at 88 dp
                    // tall. k_2.b receives the five typography styles in this fixed order.
                    kotlin.jvm.internal.k_2.b(title, arrayOf(themeTypography(composer).label, themeTypography(composer).title, themeTypography(composer).body, themeTypography(composer).caption, themeTypography(composer).note), headingModifier, headingColor, 0L, null, null, 0, false, 0, composer, 448, 1008)
                    // The optional description sits in its own replaceable group, so the group
                    // layout is the same whether description is null or not.
                    composer.startReplaceableGroup(2066981420)
                    if (description != null) {
                        // The description sits 8 dp below the title with the same 16 dp sides and
                        // is capped at 74 dp tall.
                        val statusLabelModifier = Modifier.padding(start = spacing.dp, top = 8.dp, end = spacing.dp).fillMaxWidth().heightIn(max = 74.dp)
                        val statusLabelColor = themeColors(composer).textColor()
                        kotlin.jvm.internal.k_2.a(description, arrayOf(themeTypography(composer).descriptionXLarge, themeTypography(composer).descriptionLarge, themeTypography(composer).descriptionMedium, themeTypography(composer).descriptionSmall, themeTypography(composer).descriptionXSmall), statusLabelModifier, statusLabelColor, 0L, null, null, 0, false, 0, composer, 64, 1008)
                    }
                    endGroups(composer, false, false, true, false)
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            9 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    // Forwards the navigation state and the two callbacks; the null stands for the
                    // panel's modifier slot.
                    NavigationPanel(first as NavigationUiState, second as () -> Unit, third as () -> Unit, null, composer, 0, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            5 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    val filterEmpty = Modifier.fillMaxWidth()
                    // Despite its name, enabled holds a spacedBy(16 dp) arrangement, which places
                    // the two buttons 16 dp apart in a full-width column.
                    val enabled = Arrangement.spacedBy(16.dp)
                    val onCancel = first as () -> Unit
                    val onAccept = second as () -> Unit
                    val context = third as Context
                    composer.startReplaceableGroup(-483455358)
                    val vertical = RowMeasurePolicy.columnPolicy(enabled, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val scale = composer.compoundKeyHash
                    val border = composer.currentCompositionLocalMap
                    val vertical0 = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(filterEmpty)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(vertical0)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, vertical, ComposeUiNode.SetMeasurePolicy)
                    updateNode(composer, border, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != scale) {
                        updateCompositeKeyHash(scale, composer, scale, setKeyHash)
                    }
                    materializeContent(composer, materializer, composer, 0, 2058660585)
                    val allowButtonModifier = Modifier.fillMaxWidth()
                    // Accept runs through a SettingsLauncher built from onAccept and the context
                    // in third, while the cancel button below calls onCancel directly.
                    ButtonComponents.textButton(localizedString(R.string.permission_catchup_accept_button_android, composer), allowButtonModifier, null, null, false, null, null, null, null, SettingsLauncher(onAccept, context), composer, 48, 0, 508)
                    val denyButtonModifier = Modifier.fillMaxWidth()
                    ButtonComponents.outlinedTextButton(localizedString(R.string.permission_catchup_cancel_button_android, composer), denyButtonModifier, null, null, false, null, null, null, null, onCancel, composer, 48, 0, 508)
                    endGroups(composer, false, true, false, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            8 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    // Clipping to a circle before the background makes the container color draw as
                    // a circle, and size then fixes the result at 24 dp.
                    val clipped = (first as Modifier).clip(CircleShape)
                    composer.startReplaceableGroup(-1750181571)
                    // The color scheme is read from LocalColorScheme in its own replaceable group,
                    // and the cast requires a ButtonColor.
                    val colorScheme = composer.consume(ThemeColors.LocalColorScheme) as ButtonColor
                    composer.endReplaceableGroup()
                    val displayDurationModifier = clipped.background(colorScheme.containerColor(), RectangleShape).size(24.dp)
                    // Clicks go to the callback in second, and the content is a remembered lambda
                    // capturing the ActionItem from third.
                    AppBarSurfaces.surface(second as () -> Unit, displayDurationModifier, false, null, ComposableLambdas.rememberInner(composer, 108067138, ComposeLambda(16, third as ActionItem)), composer, 24576, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            7 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    // Builds a column holding a padded row of two stat items followed by content.
                    // distance and timeSpent may be null and reach the formatters unchanged.
                    val content = second as (Composer, Int) -> Unit
                    val distance = first as Int?
                    val timeSpent = third as ElapsedDuration?
                    composer.startReplaceableGroup(-483455358)
                    val defaultModeString = RowMeasurePolicy.columnPolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val buttonCheckText = composer.compoundKeyHash
                    val buttonTextStyle = composer.currentCompositionLocalMap
                    val buttonColorScheme = ComposeUiNode.Constructor
                    val columnMaterializer = modifierMaterializerOf(Modifier)
                    // The applier check runs once and its result is reused for the row node. The
                    // row also shares the node factory, which, despite the name buttonColorScheme,
                    // is ComposeUiNode.Constructor, and the three setters.
                    val validApplier = composer.applier is Applier<*>
                    if (!validApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(buttonColorScheme)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    updateNode(composer, defaultModeString, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    updateNode(composer, buttonTextStyle, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != buttonCheckText) {
                        updateCompositeKeyHash(buttonCheckText, composer, buttonCheckText, setKeyHash)
                    }
                    materializeContent(composer, columnMaterializer, composer, 0, 2058660585)
                    val rowModifier = Modifier.padding(16.dp)
                    composer.startReplaceableGroup(693286680)
                    // The row is emitted inside the open column node in the same sequence, with
                    // Start arrangement, Top alignment and 16 dp padding on every side.
                    val rowMetrics = RowPolicies.rowPolicy(Arrangement.Start, Alignment.Top, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterializer = modifierMaterializerOf(rowModifier)
                    if (!validApplier) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(buttonColorScheme)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, rowMetrics, setMeasurePolicy)
                    updateNode(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    materializeContent(composer, rowMaterializer, composer, 0, 2058660585)
                    val distanceModifier = Modifier.padding(end = 24.dp)
                    // Each stat item gets the formatted value, a label, and an accessibility text
                    // made by formatting that same value into a second resource, so each formatter
                    // runs twice per pass. The 24 dp end padding separates distance from time.
                    ComposableLambdas.statItem(ComposeHelpers.formatDistanceShort(distance, composer), localizedString(R.string.contribution_tracking_infos_distance_traveled, composer), localizedFormat(R.string.contribution_tracking_infos_distance_traveled_a11y, arrayOf<Any?>(ComposeHelpers.formatDistanceShort(distance, composer)), composer), distanceModifier, composer, 3072, 0)
                    ComposableLambdas.statItem(SurveyUtils.formatTimeLeft(timeSpent, composer), localizedString(R.string.contribution_tracking_infos_time_spent, composer), localizedFormat(R.string.contribution_tracking_infos_time_spent_a11y, arrayOf<Any?>(SurveyUtils.formatTimeLeft(timeSpent, composer)), composer), null, composer, 0, 8)
                    // content follows the row's closing endGroups call, so it is emitted into the
                    // column below the row. The ends after it close the column's group, node and
                    // outer groups.
                    endGroups(composer, false, true, false, false)
                    content(composer, 0)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            12 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    composer.startReplaceableGroup(-1436088133)
                    // The spacing values are read from LocalSpacing in their own group. Their
                    // shape both clips the surface and is passed to SurfaceBox as its shape.
                    val spacingValues = composer.consume(ThemeSpacing.LocalSpacing) as SpacingValues
                    composer.endReplaceableGroup()
                    val displayId = spacingValues.shape
                    composer.startReplaceableGroup(-1750181571)
                    val colorScheme = composer.consume(ThemeColors.LocalColorScheme) as ButtonColor
                    composer.endReplaceableGroup()
                    val buttonBargeId = colorScheme.surfaceColor()
                    val activityUi = third as ActivityUi
                    // Padding comes before clip and clickable, so the 16 dp top and 8 dp bottom
                    // lie outside the clipped, clickable area. A click runs ComboClick built from
                    // second and the ActivityUi.
                    ComposeLambdas.SurfaceBox((first as Modifier).padding(top = 16.dp, bottom = 8.dp).clip(displayId).clickable(onClick = ComboClick(12, second as (Any?) -> Unit, activityUi)), displayId, buttonBargeId, 0, ComposableLambdas.rememberInner(composer, 1574042055, ComposeLambda(20, activityUi)), composer, 1769472, 24)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            6 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    val uiState = first as TrackingUiState
                    // The dialog surface is shown only while uiState.data.isTrackingStarted is
                    // false. The flag passed on is the separate uiState.isTrackingStarted, and a
                    // missing session gives null for both distance and sessionId.
                    if (!uiState.data.isTrackingStarted) {
                        val session = uiState.session
                        ourDialogSurface(session?.distance, session?.sessionId, uiState.isTrackingStarted, second as () -> Unit, third as () -> Unit, null, composer, 64, 32)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            else -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    // Handles every kind without its own case, drawing the settings header from
                    // the SettingsScreenState with the change callback in second and the action in
                    // third.
                    val insetModifier = androidx.compose.foundation.layout.a_2.y(Modifier)
                    HeaderSection.displayUpdateSplitContent(first as SettingsScreenState, second as (Any?) -> Unit, third as () -> Unit, insetModifier, composer, 0, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
        }
    }

    /**
     * The general constructor, taking the slots in order followed by the kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Takes third before second and requires second to be a Function2, but still stores each
     * argument in its named slot, so only the argument order at the call site differs.
     */
    constructor(first: Any?, third: Any?, second: Function2<*, *, *>, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Used for kind 7 only. It fixes the kind and takes the content lambda first, then distance
     * and elapsed time.
     */
    constructor(second: Function2<*, *, *>, first: Int?, third: ElapsedDuration?) : super(2) {
        this.kind = 7
        this.second = second
        this.first = first
        this.third = third
    }
}
