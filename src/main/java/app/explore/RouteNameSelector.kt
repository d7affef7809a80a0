/*
 * Maps a teaser to its routeId for joining teasers into text.
 */
package app.explore

import routes.TeaserUiModel

internal object RouteNameSelector : (TeaserUiModel) -> String {
    override fun invoke(it: TeaserUiModel): String = it.routeId
}
