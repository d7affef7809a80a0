package app.abtest

/**
 * The buttons the onboarding tutorial shows at its end, chosen by the A/B test: "log in" with a
 * "skip" link, or a single "explore" button (for a user who is already logged in).
 */
enum class ButtonsType {
    LOGIN_OR_SKIP,
    EXPLORE
}

/** AbTestClient's name for the same variant. */
typealias ButtonType = ButtonsType
