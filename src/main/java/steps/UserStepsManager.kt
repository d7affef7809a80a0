package steps

/**
 * A dependency handed to a view model by ViewModelProviderSwitch over one object, kept in
 * [manager]: the settings repository for the explore screen (case 9), the navigation manager for
 * the navigation screen (case 20), which reads its navigation session through it.
 */
class UserStepsManager(@JvmField val manager: Any?)
