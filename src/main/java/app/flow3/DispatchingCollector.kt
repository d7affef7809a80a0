package app.flow3

import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import app.activity2.SportActivityWithLocations
import app.catalog.RouteLoadState
import app.completion.sheet.CompletionSportBottomSheetUiState
import app.completion.sync.CreationCompletedReceived
import app.completion.sync.CreationEvent
import app.completion.sync.CreationEventCancelled
import app.completion.sync.CreationEventStarted
import app.completion2.CompletionData
import app.explore.CatalogReceivedEffect
import app.favorites.FavoritesLoading
import app.favorites.FavoritesUiState
import app.favorites.LoggedInFavorites
import app.favorites.ModerationStatus
import app.map.GeoPoint
import app.routes.toRouteModels
import app.routes.model2.DifficultyLevel
import app.routes.model2.FavoriteRoute
import app.routes.model2.RouteReviewsStats
import app.routes.model2.RouteStatus
import app.routes.model2.SportType
import app.route.download2.DoneStatus
import app.sport.toUiSportType
import solrizo.SolriZoEntity
import creation3.Creation
import creation3.SolriZo
import creation3.CreationState
import creation3.LatLng
import creation3.Session
import favorites.FavoritesEvent
import favorites.ShowFavorites
import favorites.ShowGoToExplorer
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import location.LocationFix
import network.NetState
import app.network3.ConnectivityState
import app.prefs3.AppDataStore
import tracking.SessionUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/**
 * Collector shared by several flows; [caseIndex] selects the mapping applied to each value
 * before it is forwarded to [downstream].
 */
