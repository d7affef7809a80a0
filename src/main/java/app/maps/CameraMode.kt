package app.maps

/** How the navigation map's camera follows the user; ViewModelCallbackAdapter turns it into the CompassMode of the screen. */
enum class CameraMode { FOLLOWING, IDLE, OVERVIEW, NORTH }
