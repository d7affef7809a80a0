package sharing

import kotlinx.coroutines.flow.SharingStarted

/** How a view model shares its state flow with the screen. */
object SharingPolicy {
    /** Runs while the screen collects and for 5 s after it stops (a configuration change). */
    val DEFAULT: SharingStarted = SharingStarted.WhileSubscribed(5_000)
}
