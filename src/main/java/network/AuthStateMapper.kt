package network

import app.connection.ConnectionStatus
import app.parcel.AuthState
import app.parcel.Connected

/**
 * The account connection the auth state stands for: only a signed-in ([Connected]) state counts
 * as connected.
 */
fun AuthState.toConnectionState(): ConnectionStatus =
    if (this is Connected) ConnectionStatus.CONNECTED else ConnectionStatus.DISCONNECTED
