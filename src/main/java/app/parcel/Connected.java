/*
 * Connected is the fullest auth state: token, refresh token and id token, a profile-completion
 * flag, the identity response and an optional social-provider list. token and socialProviders are
 * the only non-final fields, so they can be replaced after construction, and that changes equals
 * and hashCode. A Connected held as a map key or set member should not be changed while it is
 * there. writeToParcel writes the fields in declaration order and nests the identity response's
 * own parcel layout, so the shared CREATOR must read them back in that order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import app.anr2.ButtonColorDefaults;
import y.HashCombiner;

import java.util.Iterator;
import java.util.List;

public final class Connected
        extends AuthState {

    public static final Creator<Connected> CREATOR = new android.support.v4.media.ParcelableCreator(2);

    public String token;

    public final String refreshToken;

    public final String idToken;

    public final boolean needToCompleteProfile;

    public final IdentityResponse identityResponse;

    public List socialProviders;

    /**
     * token, refreshToken, idToken and identityResponse must be non-null or the Kotlin check
     * throws; socialProviders may be null.
     */
    public Connected(String token, String refreshToken, String idToken, boolean needToCompleteProfile, IdentityResponse identityResponse, List socialProviders) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idToken, "idToken");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identityResponse, "identityResponse");
        this.token = token;
        this.refreshToken = refreshToken;
        this.idToken = idToken;
        this.needToCompleteProfile = needToCompleteProfile;
        this.identityResponse = identityResponse;
        this.socialProviders = socialProviders;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Connected)) {
            return false;
        }
        Connected authState = (Connected) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.token, authState.token) && kotlin.jvm.internal.Intrinsics.areEqual(this.refreshToken, authState.refreshToken) && kotlin.jvm.internal.Intrinsics.areEqual(this.idToken, authState.idToken) && this.needToCompleteProfile == authState.needToCompleteProfile && kotlin.jvm.internal.Intrinsics.areEqual(this.identityResponse, authState.identityResponse) && kotlin.jvm.internal.Intrinsics.areEqual(this.socialProviders, authState.socialProviders);
    }

    public final int hashCode() {
        // Folds token, refreshToken and idToken through HashCombiner in declaration order,
        // starting from token's hash times 31.
        int c = HashCombiner.combineString(this.idToken, HashCombiner.combineString(this.refreshToken, this.token.hashCode() * 31, 31), 31);
        boolean z = this.needToCompleteProfile;
        int i = 1;
        if (!z) {
            i = 0;
        }
        // The flag adds 1 or 0 before the identity hash. With c = 10 and the flag set, this gives
        // (identityHash + 11 * 31) * 31 = (identityHash + 341) * 31.
        int hashCode = (this.identityResponse.hashCode() + ((c + i) * 31)) * 31;
        List list = this.socialProviders;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Connected(token=");
        sb.append(this.token);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", idToken=");
        sb.append(this.idToken);
        sb.append(", needToCompleteProfile=");
        sb.append(this.needToCompleteProfile);
        sb.append(", identityResponse=");
        sb.append(this.identityResponse);
        sb.append(", socialProviders=");
        return ButtonColorDefaults.finishWith(sb, this.socialProviders, ')');
    }

    public final void writeToParcel(Parcel out, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.token);
        out.writeString(this.refreshToken);
        out.writeString(this.idToken);
        // The boolean is written with writeInt, as 1 for true and 0 for false.
        out.writeInt(this.needToCompleteProfile ? 1 : 0);
        // The identity response writes its own fields inline rather than as a tagged parcelable,
        // so the reader must already know the type.
        this.identityResponse.writeToParcel(out, flags);
        List<Parcelable> list = this.socialProviders;
        // A leading flag tells whether the nullable list follows
        if (list == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(list.size());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            out.writeParcelable((Parcelable) iterator.next(), flags);
        }
    }
}
