package exploredata

/**
 * The catalog filter handed to the explore view model (ViewModelProviderSwitch case 9). The
 * catalog search itself runs through the view model's RouteFetcher handler; this version of the
 * view model reads no member of it.
 */
class RouteFilters
