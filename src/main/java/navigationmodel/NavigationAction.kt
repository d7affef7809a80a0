package navigationmodel

/**
 * An action between the host screen and the embedded navigation map (the host's request, and what
 * the map hands back through its action callback). The app asks none: NONE.
 */
enum class NavigationAction { NONE }
