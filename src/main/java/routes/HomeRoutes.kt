package routes

/**
 * The start routes of the four bottom-bar tabs (explore, favourites, create, profile). Moving
 * between two of them is a tab switch, which NavTransitions animates apart from other moves.
 */
val homeRoutes: Set<String> = setOf("/explore/home", "/favorites/home", "/create/home", "/profile/home")
