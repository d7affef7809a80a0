package app.download2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error for failed route downloads, invalid route JSON, and
 * sessions or creation completions that cannot be found.
 */
public final class RouteDownloadException extends Error {

    /**
     * Creates an error for the given route id.
     *
     * @param kind 1 for invalid JSON, 3 to use {@code id} as the message, otherwise a download failure
     * @param id the route identifier, or the message when {@code kind} is 3
     * @param cause error that led to this exception
     */
    public RouteDownloadException(int kind, String id, Throwable cause) {
        // createMessage is static because it must run before super().
        super(createMessage(kind, id), cause);
    }

    /**
     * Creates an error indicating that the given id cannot be found.
     *
     * @param id the session or creation completion identifier
     * @param kind 1 for a session, otherwise a creation completion
     */
    public RouteDownloadException(long id, int kind) {
        super(createMessage(id, kind));
    }

    public RouteDownloadException(String message) {
        super(message);
    }

    private static String createMessage(int kind, String id) {
        // Kind 1 means invalid JSON and kind 3 passes id through unchecked, so it may be null.
        // Every other kind reports a download failure.
        if (kind != 1) {
            if (kind != 3) {
                Intrinsics.checkNotNullParameter(id, "id");
                return "Download failed for route: " + id;
            }
            return id;
        }
        Intrinsics.checkNotNullParameter(id, "id");
        return "Json not valid for route: " + id;
    }

    private static String createMessage(long id, int kind) {
        // Only kind 1 names a session. For example, (42, 1) gives "Session with id [42] cannot be
        // found".
        if (kind != 1) {
            return "Creation completion with id [" + id + "] cannot be found";
        }
        return "Session with id [" + id + "] cannot be found";
    }
}
