package app.connection;

/**
 * Whether the user is logged in to the account (CONNECTED) or not (DISCONNECTED), as reported by
 * a login or a logout.
 */
public enum ConnectionStatus {
    CONNECTED,
    DISCONNECTED
}
