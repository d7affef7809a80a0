package lorreren

/**
 * The navigation arguments of the route sheet (`/route/{routeId}`), read once from the
 * SavedStateHandle by LorreRenSharedViewModel.
 */
class RouteScreenHolder(@JvmField val routeId: String)
