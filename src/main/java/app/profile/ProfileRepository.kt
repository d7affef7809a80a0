package app.profile

/**
 * The user's profile store (profile, newsletter subscription, recorded activities) as the DI root
 * hands it out; UserRepository is the one the app builds (binding 48), and its readers cast to it.
 */
interface ProfileRepository
