package errors

/**
 * Thrown by the login SDK's Koin definition of its OIDC state store when no Context can be
 * resolved to build it.
 */
class MediaException : Exception()
