package difficulty

import app.routes.model.Difficulty

/** A catalog route's difficulty as the explore screen shows it. */
fun Difficulty.toDifficulty(): route.Difficulty = when (this) {
    Difficulty.EASY -> route.Difficulty.EASY
    Difficulty.MEDIUM -> route.Difficulty.MEDIUM
    Difficulty.HARD -> route.Difficulty.HARD
    Difficulty.OTHER -> route.Difficulty.OTHER
}
