package profilemodel

import java.util.Date

/** The member's gender as the complete-profile form lets them choose it. */
enum class Gender {
    FEMALE,
    MALE,
    NOT_KNOWN,
}

/** What the complete-profile form collects: birth date, gender, last and first name. */
class UserProfile(
    val birthDate: Date,
    val gender: Gender,
    val lastName: String,
    val firstName: String,
)
