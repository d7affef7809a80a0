package model

/**
 * Status of the member's membership as the member backend reports it: ENABLED_UMP when the
 * membership programme is on for the member, ENABLED_LOCAL when only a country's local programme
 * is, DISABLED when none is (the error code then says why).
 */
enum class MembershipStatus {
    ENABLED_UMP,
    ENABLED_LOCAL,
    DISABLED,
}
