/*
 * Holds ready-made composable lambdas that each lay out one or more route cards in a fixed-width
 * white column with 20 dp padding, so a preview host can render them without a data source. Every
 * card is built from literal values: an image URL or null, a title, a third argument that is
 * either a DurationRangeDtoSerializer wrapping review stats or a RouteBadge, an optional
 * periodOfDefaults value, a number, optional difficulty and sport type, and an empty click lambda.
 * Pairing a full card with a sparse one lets both layouts be compared side by side.
 */
package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.helpers.periodOfDefaults
import route.Difficulty
import route.RouteReviewsStatsUiModel
import route.SportType
import routeui.RouteCard
import routeui.RouteCardPlaceholder

object PreviewCardContents {

    /**
     * Two cards in a 400 dp column, spaced 8 dp apart: the first with every field set, the second
     * without image or period.
     */
    val lyonRideCard: @Composable () -> Unit = {
        Column(
            modifier = Modifier.width(400.dp).background(Color.White).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The long title next to an image shows how the text wraps beside it; footerContent is
            // passed empty.
            RouteCard(
                "https://picsum.photos/1000",
                "A la découverte des Lyonnais, en vrai ou en peinture, au truc bidule machin blablabla blabla",
                DurationRangeDtoSerializer(RouteReviewsStatsUiModel(5.0, 1)),
                periodOfDefaults(2, 33, 0, 103),
                1300,
                Difficulty.MEDIUM,
                SportType.HYBRID_BIKE,
                {},
                footerContent = {},
            )
            // A null image and a null period show how the card lays out when those slots are
            // absent.
            RouteCard(
                null,
                "A la découverte simple",
                DurationRangeDtoSerializer(RouteReviewsStatsUiModel(4.2, 52)),
                null,
                200,
                Difficulty.HARD,
                SportType.OTHER,
                {},
                footerContent = {},
            )
        }
    }

    /**
     * Narrower 320 dp column, leaving 280 dp for the card after padding, to check the long title
     * in a tight width.
     */
    val lyonRideCardSmall: @Composable () -> Unit = {
        Column(
            modifier = Modifier.width(320.dp).background(Color.White).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Modifier.fillMaxWidth stretches the card to the column's inner width; the first
            // periodOfDefaults argument is 200 here instead of 2.
            RouteCard(
                "https://picsum.photos/1000",
                "A la découverte des Lyonnais, en vrai ou en peinture, au truc bidule machin blablabla blabla",
                DurationRangeDtoSerializer(RouteReviewsStatsUiModel(4.9, 99)),
                periodOfDefaults(200, 33, 0, 103),
                1300,
                Difficulty.MEDIUM,
                SportType.HYBRID_BIKE,
                {},
                modifier = Modifier.fillMaxWidth(),
                trailingContent = {},
            )
        }
    }

    /**
     * Five cards pairing each RouteBadge value with one review-stats card, none passing footer or
     * trailing content.
     */
    val sortieCard: @Composable () -> Unit = {
        Column(
            modifier = Modifier.width(400.dp).background(Color.White).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Difficulty and sport type are both null, leaving only badge, title and number for
            // the card to show.
            RouteCard(
                null,
                "Sortie du dimance 02/02 à 15h30s",
                RouteBadge.Outing,
                null,
                200,
                null,
                null,
                {},
            )
            RouteCard(
                "https://picsum.photos/1000",
                "A la découverte des Lyonnais, en vrai ou en peinture, au truc bidule machin blablabla blabla",
                RouteBadge.Outing,
                periodOfDefaults(2, 33, 0, 103),
                1300,
                Difficulty.HARD,
                SportType.HYBRID_BIKE,
                {},
            )
            RouteCard(
                "https://picsum.photos/1000",
                "A la découverte simple",
                RouteBadge.Popular,
                periodOfDefaults(2, 33, 0, 103),
                200,
                Difficulty.MEDIUM,
                SportType.GRAVEL,
                {},
            )
            RouteCard(
                "https://picsum.photos/1000",
                "A la découverte simple",
                RouteBadge.Recommended,
                periodOfDefaults(2, 33, 0, 103),
                200,
                Difficulty.MEDIUM,
                SportType.GRAVEL,
                {},
            )
            // Same values as the badge card above but with review stats in the third slot, so the
            // two argument forms can be compared directly.
            RouteCard(
                "https://picsum.photos/1000",
                "A la découverte simple",
                DurationRangeDtoSerializer(RouteReviewsStatsUiModel(3.4, 30)),
                periodOfDefaults(2, 33, 0, 103),
                200,
                Difficulty.MEDIUM,
                SportType.GRAVEL,
                {},
            )
        }
    }

    /**
     * A 600 dp column holding only the placeholder, stretched to the 560 dp inner width.
     */
    val rideListCard: @Composable () -> Unit = {
        Column(
            modifier = Modifier.width(600.dp).background(Color.White).padding(20.dp),
        ) {
            RouteCardPlaceholder(Modifier.fillMaxWidth())
        }
    }

    val simpleRideCard: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
        }
    }

    val rideCardNoImage: @Composable () -> Unit = {
        Column(
            modifier = Modifier.width(400.dp).background(Color.White).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            RouteCard(
                "https://picsum.photos/1000",
                "A la découverte des Lyonnais, en vrai ou en peinture, au truc bidule machin blablabla blabla",
                DurationRangeDtoSerializer(RouteReviewsStatsUiModel(3.4, 30)),
                periodOfDefaults(2, 33, 0, 103),
                1300,
                Difficulty.MEDIUM,
                SportType.HYBRID_BIKE,
                {},
                trailingContent = {},
            )
            // DurationRangeDtoSerializer receives null, so this card has no review stats, no image
            // and no period.
            RouteCard(
                null,
                "A la découverte simple",
                DurationRangeDtoSerializer(null),
                null,
                200,
                Difficulty.EASY,
                SportType.SNOWSHOEING,
                {},
                trailingContent = {},
            )
        }
    }
}
