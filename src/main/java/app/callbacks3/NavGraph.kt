/*
 * Registers the destinations of the app's NavHost on a NavGraphBuilder: a browser screen, nested
 * graphs for onboarding, explore, favorites, create, profile, route detail, go-to-navigation,
 * navigation and review, plus notification and newsletter bottom sheets. Most screen content and
 * navigation callbacks are small callable objects built over one NavHostController, each
 * constructed with an int code. invoke casts its argument to NavGraphBuilder and hands it to
 * buildNavGraph, which switches on kind. Kind 4 builds the full graph and ends by nesting a second
 * NavGraph of kind 17, which adds only the review destinations.
 */
package app.callbacks3

import account.ProfileHomeContent
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import app.compose.content.CreateFlowGraph
import app.constants.DefaultEntries
import app.content.LoginGraphContent
import app.ui.compose4.ReviewNavigationLambda
import app.gotonavigation.actions.GoToNavigationRouteIdArgs
import app.gotonavigation.actions.GoToNavigationSavedKeys
import app.lorreren.RouteDetailRoute
import app.map.search.NavigateAction
import app.map.search.RouteTypeLists
import app.nav3.BrowserUrlBuilder
import app.navigation.graph.NavDestinationContent
import app.navigation.graph.RouteScreenLambda
import app.navigation.graph.NavigationRoute
import app.navigation.links.CourseArguments
import app.navigation.links.ElevationArguments
import app.navigation3.HomeScreenKt
import app.navigation4.LorreRenRoutes
import app.navigation4.NavGraphRegistrar
import app.norlera.NorleRaNavArgs
import app.norlera.NorleRaNavigator
import app.profile.notification.NotificationSources
import app.ui6.NavigationGraphSection
import browser.BrowserTransitions
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import dialogs.DialogContentLambda
import favorites.ExitDialogContent
import favorites.OverviewArguments
import graphs.SectionGraphBuilder
import handlers.NavControllerHandler
import kotlin.jvm.internal.Lambda
import launchers.GraphBuilderCallback
import lazycontent.BatterySheetContent
import navhost.NavControllerAction
import navhost.NavControllerCallback
import onboarding.OnboardingTransitions
import sheets.BottomSheetContent

