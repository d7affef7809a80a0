/*
 * Carries the request type, two optional binders, a PendingIntent and two strings for an update
 * registration or removal, and writes them as six numbered SafeParcelable fields. Both
 * LocationOperation and PendingIntentOperation build it with type 3 and only the PendingIntent
 * set.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.parcelable.SafeParcelableBase;
import app.safeparcel.DiagnosticLog;

public final class LocationUpdateRequest extends SafeParcelableBase {

    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new ParcelCreator(26);

    public final int requestType;
    public final IBinder callbackBinder;
    public final IBinder listenerBinder;
    public final PendingIntent pendingIntent;
    public final String tag;
    public final String packageName;

    public LocationUpdateRequest(int requestCode, IBinder callback, IBinder listener, PendingIntent pendingIntent
            , String tag, String attributionTag) {
        this.requestType = requestCode;
        this.callbackBinder = callback;
        this.listenerBinder = listener;
        this.pendingIntent = pendingIntent;
        // The tag is kept only below API 30 and is always null from API 30 up.
        this.tag = Build.VERSION.SDK_INT >= 30 ? null : tag;
        this.packageName = attributionTag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int _token = DiagnosticLog.beginObject(dest, 20293);
        // Field 1 is written as an explicit header followed by the raw int, while fields 2 to 6 go
        // through the typed helpers in ascending id order.
        DiagnosticLog.writeHeader(dest, 1, 4);
        dest.writeInt(this.requestType);
        DiagnosticLog.writeBinder(dest, 2, this.callbackBinder);
        DiagnosticLog.writeBinder(dest, 3, this.listenerBinder);
        DiagnosticLog.writeParcelable(dest, 4, this.pendingIntent, flags);
        DiagnosticLog.writeString(dest, 5, this.tag);
        DiagnosticLog.writeString(dest, 6, this.packageName);
        DiagnosticLog.finishObject(dest, _token);
    }
}
