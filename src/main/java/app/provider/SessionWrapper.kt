package app.provider

import app.sync.TrackingController

/**
 * Gives the tracking screen the recorded sessions (ViewModelProviderSwitch case 36) through the
 * controller in [gate].
 */
class SessionWrapper(@JvmField val gate: TrackingController)
