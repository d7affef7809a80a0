package app.trace

import app.sync.TrackingController
import app.tagging.TaggingPlanDispatcher

/**
 * What the tracking screen's start step needs (ViewModelProviderSwitch case 36): the controller
 * that starts the recording and the tagging plans the start is reported to.
 */
class TraceStore(
    @JvmField val completionGate: TrackingController,
    @JvmField val completionReporter: TaggingPlanDispatcher,
)
