package favorites

import app.favorite.FavoriteUiModel
import s4.NavArgumentBuilder
import s4.NavDeepLinkBuilder

object FavoriteNavBuilder {
    fun navArgumentBlock(builder: NavArgumentBuilder) {
        builder.configureArgument()
    }

    fun navDeepLinkBlock(builder: NavDeepLinkBuilder) {
        builder.uriPattern = "exampleapp://app/favorites"
        builder.applyUriPattern()
    }

    fun favoriteItemAccepted(item: FavoriteUiModel) = Unit

    /** Callback that always yields no value. */
    fun emptyResult(value: Any?): Any? = null
}
