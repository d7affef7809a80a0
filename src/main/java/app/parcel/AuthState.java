/*
 * Abstract Parcelable base type that Anonymous, Authorized and Connected all extend.
 */
package app.parcel;

import android.os.Parcelable;

public abstract class AuthState
        implements Parcelable {
}
