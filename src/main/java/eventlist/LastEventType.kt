package eventlist

/** Which of the member SDK's last events the viewer lists. */
enum class LastEventType {
    ANALYTICS,
    DIAGNOSTIC,
}
