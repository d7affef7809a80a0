package core

/** Whether a screen has an internet connection, as its network callback last saw it. */
enum class NetworkState {
    ONLINE,
    OFFLINE,
}
