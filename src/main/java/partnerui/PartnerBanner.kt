package partnerui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A message shown above a partner's action after a connection or disconnection: its icon and its
 * text, a string resource taking the partner's display name.
 */
class PartnerBanner(val icon: ImageVector, val messageRes: Int)
