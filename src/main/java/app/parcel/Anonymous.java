/*
 * Anonymous is the auth state that carries only an optional wrapped auth exception as its cause.
 * Equality, hashing and the text form all depend on that one cause. The object goes into a parcel
 * as a single serializable value, and reading it back is left to the shared creator in CREATOR.
 */
package app.parcel;

import android.os.Parcel;
import app.json.WrappedAuthException;

public final class Anonymous
        extends AuthState {

    public static final Creator<Anonymous> CREATOR = new android.support.v4.media.ParcelableCreator(0);

    public final WrappedAuthException anonymousCause;

    public Anonymous(WrappedAuthException wrappedAuthException) {
        this.anonymousCause = wrappedAuthException;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Anonymous)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.anonymousCause, ((Anonymous) other).anonymousCause);
    }

    public final int hashCode() {
        WrappedAuthException wrappedAuthException = this.anonymousCause;
        if (wrappedAuthException == null) {
            return 0;
        }
        return wrappedAuthException.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Anonymous(anonymousCause=");
        sb.append(this.anonymousCause);
        sb.append(')');
        return sb.toString();
    }

    /**
     * The cause is the only field, so the parcel holds exactly one serializable value.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeSerializable(this.anonymousCause);
    }
}
