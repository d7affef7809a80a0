package app.navigation.session

/**
 * The turn-by-turn navigation engine's session as the DI root hands it out (ServiceProvider case
 * 50). Its users (NavigationManager's collectors, the maps NavigationViewModel) read it through the
 * NavigationSession that implements this type.
 */
interface SessionSource
