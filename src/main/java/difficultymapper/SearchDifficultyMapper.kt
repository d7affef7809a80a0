package difficultymapper

import app.routes.model.Difficulty

/** The difficulties picked in the explore filters (route.Difficulty) as those of a catalog search. */
fun List<*>.toSearchDifficulty(): ArrayList<Difficulty> =
    mapTo(ArrayList()) { picked ->
        when (picked as route.Difficulty) {
            route.Difficulty.EASY -> Difficulty.EASY
            route.Difficulty.MEDIUM -> Difficulty.MEDIUM
            route.Difficulty.HARD -> Difficulty.HARD
            route.Difficulty.OTHER -> Difficulty.OTHER
        }
    }
