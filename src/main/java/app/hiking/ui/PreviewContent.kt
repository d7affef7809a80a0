/*
 * A closed set of preview cases, each drawing one screen with fixed sample data through its own
 * renderPreview. hikePreview builds a fully loaded state and hands it to LorreRenScreen while
 * online, chipPreview shows DialogContent, and listPreview shows ScreenScaffold. Every callback
 * handed over is a no-op singleton from UnitAction or CallbackHandler, so tapping anything in a
 * preview changes nothing. Because renderPreview is composable, a caller picks one object and
 * invokes it from inside composition.
 */
package app.hiking.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.flow3.DialogContent
import app.network3.ConnectivityState
import app.profile.settings.ScreenScaffold
import app.route.model.RouteDetails
import app.route.model.NorleRa
import app.route.model.LorreRen
import app.routecolor.RouteColor
import app.lorreren.LorreRenLoadedState
import app.ui.compose3.ElevationPoint
import app.ui.util.listOfArgs
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalDate
import route.Difficulty
import route.RouteReviewsStatsUiModel
import route2.SportType

private sealed class PreviewContent {
    /**
     * The sample fills in text, route details, an elevation profile, rating stats and one review,
     * and only descriptionLocation is null. The empty persistent list and the review's null second
     * field are passed by position. The seven elevation points are unevenly spaced and dip to -4,
     * so the drawn profile is not flat.
     */
    data object hikePreview : PreviewContent() {
        @Composable
        override fun renderPreview() {
            // Built once here and passed as the screen's modifier so the preview fills the space
            // it is given.
            val modifier = Modifier.fillMaxSize()
            // The flags pick a collapsed, idle, logged-in view with the favourite action allowed
            // and the route already favourited. The numbers give a 100 minute, 5 000 metre hike
            // rated 3.0 from 32 reviews. onActionSelect and onConfirm take the one-argument
            // handlers from CallbackHandler, and all other callbacks are zero-argument UnitAction
            // objects.
            LorreRenScreen(
                item                 = LorreRenLoadedState(
                    uiState              = LorreRen(
                        name                 = "Toto",
                        description          = "Profiter de la tranquillité du lieu entre " +
                                "forêt et paysages dégagés sur le Ventoux.",
                        descriptionLocation  = null,
                        meetUp               = "Rando-dessin au Parc Blandan avec les copains",
                        kotlinx.collections.immutable.persistentListOf(),
                        routeDetails         = RouteDetails(
                            sportType              = SportType.HIKING,
                            difficulty             = Difficulty.MEDIUM,
                            durationInMins         = 100,
                            startDateTime          = DateTimePeriod(hours = 3),
                            distanceInMts          = 5_000,
                        ),
                        polyline             = "e`}rGeudb@wa@qwDpgA}x@tSxvE",
                        elevationProfile     = listOfArgs(
                            ElevationPoint(0, 0),
                            ElevationPoint(1, 1),
                            ElevationPoint(2, 2),
                            ElevationPoint(5, 2),
                            ElevationPoint(6, -4),
                            ElevationPoint(9, 7),
                            ElevationPoint(50, 0),
                        ),
                        routeColor           = RouteColor.Default,
                        touristicDescription = "Partez à la découverte du Lac Noir et des espaces " +
                                "sauvages de Tarentaise.\n" +
                                "Cette longue randonnée vous permettra de découvrir les richesses " +
                                "du vallon de la Sassière. Vous pourrez également vous restaurer au " +
                                "refuge du Ruitor, ouvert tous les jours en été et surtout Bernard.",
                        routeReviewsStatsUiModel = RouteReviewsStatsUiModel(
                            averageRating = 3.0, numberOfReviews = 32,
                        ),
                        placeName            = "Brest",
                        destination          = "Le Tour Du Monde, Port de Plaisance",
                        isFavorite           = true,
                        firstReviews         = listOfArgs(
                            NorleRa(
                                name      = "Julien",
                                null,
                                date      = LocalDate(2023, 7, 5),
                                relevance = 3,
                                comment   = "Cette rando a tout d'une grande !",
                            ),
                        ),
                    ),
                    isExpanded = false,
                    isActionProcessing = false,
                    isLoggedIn = true,
                    isFavoriteActionAllowed = true,
                ),
                connectivityState    = ConnectivityState.ONLINE,
                isNoRouteAvailable   = false,
                onNavigateBack       = UnitAction.onBack,
                onNavigateToNewHike  = UnitAction.onAddHike,
                onDataLoadingFailed  = UnitAction.onCancel,
                onSuccessfulRefresh  = UnitAction.onRetry,
                onSnackbarDismiss    = UnitAction.onClose,
                onActionSelect = CallbackHandler.dismissHandler,
                onConfirm      = CallbackHandler.toggleHandler,
                onDismiss      = UnitAction.onNext,
                modifier             = modifier,
            )
        }
    }

    /**
     * Dialog content given false, 8 and a no-op callback by position, with what each value
     * controls fixed by DialogContent's parameter order.
     */
    data object chipPreview : PreviewContent() {

        @Composable
        override fun renderPreview() {
            DialogContent(false, 8, UnitAction.onSkip)
        }
    }

    /**
     * A full-size screen scaffold whose only callback, navigating home, does nothing.
     */
    data object listPreview : PreviewContent() {

        @Composable
        override fun renderPreview() {
            ScreenScaffold(
                modifier         = Modifier.fillMaxSize(),
                onNavigateToHome = UnitAction.onDismiss,
            )
        }
    }

    /**
     * Each case must override this, and being composable it runs only where a composable call is
     * allowed.
     */
    @Composable abstract fun renderPreview()
}
