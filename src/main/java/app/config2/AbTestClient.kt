package app.config2

/**
 * The default A/B test client that the DI root builds (binding 62) and AbTestClientAdapter wraps.
 * The app runs no experiment of its own, so the client holds no assignments: every reader falls
 * back to its default variant.
 */
class AbTestClient
