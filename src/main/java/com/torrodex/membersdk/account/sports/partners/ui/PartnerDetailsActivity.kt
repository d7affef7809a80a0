/*
 * Shows one partner's details screen in Compose and lets the user connect or disconnect it.
 * onCreate reads a Partner from the launching intent into a MutableState and renders
 * PartnerContent, which has a scrolling header and benefits area above a fixed action area. The
 * connect button calls the view model directly. The disconnect button only raises a flag that
 * shows DisconnectConfirmation, and that dialog calls the view model's disconnect. bannerState
 * holds an optional message banner that the action area shows above the buttons, and clearing it
 * hides the banner. Results from started activities are forwarded to handlePartnerResult.
 */
package com.torrodex.membersdk.account.sports.partners.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import buttonsizes.ButtonSize
import colors.ScrimColor
import com.torrodex.membersdk.R
import common.BaseActivity
import common.formatPartnerName
import dividers.Dividers
import kotlinx.coroutines.launch
import partnermodel.Partner
import partnerui.PartnerBanner
import secondarybuttons.SecondaryButton
import shapes.buttonShape
import theme.AppTheme

internal class PartnerDetailsActivity : BaseActivity() {
    /**
     * Assigned only in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException. It is held as a MutableState, so replacing its value
     * recomposes every composable that read partnerState.value or partner.value.
     */
    lateinit var partner: MutableState<Partner>

    /**
     * Built on first access, which in this class is a click or a dialog coroutine rather than
     * onCreate. NONE skips locking, so it relies on every access coming from one thread.
     */
    val lazyViewModel: PartnersContract.ViewModel by lazy(LazyThreadSafetyMode.NONE) { createPartnerViewModel() }

    /**
     * Null means no banner is shown. Because it is Compose state, setting it from anywhere
     * recomposes the action area, and the banner's close icon sets it back to null.
     */
    val bannerState: MutableState<PartnerBanner?> = mutableStateOf(null)

