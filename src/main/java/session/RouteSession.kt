package session

import onboarding.data.RouteSyncRepository

/**
 * The route sheet source of the shared route screen (ViewModelProviderSwitch case 29 hands it to
 * LorreRenSharedViewModel), over the DI root's RouteSyncRepository.
 */
class RouteSession(val repository: RouteSyncRepository)
