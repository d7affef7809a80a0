package app.navigation.screens

/**
 * One-shot events of the creations screen that carry no value, emitted on
 * CreationsViewModel.creationsEvents: connectivity changes, prompts, and the snackbars for a
 * creation that is uploading, failed, unsupported or has no id.
 */
sealed interface CreationEffectEvent : CreationsIntent {
    object Online : CreationEffectEvent
    object Offline : CreationEffectEvent
    object AirplaneMode : CreationEffectEvent
    object PermissionFailure : CreationEffectEvent
    object ShowUploading : CreationEffectEvent
    object ShowFailed : CreationEffectEvent
    object ShowMissingId : CreationEffectEvent
    object ShowUnsupported : CreationEffectEvent
}
