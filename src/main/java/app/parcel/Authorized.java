/*
 * Authorized holds a signed-in state: a required token and id token, plus an optional list of
 * social providers. The constructor rejects null strings through Kotlin's null checks, but the
 * list may be null. equals, hashCode and toString all use the same three fields. writeToParcel
 * writes the two strings, then the list in a flag-and-count layout, and the shared CREATOR must
 * read them back in the same order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import app.anr2.ButtonColorDefaults;
import y.HashCombiner;

import java.util.Iterator;
import java.util.List;

public final class Authorized
        extends AuthState {

    public static final Creator<Authorized> CREATOR = new android.support.v4.media.ParcelableCreator(1);

    public final String token;

    public final String idToken;

    public final List socialProviders;

    public Authorized(String token, String idToken, List socialProviders) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idToken, "idToken");
        this.token = token;
        this.idToken = idToken;
        this.socialProviders = socialProviders;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Authorized)) {
            return false;
        }
        Authorized authorized = (Authorized) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.token, authorized.token) && kotlin.jvm.internal.Intrinsics.areEqual(this.idToken, authorized.idToken) && kotlin.jvm.internal.Intrinsics.areEqual(this.socialProviders, authorized.socialProviders);
    }

    public final int hashCode() {
        int i;
        // The list adds 0 when null and List.hashCode otherwise, which is 1 for an empty list. So
        // null and empty lists hash differently, matching equals, which treats them as different.
        int c = HashCombiner.combineString(this.idToken, this.token.hashCode() * 31, 31);
        List list = this.socialProviders;
        if (list == null) {
            i = 0;
        } else {
            i = list.hashCode();
        }
        return c + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Authorized(token=");
        sb.append(this.token);
        sb.append(", idToken=");
        sb.append(this.idToken);
        sb.append(", socialProviders=");
        return ButtonColorDefaults.finishWith(sb, this.socialProviders, ')');
    }

    public final void writeToParcel(Parcel parcel, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.token);
        parcel.writeString(this.idToken);
        List list = this.socialProviders;
        // A leading flag tells whether the nullable list follows
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // Example: two providers give the ints 1 and 2, then two parcelables, each written with
        // the same flags.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            parcel.writeParcelable((Parcelable) it.next(), i);
        }
    }
}
