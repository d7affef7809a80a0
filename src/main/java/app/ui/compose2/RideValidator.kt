package app.ui.compose2

import creation.CreationUiModel

/**
 * Function invoked with a CreationUiModel
 * Type 0 returns Unit ; any other type returns null
 */
class RideValidator(val type: Int) : (Any?) -> Any? {

    /**
     * @param arg CreationUiModel
     */
    override fun invoke(arg: Any?): Any? {
        return if (type == 0) {
            arg as CreationUiModel
            Unit
        } else null
    }

    companion object {
        val validateRide = RideValidator(0)
        val validateRideEmpty = RideValidator(1)
    }
}
