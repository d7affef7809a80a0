package clarity

import app.route.download2.DifficultyLevel
import app.route.download2.DownloadedSportType
import guidance.Difficulty
import guidance.SportType

/** The downloaded route's sport as the analytics events name it (same constants, by name). */
fun DownloadedSportType.toClaritySportType(): SportType = SportType.valueOf(name)

/** The downloaded route's difficulty as the analytics events name it (same constants, by name). */
fun DifficultyLevel.toClarityDifficulty(): Difficulty = Difficulty.valueOf(name)
