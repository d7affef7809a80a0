/*
 * Shows the consent preferences for an activity, or logs a message and emits ERROR when no
 * activity is given.
 */
package app.profile.settings2

import androidx.fragment.app.FragmentActivity

import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel

import consent.DidomiConsentManager

import app.logging.Logger

/**
 * The consent manager is cast to DidomiConsentManager, so any other manager type throws
 * ClassCastException here.
 */
suspend fun openDidomiConsent(
    activity: FragmentActivity?,
    viewModel: SettingsViewModel,
) : Unit =
    activity?.let { (viewModel.consentManager as DidomiConsentManager).showPreferences(activity) } ?: run {
        Logger.logMessage("Didomi can't open without an Activity!")
        viewModel.events.emit(SettingsAction.ERROR)
    }
