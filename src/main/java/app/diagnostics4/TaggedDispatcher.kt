package app.diagnostics4

/**
 * A use case handed to a view model by ViewModelProviderSwitch. The object it is built over, kept
 * in [target], picks its role: the creation store for the completion form (case 4), the route
 * download repository, the profile repository or a context helper for the other screens. The
 * completion form only keeps it.
 */
class TaggedDispatcher(@JvmField val target: Any?)
