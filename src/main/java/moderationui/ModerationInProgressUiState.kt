package moderationui

/**
 * What the moderation-in-progress dialog shows: the number of days a new creation waits for
 * moderation (remote config creation_moderation_days, 7 when it can't be read).
 */
data class ModerationInProgressUiState(val moderationDays: Long)
