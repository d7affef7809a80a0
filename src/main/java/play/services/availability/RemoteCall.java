/*
 * Abstract base for a call run against a ClientConnection, carrying a status code fixed at
 * construction. Subclasses decide whether the call is supported, which features it needs, how it
 * executes, and how failure and completion are delivered.
 */
package play.services.availability;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class RemoteCall {

    public final int statusCode;

    public RemoteCall(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Builds a Status with code 19 whose message is the exception's simple class name, a colon and
     * a space, then its localized message; a DeadObjectException with a null message yields
     * "DeadObjectException: null".
     */
    public static Status toStatus(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        StringBuilder sb = new StringBuilder(simpleName.length() + simpleName.length() + 2);
        sb.append(simpleName);
        sb.append(": ");
        sb.append(localizedMessage);

        return new Status(19, sb.toString());
    }

    public abstract boolean isSupported(ClientConnection c);

    public abstract void notifyListener(n00.b_2 target, boolean flag);

    public abstract com.google.android.gms.common.Feature[] getFeatures(ClientConnection c);

    public abstract void fail(RuntimeException exception);

    public abstract void complete(Status status);

    public abstract void doExecute(ClientConnection c) throws DeadObjectException;
}
