package app.ui.compose4

import androidx.navigation.NavController
import app.norlera.NorleRaNavArgs
import kotlin.jvm.internal.Lambda

/**
 * The review-opening role (kind 5) of the merged app/ui/compose4/DispatchLambda.kt, which stays
 * out of the build: the navigation summary hands over the route id, the rating given and the
 * session's start time, and the review flow (`/norleRa/{routeId}?rating=...`) opens. Built by
 * app.callbacks3.NavGraph as `ReviewNavigationLambda(5, navController)`.
 */
@Suppress("UNCHECKED_CAST")
class ReviewNavigationLambda(
	val kind: Int,
	val captured: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		when (kind) {
			else -> {
				val routeId = p1 as String
				val rating = (p2 as Number).toInt()
				val startTime = (p3 as Number).toLong()
				val navController = captured as NavController
				val reviewArguments = NorleRaNavArgs.navArguments
				// For example, routeId "abc", rating 4 and startTime 1000 give
				// "/norleRa/abc?rating=4&startTime=1000".
				navController.navigate(
					"/norleRa/{routeId}?rating={rating}&startTime={startTime}"
						.replace("{routeId}", routeId)
						.replace("{rating}", rating.toString())
						.replace("{startTime}", startTime.toString())
				)
				return Unit
			}
		}
	}
}
