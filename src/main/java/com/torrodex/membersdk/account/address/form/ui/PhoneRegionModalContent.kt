package com.torrodex.membersdk.account.address.form.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import baseactivity.AccountTopBar
import com.torrodex.membersdk.R
import region.PhoneRegion

/**
 * The phone region picker's content: every region a phone number can be entered for, the one the
 * caller passed under PHONE_REGION marked as selected.
 */
@Composable
internal fun PhoneRegionModalContent(activity: SelectPhoneRegionModal) {
    val selected = activity.intent.getStringExtra("PHONE_REGION")
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                AccountTopBar(activity, stringResource(R.string.phone_region_title))
                LazyColumn {
                    items(activity.phoneUtils.getSupportedRegions(activity.resources.configuration.locales[0])) { region ->
                        activity.showPhoneRegion(region, activity.phoneUtils, region.regionCode == selected)
                    }
                }
            }
        }
    }
}

/** Closes the picker with RESULT_OK and the chosen region's code under PHONE_REGION. */
internal fun selectRegion(activity: Activity, region: PhoneRegion) {
    activity.setResult(Activity.RESULT_OK, Intent().putExtra("PHONE_REGION", region.regionCode))
    activity.finish()
}
