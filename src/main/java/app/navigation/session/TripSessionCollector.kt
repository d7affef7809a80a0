/*
 * Sends each item from the trip context's route flow to handleVoiceInstruction.
 */
package app.navigation.session

import analytics.collectWith

internal suspend fun NavigationSession.collectTripSession() {
    tripContext.routeFlow.collectWith(this::handleVoiceInstruction)
}