    /**
     * The launcher is registered in a field initializer because registerForActivityResult must be
     * called before the activity reaches STARTED. Every result, including a cancelled one, is
     * passed to handlePartnerResult together with this activity.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.handlePartnerResult(this)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes the "PARTNER" extra a hard precondition. If the extra is missing, the
        // activity crashes with a NullPointerException before any UI is set.
        partner = mutableStateOf(intent.getParcelableExtra<Partner>("PARTNER")!!)
        setContent {
            // remember keeps the flag across recompositions but not across a configuration change,
            // so rotating the device closes an open confirmation.
            var showDisconnectConfirmation by remember { mutableStateOf(false) }
            PartnerContent(
                partnerState = partner,
                onDisconnect = {
                    showDisconnectConfirmation = true
                }
            )
            // The close callback takes a Boolean for success or cancel, but this caller ignores it
            // and simply hides the dialog in both cases.
            if (showDisconnectConfirmation) {
                DisconnectConfirmation(close = { showDisconnectConfirmation = false })
            }
        }
    }

    /**
     * Reads partner state once per composition and derives everything from that snapshot: the
     * header image, the benefits text, the banner, and which button is shown. Changing
     * partnerState or bannerState is therefore enough to redraw the screen.
     */
    @Composable
    fun PartnerContent(
        partnerState: MutableState<Partner>,
        onDisconnect: () -> Unit
    ) {
        val context = LocalContext.current
        val partner = partnerState.value
        val resources = context.resources
        // The two scrim alphas form a gradient over the header photo, 30% at the top and 80% at
        // the bottom, so the white name and pill text stay readable on light images.
        val gradientTop = ScrimColor.copy(alpha = 0.3f)
        val gradientBottom = ScrimColor.copy(alpha = 0.8f)

        // Kotlin's lowercase() uses the invariant locale, so matching does not depend on the
        // device language. For example, a name of "POLAR" becomes "polar" and selects the polar
        // drawable, and any name outside the six listed falls back to the placeholder.
        val partnerImageRes = when (partner.name.lowercase()) {
            "fitbit" -> R.drawable.rpl_ic_partner_fitbit
            "garmin" -> R.drawable.rpl_ic_partner_garmin
            "strava" -> R.drawable.rpl_ic_partner_strava
            "suunto" -> R.drawable.rpl_ic_partner_suunto
            "coros" -> R.drawable.rpl_ic_partner_coros
            "polar" -> R.drawable.rpl_ic_partner_polar
            else -> R.drawable.ic_partner_placeholder
        }

        // The scrolling column takes weight(1f), so it fills the height left over after the bottom
        // column is measured. This keeps the action buttons pinned on screen however long the
        // benefits text is.
        Column(modifier = Modifier.background(AppTheme.colors.background)) {
            // Scrollable part: header image and benefits
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                // The Box stacks the scrim over the image. The image alone decides the Box size
                // through its 16:9 aspect ratio at full width.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Image(
                        painter = painterResource(partnerImageRes),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("connectedAppsDetailsPartnerImage")
                            .aspectRatio(16f / 9f),
                        contentScale = ContentScale.Crop
                    )
                    // matchParentSize sizes the scrim to the Box after the image has been
                    // measured, so the overlay never changes the header height.
                    Box(
                        modifier = Modifier
                            .background(Brush.verticalGradient(listOf(gradientTop, gradientBottom)))
                            .matchParentSize()
                    ) {
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(AppTheme.spacing.large),
                            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xSmall)
                        ) {
                            Text(
                                text = formatPartnerName(partner.name),
                                modifier = Modifier.testTag("connectedAppsDetailsPartnerName"),
                                color = Color.White,
                                style = AppTheme.typography.headline
                            )
                            // RoundedCornerShape(100) is a percentage, so the border ends are
                            // fully rounded into a pill whatever the text length.
                            Row(
                                modifier = Modifier
                                    .border(1.dp, Color.White, RoundedCornerShape(100))
                                    .padding(horizontal = AppTheme.spacing.small, vertical = AppTheme.spacing.xSmall)
                                    .testTag("connectedAppsDetailsPill"),
                                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xSmall),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // This label, a link icon and the partner name sit side by side
                                // with xSmall gaps and are centred vertically in the pill.
                                Text(
                                    text = stringResource(R.string.account_sport_partner_details_pill_label),
                                    modifier = Modifier.testTag("connectedAppsDetailsPillDecathlon"),
                                    color = Color.White,
                                    style = AppTheme.typography.body
                                )
                                Icon(
                                    painter = painterResource(R.drawable.ic_pill_link),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp).testTag("connectedAppsDetailsPillIcon"),
                                    tint = Color.White
                                )
                                Text(
                                    text = formatPartnerName(partner.name),
                                    modifier = Modifier.testTag("connectedAppsDetailsPillPartner"),
                                    color = Color.White,
                                    style = AppTheme.typography.body
                                )
                            }
                        }
                    }
                }
                Text(
                    text = stringResource(R.string.account_sport_partner_details_benefits_title),
                    modifier = Modifier
                        .padding(
                            start = AppTheme.spacing.large,
                            top = AppTheme.spacing.large,
                            end = AppTheme.spacing.large
                        )
                        .testTag("connectedAppsDetailsBenefitsTitle"),
                    color = AppTheme.colors.content,
                    style = AppTheme.typography.subtitle
                )
                // The resource name is built at runtime, so partner-specific benefits can be added
                // as string resources without code changes. For example, a partner named "Coros"
                // produces a key ending in "benefits_coros".
                val benefitsKey = "account.sport_partner_details.benefits_${partner.name.lowercase()}"
                // getIdentifier returns 0 when no resource with that name and type exists in the
                // package. This is the case the check below handles.
                val benefitsId = resources.getIdentifier(
                    benefitsKey,
                    "string",
                    context.packageName
                )
                // Falls back to the generic benefits text when no partner-specific string exists
                val safeBenefitsId = if (benefitsId == 0) {
                    R.string.account_sport_partner_details_benefits_default
                } else benefitsId

                // Passing 0 to stringResource would throw, which is why only the fallback-adjusted
                // id is used here.
                Text(
                    text = stringResource(safeBenefitsId),
                    modifier = Modifier
                        .padding(
                            start = AppTheme.spacing.large,
                            end = AppTheme.spacing.large,
                            bottom = AppTheme.spacing.large
                        )
                        .testTag("connectedAppsDetailsBenefitsDescription"),
                    color = AppTheme.colors.content,
                    style = AppTheme.typography.body
                )
            }
            // This column sits outside the scroll, so the divider, the banner and the button
            // always stay visible at the bottom.
            Column {
                Dividers.Horizontal(
                    modifier = Modifier.testTag("connectedAppsDetailsDivider"),
                    color = AppTheme.colors.border
                )
                // The row appears only while bannerState is non-null. The banner message is
                // formatted with the partner's display name as its single argument.
                bannerState.value?.let { banner ->
                    Row(
                        modifier = Modifier
                            .background(Color.Black)
                            .fillMaxWidth()
                            .padding(AppTheme.spacing.medium),
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            Icon(
                                imageVector = banner.icon,
                                contentDescription = null,
                                tint = Color.White
                            )
                            Text(
                                text = stringResource(banner.messageRes, formatPartnerName(partner.name)),
                                color = Color.White,
                                style = AppTheme.typography.body
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Icon(
                                painter = painterResource(R.drawable.ic_close),
                                contentDescription = null,
                                modifier = Modifier.clickable { bannerState.value = null },
                                tint = Color.White
                            )
                        }
                    )
                }
                // The connection flag picks exactly one action. A partner that is not connected
                // gets the primary connect button, and a connected one gets the secondary
                // disconnect button.
                if (!partner.isConnected) {
                    // The name is formatted once and passed twice because the redirect string
                    // takes two format arguments.
                    val partnerName = formatPartnerName(partner.name)
                    // The redirect description is hidden while a banner is shown, so the two
                    // messages never stack above the connect button.
                    if (bannerState.value == null) {
                        Text(
                            text = stringResource(
                                R.string.account_sport_partner_details_redirect_description,
                                partnerName,
                                partnerName
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = AppTheme.spacing.large,
                                    top = AppTheme.spacing.large,
                                    end = AppTheme.spacing.large
                                )
                                .testTag("connectedAppsDetailsRedirectDescription"),
                            color = AppTheme.colors.content,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.caption
                        )
                    }
                    // The button calls connect with the Partner captured in this composition. If
                    // partnerState is replaced later, the next recomposition rebuilds the click
                    // handler with the new value.
                    PrimaryButton(
                        text = stringResource(R.string.account_sport_partner_details_list_connect_cta),
                        modifier = Modifier
                            .padding(AppTheme.spacing.large)
                            .fillMaxWidth()
                            .testTag("connectedAppsDetailsConnectCta"),
                        shape = RoundedCornerShape(
                            topStart = ButtonSize.Main.topStartRadius,
                            topEnd = ButtonSize.Main.topEndRadius,
                            bottomEnd = ButtonSize.Main.bottomEndRadius,
                            bottomStart = ButtonSize.Main.bottomStartRadius
                        ),
                        onClick = { lazyViewModel.connect(partner) }
                    )
                } else {
                    // The button does not disconnect anything itself. It only asks the activity to
                    // show the confirmation, where the real disconnect happens.
                    SecondaryButton(
                        text = stringResource(R.string.account_sport_partner_details_list_disconnect_cta),
                        modifier = Modifier
                            .padding(AppTheme.spacing.large)
                            .fillMaxWidth()
                            .testTag("connectedAppsDetailsDisconnectCta"),
                        shape = RoundedCornerShape(
                            topStart = ButtonSize.Main.topStartRadius,
                            topEnd = ButtonSize.Main.topEndRadius,
                            bottomEnd = ButtonSize.Main.bottomEndRadius,
                            bottomStart = ButtonSize.Main.bottomStartRadius
                        ),
                        onClick = { onDisconnect() }
                    )
                }
            }
        }
    }

    /**
     * The confirmation runs the disconnect in a coroutine and reports the outcome through close:
     * true after the disconnect returns, false on cancel or on the corner close icon. It reads the
     * activity's partner state rather than taking a parameter.
     */
    @Composable
    fun DisconnectConfirmation(
        close: (Boolean) -> Unit
    ) {
        // The scope is cancelled when this composable leaves composition. If the dialog is closed
        // while a disconnect is running, that coroutine is cancelled and close(true) is not
        // reached.
        val scope = rememberCoroutineScope()
        // Prevents submitting the disconnection twice while it is running
        val isValidateEnabled = remember { mutableStateOf(true) }
        // The lambda returns the launched Job. The click handler discards it.
        val validateDisconnection = {
            scope.launch {
                // The flag is cleared first, inside the coroutine, so the validate button is
                // disabled before the disconnect call starts.
                isValidateEnabled.value = false
                // partner.value is read when the coroutine runs, not when the dialog first
                // composed, so it uses the latest partner state.
                lazyViewModel.disconnect(partner.value)
                // Runs only after disconnect returns. If disconnect throws, close is skipped, the
                // dialog stays open and the button stays disabled.
                close(true)
            }
        }
        // The cancel path never touches the view model. It only reports false to the caller.
        val cancelDisconnection = {
            close(false)
        }
        val partnerName = formatPartnerName(partner.value.name)

        // The Box overlays the close icon on the top-end corner of the content column, and the
        // icon's clip and clickable keep its touch ripple inside the circular border.
        Box(
            content = {
                Column(
                    modifier = Modifier
                        .background(AppTheme.colors.surface)
                        .padding(AppTheme.spacing.large),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                    content = {
                        Row(
                            content = {
                                Text(
                                    text = stringResource(
                                        R.string.account_sport_partner_details_list_disconnect_modal_title,
                                        partnerName
                                    ),
                                    modifier = Modifier.testTag("connectedAppsDetailsDisconnectModalTitle"),
                                    color = AppTheme.colors.content,
                                    style = AppTheme.typography.title
                                )
                            }
                        )
                        Text(
                            text = stringResource(
                                R.string.account_sport_partner_details_list_disconnect_modal_description,
                                partnerName,
                                partnerName
                            ),
                            modifier = Modifier.testTag("connectedAppsDetailsDisconnectModalDescription"),
                            color = AppTheme.colors.content,
                            style = AppTheme.typography.bodyLarge
                        )
                        PrimaryButton(
                            text = stringResource(R.string.account_sport_partner_details_list_disconnect_modal_validate_cta),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppTheme.spacing.small)
                                .testTag("connectedAppsDetailsDisconnectModalValidateCta"),
                            enabled = isValidateEnabled.value,
                            shape = buttonShape(),
                            onClick = { validateDisconnection() }
                        )
                        SecondaryButton(
                            text = stringResource(R.string.decathlon_members_sdk_cancel_cta),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("connectedAppsDetailsDisconnectModalCancelCta"),
                            shape = buttonShape(),
                            onClick = cancelDisconnection
                        )
                    }
                )
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(AppTheme.spacing.medium)
                        .border(1.dp, AppTheme.colors.border, CircleShape)
                        .clip(CircleShape)
                        .clickable { close(false) }
                        .padding(AppTheme.spacing.xSmall),
                    tint = AppTheme.colors.content
                )
            }
        )
    }
}
