/*
 * Hosts a Compose modal for choosing a phone region, with the screen itself built by
 * PhoneRegionModalContent using this activity. showPhoneRegion draws one region row with its flag,
 * its name with a "+" dialling code taken from PhoneUtils, and a check icon when that row is the
 * selected one. Tapping a row hands the activity and the region to selectRegion. When the activity
 * pauses, its transition animation is turned off.
 */
package com.torrodex.membersdk.account.address.form.ui

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.torrodex.membersdk.R

import common.BaseActivity

import phone.PhoneUtils

import region.PhoneRegion

import theme.AppTheme

internal class SelectPhoneRegionModal : BaseActivity() {

    /**
     * Taken once per activity instance from the shared accessor; showPhoneRegion uses its own
     * PhoneUtils parameter instead, so rows use whatever instance the caller passes.
     */
    val phoneUtils = PhoneUtils.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            PhoneRegionModalContent(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing zero for both the enter and exit animation resources means no transition
        // animation plays when the modal goes away.
        overridePendingTransition(0, 0)
    }

    @Composable
    fun showPhoneRegion(it: PhoneRegion, phoneUtils: PhoneUtils, isSelected: Boolean) {
        Row(
            Modifier
                .fillMaxWidth()
                .clickable { selectRegion(this@SelectPhoneRegionModal, it) }
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = it.flagResId),
                contentDescription = null,
                modifier = Modifier.testTag("phoneIndicatorModalCountryFlag")
            )
            Text(
                "${it.countryName} (+${phoneUtils.getCountryCode(it.regionCode)})",
                Modifier.testTag("phoneIndicatorModalCountryName"),
                color = AppTheme.Colors.onBackground,
                style = AppTheme.typography.body1
            )
            // Unselected rows leave out the icon entirely rather than reserving space for it.
            if (isSelected) {
                Icon(
                    painter = painterResource(id = R.drawable.check_circle),
                    contentDescription = null,
                    tint = AppTheme.Colors.onPrimary
                )
            }
        }
    }
}
