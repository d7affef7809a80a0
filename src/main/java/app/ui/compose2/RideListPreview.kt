/*
 * Supplies preview content for the creations list, chosen by type: 0 renders CreationsList over
 * fixed sample creations, and any other type calls u_2.h with null arguments. invoke only forwards
 * to renderRidePreview, and the two companion instances cover both types.
 */
package app.ui.compose2

import app.text.TextComposables
import app.util4.AppUtils
import app.util6.DateTimeFactory
import com.google.crypto.tink.internal.u_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import compose.lambdas.DefaultComposer
import creation.CreationUiModel
import listutils.listOfArgs
import route.Difficulty
import route.RouteReviewsStatsUiModel
import route.SportType
import app.preview.ComposableKeys
import app.preview.SourceHolder
import onboarding.data.HorizontalAlignment

/**
 * Preview content for the creations list
 * Two types:
 *   0 = vrai apercu with data
 *   1 = apercu rendu par u_2.h
 *
 * @func invoke — affiche l'apercu selon le type
 */
class RideListPreview(val type: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        renderRidePreview(composer, changed)
    }

    fun renderRidePreview(composer: Composer, changed: Int) {
        // Skips only when changed masked with 0xb is exactly 2 and the composer is skipping:
        // changed = 2 may skip, while changed = 3 or 10 always renders.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as DefaultComposer
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        if (type == 0) {
            val source1 = ComposableKeys.DEFAULT
            val source2 = ComposableKeys.ALTERNATE
            // The four samples differ in title (one is null), image, sport type, difficulty and
            // review source, so the preview covers several mixes of present and absent fields.
            val trip1 = CreationUiModel(
                null, "Ma cr\u00e9ation du dim. 26 octobre \u00e0 15h05", source1, null, null,
                DateTimeFactory.of(""), 4000, null, AppUtils.nowUtc(), null
            )
            val trip2 = CreationUiModel(
                null, "Ballade dans les bois de la vall\u00e9e et vue sur le domaine des grand mulets",
                source1, SportType.HIKING, Difficulty.EASY,
                DateTimeFactory.of(""), 4000, "https://picsum.photos/1000", AppUtils.nowUtc(), null
            )
            val trip3 = CreationUiModel(
                "", "Ballade bucolique dans le centre de Aix en Provence",
                SourceHolder(RouteReviewsStatsUiModel(4.3, 32)),
                SportType.CYCLING, Difficulty.MEDIUM,
                DateTimeFactory.of(""), 173300, "https://picsum.photos/1000", AppUtils.nowUtc(), null
            )
            val trip4 = CreationUiModel(
                null, null, source2, SportType.MOUNTAIN_BIKE, Difficulty.HARD,
                DateTimeFactory.of(""), 13300, "https://picsum.photos/1000", AppUtils.nowUtc(), null
            )
            val data = listOfArgs(trip1, trip2, trip3, trip4)
            // Arguments follow CreationsList's order: enabled true, loading false, showEmpty true,
            // a select callback that only casts its argument to CreationUiModel, a no-op refresh,
            // a full-size modifier and no long-press handler.
            TextComposables.CreationsList(
                data, true, false, true,
                RideValidator.validateRide,
                NoOpAction.noOpFirst,
                HorizontalAlignment.INSTANCE.fillMaxSize(),
                null, composer, 1797560, 128
            )
        } else {
            u_2.h(null, null, null, null, composer, 0, 15)
        }
    }

    companion object {
        val ridePreviewList = RideListPreview(0)
        val ridePreviewEmpty = RideListPreview(1)
    }
}
