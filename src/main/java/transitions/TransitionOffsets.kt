package transitions

/**
 * Offsets for the screen that slides under the one being pushed or popped: it moves a quarter of
 * its width only, so the screen on top keeps the eye.
 */
object TransitionOffsets {
    /** The screen shown again by a pop starts a quarter width away on the leading side. */
    val popEnter: (Int) -> Int = { fullSlide -> fullSlide / 4 }

    /** The screen left by a push ends a quarter width away on the leading side. */
    val exit: (Int) -> Int = { fullSlide -> fullSlide / 4 }
}