class DispatchingCollector<in T>(val downstream: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<T> {

	/**
	 * emit casts each value to the type its caseIndex branch expects, so a value of another type
	 * throws ClassCastException. Every branch emits at most once per value, and cases 0, 5, 6, 7
	 * and 25 can emit nothing.
	 */
	override suspend fun emit(value: T) {
		// Read once per call so that cases 6 and 7 can put it in place of any side that is not
		// finite or not bounded.
		val undefinedDimension = r6.b_2.c
		// These four locals are only compared against: started and cancelled in cases 19 to 21,
		// net in 17 and 27, and netAvail in 15, 23 and 28.
		val cancelled = CreationEventCancelled
		val started = CreationEventStarted
		val net = NetState.CONNECTED
		val netAvail = ConnectivityState.ONLINE
		// caseIndex is fixed at construction, so every value this collector receives goes through
		// the same branch.
		when (caseIndex) {
			0 -> {
				// Empty maps are dropped. A non-empty map is forwarded unchanged.
				if ((value as Map<*, *>).isNotEmpty()) {
					downstream.emit(value)
				}
			}
			1 -> {
				// Unwraps the stored value or rethrows the failure that ended the read
				val state = value as androidx.datastore.core.State<*>
				if (state is androidx.datastore.core.ReadException<*>) throw state.readException
				if (state is androidx.datastore.core.Final<*>) throw state.finalException
				// Only Data carries a value; any other state throws.
				if (state !is androidx.datastore.core.Data<*>) {
					if (state is androidx.datastore.core.UnInitialized) throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
					throw NoWhenBranchMatchedException()
				}
				val storedValue = state.value
				downstream.emit(storedValue)
			}
			2 -> {
				// Keeps, in their original order, only back stack entries whose destination's
				// navigator is named "composable". An element that is not a NavBackStackEntry
				// throws in the cast.
				val composableEntries = (value as List<*>).filter { it as androidx.navigation.NavBackStackEntry
					it.destination.navigatorName == "composable"
				}
				downstream.emit(composableEntries)
			}
			3 -> {
				// Same filter as case 2, giving the same output for the same list.
				val composableEntries = (value as List<*>).filter { it as androidx.navigation.NavBackStackEntry
					it.destination.navigatorName == "composable"
				}
				downstream.emit(composableEntries)
			}
			4 -> {
				// The value and one of its inner flows feed a chain of calls. Each step takes the
				// previous step's result, so the flow given to the last call is the source flow
				// wrapped twice.
				val cached = value as u4.q0
				val source = cached.b.e as kotlinx.coroutines.flow.Flow<*>
				val withStart = p80.z_2(u4.p0(cached, null), source)
				val withCompletion = p80.x_2(withStart, u4.o_2(cached, null, 1))
				val parent = cached.a
				val receiver = parent.b
				val cachedEvent = b4.w_2(3, cached)
				val data = u4.q2_2(withCompletion, receiver, parent.c, cachedEvent)
				downstream.emit(data)
			}
			5 -> {
				// Only the second half of the pair is used. A null second means no emission, so
				// this case never forwards null.
				val second = (value as Pair<*, *>).second
				if (second != null) {
					downstream.emit(second)
				}
			}
			6 -> {
				val packedSize = (value as androidx.compose.ui.geometry.Size)
				// The Size.Unspecified sentinel maps straight to r6.f_2.c. Otherwise both sides must be at
				// least 0.5, or nothing is emitted: 0.4 by 20.0 emits nothing. A NaN side fails
				// the comparison and is dropped too.
				val size: r6.f_2? = if (packedSize == androidx.compose.ui.geometry.Size.Unspecified) r6.f_2.c
				else if (packedSize.width >= 0.5 && packedSize.height >= 0.5) {
					// Non-finite sides stay undefined
					val width = packedSize.width
					// A finite side is rounded with roundToInt, so 12.4 gives 12 and 12.5 gives
					// 13. An infinite side passes the 0.5 check, so a size of infinity by 20.6
					// becomes (undefinedDimension, 21).
					val widthDimension = if (!width.isInfinite() && !width.isNaN()) r6.a_2(packedSize.width.roundToInt()) else undefinedDimension
					val height = packedSize.height
					val heightDimension = if (!height.isInfinite() && !height.isNaN()) r6.a_2(packedSize.height.roundToInt()) else undefinedDimension
					r6.f_2(widthDimension, heightDimension)
				}
				else null
				if (size != null) {
					downstream.emit(size)
				}
			}
			7 -> {
				val packedConstraints = (value as androidx.compose.ui.unit.Constraints)
				// A zero max on either side drops the value: maxWidth 0 with maxHeight 300 emits
				// nothing. Bounded width 400 with unbounded height emits (400,
				// undefinedDimension).
				val size: r6.f_2? = if (packedConstraints.maxWidth != 0 && packedConstraints.maxHeight != 0) {
					// Unbounded sides stay undefined
					val widthDimension = if (packedConstraints.hasBoundedWidth) r6.a_2(packedConstraints.maxWidth) else undefinedDimension
					val heightDimension = if (packedConstraints.hasBoundedHeight) r6.a_2(packedConstraints.maxHeight) else undefinedDimension
					r6.f_2(widthDimension, heightDimension)
				}
				else null
				if (size != null) {
					downstream.emit(size)
				}
			}
			8 -> {
				val items = value as List<*>
				// Converts to the kotlinx immutable list type that downstream expects, keeping
				// element order.
				val immutableItems = items.toImmutableList()
				downstream.emit(immutableItems)
			}
			9 -> {
				// Only the fix's location goes on; the rest of the LocationFix is not forwarded.
				val location = (value as LocationFix).location
				downstream.emit(location)
			}
			10 -> {
				val route = (value as androidx.navigation.NavBackStackEntry).b.h
				downstream.emit(route)
			}
			11 -> {
				// Preferences.get gives null for an unset key, and that null is emitted rather
				// than dropped. Cases 11 to 14 differ only in which key they read.
				val newsletterOptinState = (value as Preferences).get(AppDataStore.newsletterOptinStateKey)
				downstream.emit(newsletterOptinState)
			}
			12 -> {
				val notificationRequestSeen = (value as Preferences).get(AppDataStore.notificationRequestSeenKey)
				downstream.emit(notificationRequestSeen)
			}
			13 -> {
				val tutorialSeen = (value as Preferences).get(AppDataStore.tutorialSeenKey)
				downstream.emit(tutorialSeen)
			}
			14 -> {
				val locationPermissionRequested = (value as Preferences).get(AppDataStore.locationPermissionRequestedKey)
				downstream.emit(locationPermissionRequested)
			}
			15 -> {
				val connectivity = value as ConnectivityState
				// True only for ONLINE; every other state gives false. Cases 23 and 28 map the
				// same way.
				downstream.emit(connectivity == netAvail)
			}
			16 -> {
				val entries = value as List<SolriZoEntity>
				val creations = ArrayList<Creation>()
				for (creationCompleteEntry in entries) {
					// A null sport type skips the conversion and stays null.
					val sportType = creationCompleteEntry.sportType?.let { com.google.crypto.tink.internal.u_2.w(it) }
					// The mapping depends on the entry state's ordinal order: ordinal 0 gives
					// TO_COMPLETE, 1 gives SYNCHRONISATION and 2 gives RETRY. Ordinal 3 or above
					// throws, and the whole list is then lost.
					val creationState = when (creationCompleteEntry.state.ordinal) {
						0 -> CreationState.TO_COMPLETE
						1 -> CreationState.SYNCHRONISATION
						2 -> CreationState.RETRY
						else -> throw NoWhenBranchMatchedException()
					}
					// Fields that the entry does not carry are passed as null.
					creations.add(Creation(
						null,
						creationCompleteEntry.id,
						null,
						creationCompleteEntry.title,
						sportType,
						creationCompleteEntry.duration,
						creationCompleteEntry.lengthInMeters,
						null,
						null,
						creationState,
						creationCompleteEntry.creationDate
					))
				}
				// An empty input list still emits an empty list.
				downstream.emit(creations)
			}
			17 -> {
				val netState = value as NetState
				// True only for CONNECTED, as in case 27.
				downstream.emit(netState == net)
			}
			18 -> {
				val activity = value as SportActivityWithLocations
				// elapsedTime is cut to Int before it is passed on. Locations map one to one, in
				// order, to LatLng built from the enhanced coordinates.
				downstream.emit(Session(activity.id, activity.distance, cu.a_2.J(0, 0, activity.elapsedTime.toInt(), 95), activity.locations.map { LatLng(it.enhancedLatitude, it.enhancedLongitude) }))
			}
			19 -> {
				// A failed result is forwarded as the started event
				val result = value as Result<*>
				// A success value that is null or not a SolriZo makes the cast throw.
				val event: Any = if (result.exceptionOrNull() == null) CreationCompletedReceived(result.getOrNull() as SolriZo) else started
				downstream.emit(event)
			}
			20 -> {
				val creationEvent = value as CreationEvent
				// Started and cancelled both yield null, and that null is still emitted. For a
				// completed event, the photo URI strings are parsed into a set, so duplicate
				// strings collapse into one entry.
				val completionData: CompletionData? = if (creationEvent == started || creationEvent == cancelled) null
				else if (creationEvent is CreationCompletedReceived) {
					val sportType = creationEvent.solriZo.sportType?.toUiSportType()
					CompletionData(sportType, creationEvent.solriZo.photoUris.map { Uri.parse(it) }.toImmutableSet())
				}
				else throw NoWhenBranchMatchedException()
				downstream.emit(completionData)
			}
			21 -> {
				val creationEvent = value as CreationEvent
				// Uses the same event checks as case 20, but keeps only the sport type.
				val sheetState: CompletionSportBottomSheetUiState? = if (creationEvent == started || creationEvent == cancelled) null
				else if (creationEvent is CreationCompletedReceived) {
					val sportType = creationEvent.solriZo.sportType?.toUiSportType()
					CompletionSportBottomSheetUiState(sportType)
				}
				else throw NoWhenBranchMatchedException()
				downstream.emit(sheetState)
			}
			22 -> {
				val session = value as Session
				// toInt truncates the distance, so 1234.9 becomes 1234. Records go into a set, so
				// two identical points become one.
				downstream.emit(SessionUiModel(session.id, session.timeElapsed, session.distance.toInt(), session.records.map { GeoPoint(it.latitude, it.longitude) }.toImmutableSet()))
			}
			23 -> {
				val connectivity = value as ConnectivityState
				downstream.emit(connectivity == netAvail)
			}
			24 -> {
				val routeLoadState = value as RouteLoadState
				// Every load state is wrapped without being inspected.
				downstream.emit(CatalogReceivedEffect(routeLoadState))
			}
			25 -> {
				val routes = value as List<*>
				// Empty route lists are dropped, as empty maps are in case 0.
				if (routes.isNotEmpty()) downstream.emit(routes)
			}
			26 -> {
				val doneStatuses = value as List<DoneStatus>
				// Each DoneStatus yields exactly one FavoriteRoute, and list order is kept.
				val favoriteRoutes = doneStatuses.map { doneStatus ->
					with(doneStatus) {
						// Inside with(doneStatus), routeId and updateTime below resolve to
						// doneStatus's own fields.
						val downloadedLorreRen = doneStatus.downloadedLorreRen
						// Missing stats stay null instead of getting default numbers.
						val routeReviewsStats = downloadedLorreRen.routeReviewsStats?.let {
							RouteReviewsStats(it.averageRating, it.count)
						}
						// Maps by ordinal, so the source enum's order must match: ordinal 3 gives
						// MOUNTAIN_BIKE, and ordinal 9 or above throws.
						val sportType = when (downloadedLorreRen.sportType.ordinal) {
							0 -> SportType.HIKING
							1 -> SportType.CYCLING
							2 -> SportType.HYBRID_BIKE
							3 -> SportType.MOUNTAIN_BIKE
							4 -> SportType.ROAD_BIKE
							5 -> SportType.GRAVEL
							6 -> SportType.SNOWSHOEING
							7 -> SportType.SKI_TOURING
							8 -> SportType.OTHER
							else -> throw NoWhenBranchMatchedException()
						}
						// Maps by ordinal too; any ordinal past 3 throws.
						val difficultyLevel = when (downloadedLorreRen.difficultyLevel.ordinal) {
							0 -> DifficultyLevel.EASY
							1 -> DifficultyLevel.MEDIUM
							2 -> DifficultyLevel.HARD
							3 -> DifficultyLevel.OTHER
							else -> throw NoWhenBranchMatchedException()
						}
						val status = RouteStatus.DOWNLOADED
						// The first image becomes the URL, and a route with no images gets null.
						FavoriteRoute(
							routeId = routeId,
							title = downloadedLorreRen.title,
							reviewsStats = routeReviewsStats,
							sportType = sportType,
							difficultyLevel = difficultyLevel,
							estimatedDuration = downloadedLorreRen.estimatedDuration,
							length = downloadedLorreRen.length,
							imageUrl = downloadedLorreRen.images.firstOrNull(),
							status = status,
							updateTime = updateTime
						)
					}
				}
				downstream.emit(favoriteRoutes)
			}
			27 -> {
				val netState = value as NetState
				// True only for CONNECTED.
				downstream.emit(netState == net)
			}
			28 -> {
				val connectivity = value as ConnectivityState
				downstream.emit(connectivity == netAvail)
			}
			else -> {
				// Any caseIndex without a branch above, such as 29 or -1, ends up here.
				val favoritesState = value as FavoritesUiState
				// FavoritesLoading maps to the retry event. Any state that is neither loading nor
				// LoggedInFavorites throws.
				val favoritesEvent: Any = if (favoritesState == FavoritesLoading) FavoritesEvent.retry else when (favoritesState) {
					is LoggedInFavorites -> {
						// An active status is checked before emptiness, so an active state with no
						// favorites still shows favorites with isModeration true.
						val isActive = favoritesState.state == ModerationStatus.active
						val favorites = favoritesState.favorites
						if (isActive) {
							ShowFavorites(favorites.toRouteModels(), inProgress = false, isModeration = true)
						} else if (favorites.isEmpty()) {
							// Reached only when the status is not active and the list is empty.
							ShowGoToExplorer()
						} else {
							// inProgress is true only when the status is pending.
							ShowFavorites(favorites.toRouteModels(), favoritesState.state == ModerationStatus.pending, isModeration = false)
						}
					}
					else -> throw NoWhenBranchMatchedException()
				}
				downstream.emit(favoritesEvent)
			}
		}
	}

}
