package app.routes.data

/**
 * The login SDK's identity data source, as AuthManager and the Koin modules know it;
 * RouteDataSource is the implementation, over the identity API.
 */
interface RouteDataContract
