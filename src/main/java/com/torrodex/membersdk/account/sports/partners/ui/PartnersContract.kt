package com.torrodex.membersdk.account.sports.partners.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import com.torrodex.membersdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import memberapi.MemberApi
import partnermodel.Partner
import partnerui.PartnerBanner

/** What the partner details screen asks of its partner. */
interface PartnersContract {
    interface ViewModel {
        /** Opens the partner's sign-in; the result comes back through the screen's result launcher. */
        fun connect(partner: Partner)

        /** Disconnects the partner at the member backend. */
        suspend fun disconnect(partner: Partner)
    }
}

/**
 * The details screen's partner actions: connecting opens PartnerConnectionActivity with the
 * partner's id; disconnecting sends DELETE "/user/me/partners/{id}", then shows the partner as
 * disconnected with a banner and reports RESULT_OK so the partner list reloads.
 */
internal fun PartnerDetailsActivity.createPartnerViewModel(): PartnersContract.ViewModel {
    val activity = this
    return object : PartnersContract.ViewModel {
        override fun connect(partner: Partner) {
            activity.resultLauncher.launch(
                Intent(activity, PartnerConnectionActivity::class.java).putExtra("PARTNER_ID", partner.id)
            )
        }

        override suspend fun disconnect(partner: Partner) {
            withContext(Dispatchers.IO) { MemberApi.call("DELETE", "/user/me/partners/${partner.id}") }
            activity.partner.value = partner.copy(isConnected = false)
            activity.bannerState.value = PartnerBanner(Icons.Filled.CheckCircle, R.string.partner_banner_disconnected)
            activity.setResult(Activity.RESULT_OK)
        }
    }
}

/**
 * The connection screen's answer: RESULT_OK shows the partner as connected with a banner (and
 * reports RESULT_OK so the partner list reloads); a RESULT_CANCELED carrying an ERROR shows the
 * failure banner; a plain back press changes nothing.
 */
internal fun ActivityResult.handlePartnerResult(activity: PartnerDetailsActivity) {
    if (resultCode == Activity.RESULT_OK) {
        activity.partner.value = activity.partner.value.copy(isConnected = true)
        activity.bannerState.value = PartnerBanner(Icons.Filled.CheckCircle, R.string.partner_banner_connected)
        activity.setResult(Activity.RESULT_OK)
    } else if (data?.hasExtra("ERROR") == true) {
        activity.bannerState.value = PartnerBanner(Icons.Filled.Warning, R.string.partner_banner_error)
    }
}
