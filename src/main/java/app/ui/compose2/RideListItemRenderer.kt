/*
 * Draws one RouteTeaserCard per lazy list index, and variant decides whether the shared list holds
 * creations or favourites. invoke forwards straight to renderItem, which merges the composer's
 * change checks for the item scope and index into the flags, may skip, and then reads
 * rides[index]. An index out of range throws, and an item of the wrong model type throws
 * ClassCastException. The onDetails and onJoin callbacks are wrapped per item, so each card's
 * clicks receive that card's own model.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.a_2
import card.RouteTeaserCard
import com.torrodex.quechuafinder.R
import androidx.compose.runtime.Composer
import compose.lambdas.DefaultComposer
import composition.LambdaFactory
import content.ComposableLambdaHolder
import creation.CreationUiModel
import app.favorite.FavoriteUiModel
import favorites.RouteClickAction
import app.compose.utils.SurveyUtils
import kotlinx.collections.immutable.ImmutableList
import resources.getFormattedString
import app.preview.SourceHolder

/**
 * LazyColumn items callback showing an item in the list
 * Two types:
 *   0 = list of creations (CreationUiModel)
 *   1 = list of favorite trips (FavoriteUiModel)
 *
 * @method invoke(LazyItemScope, index, Composer, int) — rend la card selon le type
 */
class RideListItemRenderer(
    rides: ImmutableList<*>,
    val onDetails: (Any?) -> Unit,
    val onJoin: (Any?) -> Unit,
    val variant: Int
) : (a_2, Int, Composer, Int) -> Unit {

    val rides: List<Any?> = rides

    override fun invoke(lazyItem: a_2, index: Int, composer: Composer, changed: Int) {
        renderItem(lazyItem, index, composer, changed)
    }

    /**
     * Affiche une card pour l'item at the index given
     * Type 0 : RouteTeaserCard for a creation
     * Type 1 : RouteTeaserCard for a ride favorite
     */
    fun renderItem(lazyItem: a_2, index: Int, composer: Composer, changed: Int) {
        // When bits 1 to 3 of changed are unset, the composer is asked about lazyItem and adds 4
        // if it changed or 2 if not; the index check below does the same in bits 4 to 6 with 32 or
        // 16.
        val scopeFlags = if ((changed and 0xe) == 0) {
            changed or (if ((composer as DefaultComposer).changed(lazyItem)) 4 else 2)
        } else {
            changed
        }
        val allFlags = if ((changed and 0x70) == 0) {
            scopeFlags or (if ((composer as DefaultComposer).changedInt(index)) 32 else 16)
        } else {
            scopeFlags
        }
        // Skips only when the masked flags equal 146, which needs bit 7 already set by the caller:
        // changed = 128 with an unchanged scope and index gives 128 | 2 | 16 = 146, whereas
        // changed = 0 gives 18 and always renders.
        if ((allFlags and 0x2db) == 146) {
            val composerImpl = composer as DefaultComposer
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        if (variant == 0) {
            val trip = rides[index] as CreationUiModel
            val modifier = a_2.a(lazyItem)
            val composerImpl = composer as DefaultComposer
            composerImpl.startReplaceableGroup(1579194189)
            // title = card title ou formatted date if title null
            val title = trip.title ?: run {
                // The fallback date title is built in its own replaceable group, which is entered
                // only when the creation has no title.
                composerImpl.startReplaceableGroup(-1473345357)
                val date = SurveyUtils.formatDateTime(trip.creationDate, "")
                val formatted = getFormattedString(R.string.contribution_creation_default_title, arrayOf<Any?>(date), composerImpl)
                composerImpl.endGroup(false)
                formatted
            }
            composerImpl.endGroup(false)
            RouteTeaserCard(
                trip.imageUrl,
                title,
                trip.status,
                trip.duration,
                trip.lengthInMeters,
                trip.difficultyLevel,
                trip.sportType,
                RideActionRunner(onDetails as (CreationUiModel) -> Unit, trip, 0),
                modifier,
                0.0f,
                RideActionRunner(onJoin as (CreationUiModel) -> Unit, trip, 1),
                null, null, composer, 4608, 0, 6656
            )
        } else {
            // Every variant other than 0 takes this path. The review stats are wrapped in
            // SourceHolder, and onJoin reaches the card only inside the composable lambda built
            // from ComposableLambdaHolder, not as a click action.
            val fav = rides[index] as FavoriteUiModel
            // Mappe item → <trip> puis <trip> → transmet to RouteTeaserCard
            val modifier = a_2.a(lazyItem).fillMaxWidth()
            RouteTeaserCard(
                fav.imageUrl,
                fav.title,
                SourceHolder(fav.reviewsStats),
                fav.duration,
                fav.length,
                fav.difficultyLevel,
                fav.sportType,
                RouteClickAction(onDetails, fav, 0),
                modifier,
                0.0f,
                null,
                null,
                LambdaFactory.composableLambda(composer, 499486309, ComposableLambdaHolder(10, fav, onJoin)),
                composer, 4096, 384, 3584
            )
        }
    }
}