/**
 * The app's NavHost graph: the graph role (kinds 4 and 17) of the merged
 * app/callbacks3/DispatchLambda.kt, which stays out of the build. Kind 4 builds the whole graph
 * from the NavHostController ([first]) and the end-of-onboarding callback ([second]); kind 17
 * builds the review flow's nested graph from the controller and its close callback.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class NavGraph(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Both branches do the same cast and call, and the graphs differ only inside buildNavGraph, so
     * invoke returns Unit in either case.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            4 -> {
                buildNavGraph(builder = arg as NavGraphBuilder)
            }

            else -> {
                buildNavGraph(builder = arg as NavGraphBuilder)
            }
        }
    }

    /**
     * Only adds destinations to builder. Kind 4 needs first to be a NavHostController and second a
     * Function0. The review kind needs the controller and its close callback. Any other type fails
     * with ClassCastException at the casts.
     */
    fun buildNavGraph(builder: NavGraphBuilder) {
        when (kind) {
            4 -> {
                val navController = first as NavHostController
                // The {url} and {color} placeholders must match the argument names declared in
                // BrowserUrlBuilder.queryParams for the entry's arguments to be filled.
                builder.composable(
                    route = "browser?url={url}&COLOR_ARGUMENT={color}",
                    arguments = BrowserUrlBuilder.queryParams as List<NamedNavArgument>,
                    enterTransition = BrowserTransitions.enter,
                    exitTransition = BrowserTransitions.exit,
                    content = NavGraphRegistrar(navController, 1) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                // The splash, tutorial and login destinations all receive this one callback, so
                // every way out of onboarding ends through it.
                val goToNext = second as Function0<Unit>
                val onboardingLogin = LoginGraphContent(navController, goToNext)
                // The start destination must equal a route registered inside this block, or
                // building the graph fails.
                builder.navigation(startDestination = "/onboarding/splash", route = "/onboarding") {
                    composable(
                        route = "/onboarding/splash",
                        enterTransition = OnboardingTransitions.splashEnter,
                        exitTransition = OnboardingTransitions.splashExit,
                        content = { entry -> NavDestinationContent(goToNext, navController, 2).Content(this, entry) },
                    )
                    // The tutorial also receives "/explore/home", the start destination of the
                    // explore graph registered below.
                    composable(
                        route = "/onboarding/tutorial",
                        enterTransition = OnboardingTransitions.tutorialEnter,
                        exitTransition = OnboardingTransitions.tutorialExit,
                        content = { entry -> RouteScreenLambda(goToNext, navController, "/explore/home", 4).Content(this, entry) },
                    )
                    // The login content gets this nested onboarding builder and the route to
                    // register at, so its destination lands inside the onboarding graph.
                    onboardingLogin.invoke(this, "/onboarding/login")
                }
                // Converted to Dp once and reused below as the bottom padding of the profile home.
                val bottomBarHeight = HomeScreenKt.defaultHeight.dp

                val exploreAction = NavControllerAction(navController, 3)
                val exploreCallback = NavControllerCallback(navController, 2)
                val exploreContent = NavGraphRegistrar(navController, 0)
                // These deep-link and argument lists are cast without a check; a list holding
                // anything else would fail only when Navigation reads it. Each startDestination
                // here must be one of the routes the given builder object adds.
                builder.navigation(
                    startDestination = "/explore/home",
                    route = "/explore",
                    deepLinks = RouteTypeLists.routeTypes as List<NavDeepLink>,
                    builder = SectionGraphBuilder(navController, exploreAction, exploreCallback, exploreContent),
                )

                val favoritesCallback = NavControllerCallback(navController, 3)
                val favoritesAction = NavControllerAction(navController, 4)
                val favoritesRegistrar = LorreRenRoutes(navController, 1)
                builder.navigation(
                    startDestination = "/favorites/home",
                    route = "/favorites",
                    deepLinks = OverviewArguments.navArguments as List<NavDeepLink>,
                    builder = SectionGraphBuilder(navController, favoritesCallback, favoritesAction, favoritesRegistrar),
                )

                // Each section gets its own action and registrar, created from the same
                // controller.
                val createAction = NavControllerAction(navController, 2)
                val createRegistrar = LorreRenRoutes(navController, 0)
                builder.navigation(
                    startDestination = "/create/home",
                    route = "/create",
                    deepLinks = DefaultEntries.entries as List<NavDeepLink>,
                    builder = CreateFlowGraph(navController, createAction, createRegistrar),
                )

                // bottomSheet comes from Accompanist's material navigation, the experimental API
                // this class opts into; such destinations show only when the host uses its
                // bottom-sheet navigator.
                builder.bottomSheet(
                    route = "/notification/{source}",
                    arguments = NotificationSources.sources as List<NamedNavArgument>,
                    content = NavGraphRegistrar(navController, 13) as @Composable ColumnScope.(NavBackStackEntry) -> Unit,
                )

                // Built before the profile block so the profile home and the settings screen share
                // one settingsAction instance.
                val profileCallback = NavControllerCallback(navController, 6)
                val activityAction = NavControllerAction(navController, 6)
                val loginRegistrar = LorreRenRoutes(navController, 2)
                val logoutRegistrar = LorreRenRoutes(navController, 3)
                val settingsAction = NavControllerAction(navController, 18)
                builder.navigation(startDestination = "/profile/home", route = "/profile") {
                    bottomSheet(
                        route = "/profile/activity/bottomSheet?courseId={courseId}",
                        arguments = CourseArguments.arguments as List<NamedNavArgument>,
                        content = { entry -> BottomSheetContent(activityAction, navController, 3)(this, entry) },
                    )
                    val homeNavigate = NavigateAction(23, navController)
                    val homeModifier = Modifier.padding(bottom = bottomBarHeight)
                    val profileDeepLinks = ElevationArguments.arguments as List<NavDeepLink>
                    // Built once per graph build and captured by the content lambda, so every
                    // composition of the profile home reuses the same instance.
                    val homeContent = ProfileHomeContent(homeModifier, homeNavigate, profileCallback, settingsAction, navController)
                    composable(route = "/profile/home", deepLinks = profileDeepLinks, content = { entry -> homeContent(this, entry) })
                    composable(route = "/profile/brand-account", content = NavGraphRegistrar(navController, 11) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
                    // Each registrar gets this profile builder, so the login and logout
                    // destinations sit inside the profile graph.
                    loginRegistrar.invoke(this, "/profile/login")
                    logoutRegistrar.invoke(this, "/profile/logout")
                    val settingsNavigate = NavigateAction(24, navController)
                    composable(
                        route = "/profile/settings",
                        content = { entry -> RouteScreenLambda(settingsAction, settingsNavigate, navController, 5).Content(this, entry) },
                    )
                }

                // Registered at top level, outside the profile graph, even though its route starts
                // with /profile; routes are matched as whole strings, not by prefix.
                builder.bottomSheet(route = "/profile/newsletter", content = NavGraphRegistrar(navController, 12) as @Composable ColumnScope.(NavBackStackEntry) -> Unit)

                val routeHandler = NavControllerHandler(2, navController)
                val routeRegistrar = LorreRenRoutes(navController, 4)
                // routeId is a path argument and from a query argument, both declared in
                // RouteDetailRoute.routeArguments; the destinations added by GraphBuilderCallback
                // (code 26) must include /route/home.
                builder.navigation(
                    startDestination = "/route/home",
                    route = "/route/{routeId}?from={from}",
                    arguments = RouteDetailRoute.routeArguments as List<NamedNavArgument>,
                    deepLinks = RouteDetailRoute.routeOptionalArguments as List<NavDeepLink>,
                    builder = GraphBuilderCallback(navController, routeHandler, routeRegistrar, 26),
                )

                val goToNavigationAction = NavControllerAction(navController, 5)
                // routeId sits in the path, and geometry, from, startingLocationCity and
                // startingLocationAddress travel as query parameters. This nested graph declares
                // no argument list of its own; only its home destination below declares one.
                builder.navigation(
                    startDestination = "/gotoNavigation/home",
                    route = "/gotoNavigation/{routeId}?geometry={geometry}&from={from}&startingLocationCity={startingLocationCity}&startingLocationAddress={startingLocationAddress}",
                ) {
                    // A class implementing a composable function type gets no 4-value invoke
                    // (AbstractMethodError when NavHost calls it): its invoke runs from a lambda.
                    val goToNavigationHome = BottomSheetContent(goToNavigationAction, navController, 2)
                    composable(
                        route = "/gotoNavigation/home",
                        arguments = GoToNavigationSavedKeys.keys as List<NamedNavArgument>,
                        content = { entry -> goToNavigationHome.invoke(this, entry) },
                    )
                    // The GPS and permission-catchup sheets take their content from the same
                    // NavGraphRegistrar class as the browser, brand-account, notification and
                    // newsletter destinations, with codes 8 and 9.
                    bottomSheet(
                        route = "/gotoNavigation/goToNavigationGpsBottomSheet",
                        content = NavGraphRegistrar(navController, 8) as @Composable ColumnScope.(NavBackStackEntry) -> Unit,
                    )
                    // Shares goToNavigationAction with the home screen and is invoked from a
                    // lambda for the same reason as goToNavigationHome.
                    val batterySheet = BatterySheetContent(4, goToNavigationAction)
                    bottomSheet(
                        route = "/gotoNavigation/batteryOptimizedBottomSheet?routeId={routeId}",
                        arguments = GoToNavigationRouteIdArgs.args as List<NamedNavArgument>,
                        content = { entry -> batterySheet.invoke(this, entry) },
                    )
                    bottomSheet(
                        route = "/gotoNavigation/permission-catchup",
                        content = NavGraphRegistrar(navController, 9) as @Composable ColumnScope.(NavBackStackEntry) -> Unit,
                    )
                }

                val navigationCallback = NavControllerCallback(navController, 4)
                val navigationScreen = ReviewNavigationLambda(5, navController)
                val navigationRouteCallback = NavControllerCallback(navController, 5)
                // NavigationGraphSection receives the screen and both callbacks and must add
                // /navigation/home; restartSessionId rides as a query argument declared in
                // NavigationRoute.arguments.
                builder.navigation(
                    startDestination = "/navigation/home",
                    route = "/navigation/{routeId}?restartSessionId={restartSessionId}",
                    arguments = NavigationRoute.arguments as List<NamedNavArgument>,
                    builder = NavigationGraphSection(navController, navigationRouteCallback, navigationCallback, navigationScreen),
                )

                // Passed as second to the kind 17 instance, which reads it as onClose.
                val reviewCallback = NavControllerCallback(navController, 7)
                // The nested graph is built by another instance with kind 17, which runs the else
                // branch of this method. Its "/norleRa/home" destination has to match the
                // startDestination given here.
                builder.navigation(
                    startDestination = "/norleRa/home",
                    route = "/norleRa/{routeId}?rating={rating}&startTime={startTime}",
                    arguments = NorleRaNavArgs.navArguments as List<NamedNavArgument>,
                    deepLinks = NorleRaNavArgs.navArgumentsDefaults as List<NavDeepLink>,
                    builder = NavGraph(17, navController, reviewCallback) as NavGraphBuilder.() -> Unit,
                )
            }
            else -> {
                // Any kind other than 4 lands here and makes the same casts on first and second,
                // so only the review destinations are added.
                val navController = first as NavHostController
                val onClose = second as Function0<Unit>
                // The exit dialog and the home screen share onClose, so either path ends the flow
                // the same way.
                builder.composable(route = "/norleRa/home", content = { entry -> NavDestinationContent(onClose, navController, 3).Content(this, entry) })
                // Dialog destinations show over the current screen instead of replacing it on the
                // back stack's visible content.
                builder.dialog(route = "/norleRa/exitWithoutPublish", content = { entry -> ExitDialogContent(onClose, navController, 1)(entry) })
                // Built once per graph build and captured by the publish-without-opinion dialog's
                // content lambda, so each display reuses it.
                val norleRaAction = NorleRaNavigator(navController, 2)
                builder.dialog(route = "/norleRa/publishWithoutOpinion", content = { entry -> DialogContentLambda(norleRaAction, 6)(entry) })
            }
        }
    }
}
