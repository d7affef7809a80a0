package favorites

import app.favorite.FavoriteUiModel
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder as NavDeepLinkBuilder
import androidx.navigation.NavType

object FavoriteNavBuilder {
    fun navArgumentBlock(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }

    fun navDeepLinkBlock(builder: NavDeepLinkBuilder) {
        builder.uriPattern = "exampleapp://app/favorites"
    }

    /** Declares the favourites deep link. */
    @JvmField
    val overviewType: (NavDeepLinkBuilder) -> Unit = ::navDeepLinkBlock

    /** Declares the routeId argument as a string. */
    @JvmField
    val routeIdType: (NavArgumentBuilder) -> Unit = ::navArgumentBlock

    fun favoriteItemAccepted(item: FavoriteUiModel) = Unit

    /** Callback that always yields no value. */
    fun emptyResult(value: Any?): Any? = null
}
