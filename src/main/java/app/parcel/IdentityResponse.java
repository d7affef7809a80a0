/*
 * IdentityResponse is the identity record held inside Connected. It holds a subject string, a
 * required identity object, three lists of IdValueModel entries and a location string. Like
 * IdentityPatchModel, it has a direct constructor and a bit-mask constructor for
 * IdentityResponseSerializer, which fills in empty strings and empty lists for absent elements. It
 * is Parcelable, writing each list as a count followed by each entry's own inline parcel layout,
 * and the shared CREATOR must read them in the same order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.Serializable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Serializable
public final class IdentityResponse
        implements Parcelable {

    public static final IdentityResponseCompanion Companion = new IdentityResponseCompanion();
    public static final Creator<IdentityResponse> CREATOR = new android.support.v4.media.ParcelableCreator(29);

    public final String sub;

    public final Identity identity;

    public final List roles;

    public final List identifiers;

    public final List additionalInformation;

    public final String location;

    // Used by the serializer; the bits of i mark which elements were present
    public IdentityResponse(int i, String sub, Identity identity, List list, List list2, List list3, String location) {
        // Only bit 2, the claims element stored in identity, is required, because every other
        // element has a default. Example: i = 1 (only sub) fails, because i & 2 is 0.
        if (2 != (i & 2)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 2, IdentityResponseSerializer.descriptor);
            throw null;
        }
        if ((i & 1) == 0) {
            this.sub = "";
        } else {
            this.sub = sub;
        }
        // identity has no default, so it is taken as given once the bit 2 check has passed.
        this.identity = identity;
        if ((i & 4) == 0) {
            // An absent list becomes the empty list, which equals an empty ArrayList. So a decoded
            // model with no roles equals one built with an empty roles list.
            this.roles = CollectionsKt.emptyList();
        } else {
            this.roles = list;
        }
        if ((i & 8) == 0) {
            this.identifiers = CollectionsKt.emptyList();
        } else {
            this.identifiers = list2;
        }
        if ((i & 16) == 0) {
            this.additionalInformation = CollectionsKt.emptyList();
        } else {
            this.additionalInformation = list3;
        }
        if ((i & 32) == 0) {
            this.location = "";
        } else {
            this.location = location;
        }
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentityResponse)) {
            return false;
        }
        IdentityResponse identityResponse = (IdentityResponse) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.sub, identityResponse.sub) && kotlin.jvm.internal.Intrinsics.areEqual(this.identity, identityResponse.identity) && kotlin.jvm.internal.Intrinsics.areEqual(this.roles, identityResponse.roles) && kotlin.jvm.internal.Intrinsics.areEqual(this.identifiers, identityResponse.identifiers) && kotlin.jvm.internal.Intrinsics.areEqual(this.additionalInformation, identityResponse.additionalInformation) && kotlin.jvm.internal.Intrinsics.areEqual(this.location, identityResponse.location);
    }

    public final int hashCode() {
        // Hashes every field in declaration order with multiplier 31 and calls hashCode on each
        // one, so every field is expected to be non-null here.
        int hash = (this.additionalInformation.hashCode() + (this.identifiers.hashCode() + (this.roles.hashCode() + (this.identity.hashCode() + (this.sub.hashCode() * 31)) * 31) * 31) * 31) * 31;
        String str = this.location;
        return str.hashCode() + hash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("IdentityResponse(sub=");
        sb.append(this.sub);
        sb.append(", identity=");
        sb.append(this.identity);
        sb.append(", roles=");
        sb.append(this.roles);
        sb.append(", identifiers=");
        sb.append(this.identifiers);
        sb.append(", additionalInformation=");
        sb.append(this.additionalInformation);
        sb.append(", location=");
        return sb.append(this.location).append(')').toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.sub);
        this.identity.writeToParcel(parcel, i);
        List list = this.roles;
        // Each list is written as its size, then its entries. Entries are cast to IdValueModel and
        // write their own fields inline, so no type tag is stored, and a list holding any other
        // type fails with ClassCastException.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((IdValueModel) it.next()).writeToParcel(parcel, i);
        }
        List list2 = this.identifiers;
        parcel.writeInt(list2.size());
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            ((IdValueModel) it2.next()).writeToParcel(parcel, i);
        }
        List list3 = this.additionalInformation;
        parcel.writeInt(list3.size());
        Iterator it3 = list3.iterator();
        while (it3.hasNext()) {
            ((IdValueModel) it3.next()).writeToParcel(parcel, i);
        }
        parcel.writeString(this.location);
    }

    /**
     * sub, identity and location are checked for null; the three lists are not checked.
     */
    public IdentityResponse(String sub, Identity identity, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, String location) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sub, "sub");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identity, "identity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
        this.sub = sub;
        this.identity = identity;
        this.roles = arrayList;
        this.identifiers = arrayList2;
        this.additionalInformation = arrayList3;
        this.location = location;
    }
}
